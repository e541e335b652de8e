/*
 * Declares the three Retrofit calls RxNet uses: a JSON POST, a form POST and a GET. Each takes its
 * target through @Url, resolved against the base URL, and returns the raw Response<String> wrapped
 * in an Observable.
 */
package app.net.callback;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit.create, which RxNet calls once and then caches.
 */
public interface ApiService {
    /**
     * post json请求
     * 请求注解设置了 @Url,相当于用url替换之前的Baseurl统一网关地址。
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<Response<String>> postJson(@Url String url, @Body RequestBody jsonBody);

    /**
     * post表单请求
     * 请求注解设置了 @Url,相当于用url替换之前的Baseurl统一网关地址。
     */
    @FormUrlEncoded
    @POST
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<Response<String>> postForm(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * get请求
     * 请求注解设置了 @Url,相当于用url替换之前的Baseurl统一网关地址。
     */
    @GET
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<Response<String>> get(@Url String url, @QueryMap Map<String, Object> params);

}
