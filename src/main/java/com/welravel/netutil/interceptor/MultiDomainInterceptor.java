/*
 * Sends a request to another scheme, host and port, taken from its first "url" header, while
 * keeping the original path and query. Requests without the header go through unchanged. So do
 * requests whose header value HttpUrl cannot parse, and those still carry the header, because it
 * was removed only from the builder.
 */
package com.welravel.netutil.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于多域名的拦截器实现，通过在请求上添加名为url的header指定新的域名
 */
public class MultiDomainInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //获取request
        Request request = chain.request();

        //获取request的创建者builder
        HttpUrl oldUrl = request.url();
        Request.Builder builder = request.newBuilder();

        //从request中获取headers，通过给定的url_name，匹配新的url
        List<String> urlName = request.headers("url");
        if (urlName.isEmpty()) {
            return chain.proceed(request);
        }
        //如果有这个header，先将配置的header删除，因此header仅用作app内部识别，不需要发送出去
        builder.removeHeader("url");

        // 匹配获得新的BaseUrl
        String headerValue = urlName.get(0);
        // Only the scheme, host and port of this value replace the old ones; any path or query in
        // the header value is ignored.
        HttpUrl newBaseUrl = HttpUrl.parse(headerValue);
        if (newBaseUrl == null) {
            return chain.proceed(request);
        }
        // 重建新的HttpUrl
        HttpUrl newFullUrl = oldUrl.newBuilder()
                .scheme(newBaseUrl.scheme())
                .host(newBaseUrl.host())
                .port(newBaseUrl.port())
                .build();

        //重建这个request，通过builder.url(newFullUrl).build()；
        //然后返回一个response至此结束修改
        Request newRequest = builder.url(newFullUrl)
                .build();
        return chain.proceed(newRequest);
    }
}
