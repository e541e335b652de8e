/*
 * Passes each request on down the chain. When the response body's media subtype is json, it reads
 * the body, parses it as BaseResponse and calls the subclass hook onTokenInvalid if the code is
 * 401. Reading the body consumes it, so a new body is built from the same string and media type
 * and swapped into the response before it is returned.
 */
package com.welravel.netutil.interceptor;

import com.welravel.netutil.response.BaseResponse;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Token失效后的拦截器，响应的code为401时回调
 *
 */
public abstract class BaseTokenInvalidInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            //拿到MediaType,要以适当的MediaType类型去构建新的ResponseBody
            MediaType mediaType = responseBody.contentType();
            // Only the subtype is compared, so application/json matches but a subtype such as
            // vnd.api+json does not and is passed through untouched.
            if (mediaType != null && "json".equals(mediaType.subtype())) {
                //获取json
                String json = responseBody.string();
                BaseResponse data = new Gson().fromJson(json, BaseResponse.class);
                if (null != data && data.getCode() == 401) {
                    onTokenInvalid();
                }
                //创建一个新的ResponseBody
                ResponseBody newResponseBody = ResponseBody.create(mediaType, json);
                //把原来的ResponseBody进行替换
                response = response.newBuilder()
                        .body(newResponseBody)
                        .build();
            }
        }
        return response;
    }

    public abstract void onTokenInvalid();
}
