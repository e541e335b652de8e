/*
 * Adds a set of client headers to every outgoing request. App and device values come from the
 * Builder captured at construction, and the device model and OS release come from
 * android.os.Build. The private constructor means instances come only from Builder.build(), and
 * the setters return the builder for chaining. authToken is static, so a token set anywhere
 * applies to all instances. When the token is null or empty, the Authorization header is still
 * added, with an empty value.
 */
package com.welravel.netutil.interceptor;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * RequestHeader Interceptor
 */
public class RequestHeaderInterceptor implements Interceptor {
    public static String authToken;
    /**
     * Holds a reference, not a copy, so setter calls on this Builder after build() change the
     * headers of later requests.
     */
    public Builder builder;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so any same-named header already on the request
        // stays beside these. Builder fields default to empty strings, so unset values are sent as
        // empty headers.
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("app-id", Builder.getAppId(builder))
                .addHeader("os-type", "android")
                .addHeader("device-id", Builder.getDeviceId(builder))
                .addHeader("device-type", Builder.getDeviceType(builder))
                .addHeader("system-version", Build.VERSION.RELEASE)
                .addHeader("device-model", Build.MODEL)
                .addHeader("app-version", Builder.getAppVersion(builder))
                .addHeader("version-code", Builder.getVersionCode(builder))
                .addHeader("client-type", "app")
                .addHeader("market", Builder.getMarket(builder))
                .addHeader("channel", Builder.getChannel(builder))
                .addHeader("Authorization", TextUtils.isEmpty(authToken) ? "" : "bearer "+authToken);

        return chain.proceed(requestBuilder.build());
    }

    private RequestHeaderInterceptor(Builder builder) {
        this.builder = builder;
    }

    /**
     * All fields are public and can be assigned directly. intercept reads only channel, market,
     * appVersionCode, appVersion, deviceType, deviceId and appId.
     */
    public static class Builder {
        public String deviceType = "";
        public String market = "";//安卓市场名称
        public String appVersion = "";
        public String appVersionCode = "";
        public String appName = "";
        public String channel = "";
        public String deviceId = "";
        public String ratio = "";//屏幕比例
        public String buildCode = "";
        public String appId = "";//app-id
        public String appLanguage = "";
        public String areaType = "";
        public String areaCountry = "";
        public String authorization = "";

        /**
         * The static getters take the Builder explicitly; intercept passes its stored builder to
         * each one.
         */
        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public static String getMarket(Builder builder) {
            return builder.market;
        }

        /**
         * Maps appVersionCode to the version-code header.
         */
        public static String getVersionCode(Builder builder) {
            return builder.appVersionCode;
        }

        public static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        public static String getDeviceType(Builder builder) {
            return builder.deviceType;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        /**
         * Each call returns a new interceptor that shares this same Builder instance.
         */
        public RequestHeaderInterceptor build() {
            return new RequestHeaderInterceptor(this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setMarket(String market) {
            this.market = market;
            return this;
        }

        /**
         * Lists the Builder fields, including ones that intercept never sends; authToken lives on
         * the outer class and is not shown.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "devicetype='" + deviceType + '\'' +
                    ", market='" + market + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", appVersionCode='" + appVersionCode + '\'' +
                    ", appName='" + appName + '\'' +
                    ", channel='" + channel + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", ratio='" + ratio + '\'' +
                    ", Authorization='" + authorization + '\'' +
                    ", buildCode='" + buildCode + '\'' +
                    ", appLanguage='" + appLanguage + '\'' +
                    ", areaType='" + areaType + '\'' +
                    ", authorization='" + authorization + '\'' +
                    ", areaCountry='" + areaCountry + '\'' +
                    '}';
        }
    }

}
