/*
 * Wraps a Retrofit service in one shared RxNet singleton, so callers can send GET, form POST and
 * JSON POST requests and get results through a ResponseCallback. init() builds the OkHttpClient
 * and Retrofit into static fields. getApiService() then lazily creates the ApiService from that
 * Retrofit, and each request method builds its Observable from it. Every request composes the raw
 * Response<String> into IResponse items through RxResponse. It then subscribes with four handlers
 * that map subscription to start, items to success with getData(), and errors or completion to
 * failed plus complete. init() must run before any request, or getApiService() throws.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.callback.ApiService;
import app.net.callback.ResponseCallback;
import app.net.error.ApiException;
import app.tls.SslHelper;
import app.net.util.ResponseHelper;

import com.welravel.netutil.interceptor.BaseTokenInvalidInterceptor;
import com.welravel.netutil.interceptor.MultiDomainInterceptor;
import com.welravel.netutil.interceptor.RequestHeaderInterceptor;
import com.welravel.netutil.response.IResponse;
import com.welravel.netutil.response.RxResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Rxjava + Retrofit2 + okhttp 发起Get Post请求
 */
public class RxNet {
    /**
     * Created lazily by getApiService() and reused by every request; volatile so a thread that
     * reads it as non-null also sees the fully built proxy.
     */
    public static volatile ApiService apiService;
    /**
     * Set by init(); getApiService() reads it only while apiService is still null, and throws if
     * it is null then.
     */
    public static Retrofit retrofit;
    /**
     * Built by init() with the optional token interceptor added; static, so the latest init() call
     * decides which client is held here.
     */
    public static OkHttpClient okHttpClient;


    /**
     * Lazy holder: the JVM initializes this nested class once, on first use, which creates
     * INSTANCE without any locking in RxNet.
     */
    public static class SingletonHolder {
        public final static RxNet INSTANCE = new RxNet();

        public static RxNet getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the same object on each call; the client, Retrofit and service live in static
     * fields, so they are shared regardless of instance.
     */
    public static RxNet getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取接口服务实例，需先调用 init
     */
    public static ApiService getApiService() {
        // The unlocked null test skips the lock once the service exists. Inside the lock, a null
        // retrofit means init() has not run or failed, and IllegalStateException is thrown instead
        // of calling create on null.
        if (apiService == null) {
            synchronized (Request.class) {
                if (retrofit == null) {
                    throw new IllegalStateException("RxNet not init or init failed..");
                }
                // Cached from then on: a later init() replaces retrofit and okHttpClient but not
                // this service, so requests keep using the Retrofit that existed at this first
                // call.
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }

    //普通表单式的Post网络请求
    public <T> Disposable postForm(String url, Map<String, Object> params, final Class<T> clazz, final ResponseCallback<T> callback) {
        // Sends params as url-encoded form fields to url. The four subscribe handlers map RxJava
        // events to the callback: onSubscribe to start, each item to success with getData(),
        // onError to failed then complete, and onComplete to complete. Because RxJava ends a
        // stream with either onError or onComplete, complete() runs once per request on either
        // path. The returned Disposable cancels the request.
        return getApiService()
                .postForm(url, params)
                .compose(RxResponse.<Response<String>, T>handleResultObservable(clazz))
                .subscribe(new Consumer<IResponse<T>>() {
                    @Override
                    public void accept(IResponse<T> response) {
                        if (callback != null) {
                            callback.success(response.getData());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)  {
                        // An ApiException's int code becomes the errorCode text, e.g. 1002 becomes
                        // "1002"; any other throwable gets an empty code and its own message,
                        // which can be null.
                        if (throwable instanceof ApiException) {
                            if (callback != null) {
                                ApiException apiException = (ApiException) throwable;
                                callback.failed(String.valueOf(apiException.getCode()), apiException.getErrorMessage());
                                // complete() is called here because onComplete never follows
                                // onError.
                                callback.complete();
                            }
                        } else {
                            if (callback != null) {
                                callback.failed("", throwable.getMessage());
                                callback.complete();
                            }
                        }
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // start() receives the same Disposable the method returns, as the
                        // subscription begins and before any item or error arrives.
                        if (callback != null) {
                            callback.start(disposable);
                        }
                    }
                });
    }

    //post json请求
    public <T> Disposable postJson(String url, String json, final Class<T> clazz, final ResponseCallback<T> callback) {
        // A null or empty JSON string fails without a request: failed and complete run at once and
        // null is returned instead of a Disposable, so callers must handle a null result.
        if (TextUtils.isEmpty(json)) {
            if (callback != null) {
                callback.failed("", "数据转换异常，请求失败");
                callback.complete();
            }
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Same handler chain as postForm; the body is sent to url as application/json.
        return getApiService()
                .postJson(url, body)
                .compose(RxResponse.<Response<String>, T>handleResultObservable(clazz))
                .subscribe(new Consumer<IResponse<T>>() {
                    @Override
                    public void accept(IResponse<T> response) {
                        if (callback != null) {
                            callback.success(response.getData());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if (throwable instanceof ApiException) {
                            if (callback != null) {
                                ApiException apiException = (ApiException) throwable;
                                callback.failed(String.valueOf(apiException.getCode()), apiException.getErrorMessage());
                                callback.complete();
                            }
                        } else {
                            if (callback != null) {
                                callback.failed("", throwable.getMessage());
                                callback.complete();
                            }
                        }
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)  {
                        if (callback != null) {
                            callback.start(disposable);
                        }
                    }
                });
    }

    //post json请求
    public <T> Disposable postJsonMap(String url, Map<String, Object> params, final Class<T> clazz, final ResponseCallback<T> callback) {
        // Stays null if building the object throws, which hands the failure to postJson's
        // empty-string check.
        String json = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // Each entry becomes a top-level field, e.g. {id=7} gives {"id":7}; an empty map gives
            // {}, which is not empty text and is still sent. A null params map throws
            // NullPointerException here.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null when postJson rejects the body.
        return postJson(url,  json, clazz, callback);
    }

    //post json请求，返回列表数据
    public <T> Disposable postJsonList(String url, Map<String, Object> params, final Class<T> clazz, final ResponseCallback<List<T>> callback) {
        // Builds the JSON like postJsonMap but sends it here, since list parsing needs a different
        // transformer and callback type.
        String json = null;
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(json)) {
            if (callback != null) {
                callback.failed("", "数据转换异常，请求失败");
                callback.complete();
            }
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return getApiService()
                .postJson(url, body)
                .compose(RxResponse.<Response<String>, T>handleListResultObservable(clazz))
                .subscribe(new Consumer<IResponse<List<T>>>() {
                    @Override
                    public void accept(IResponse<List<T>> response) {
                        if (callback != null) {
                            callback.success(response.getData());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        // Error text differs from the other methods. For ApiException,
                        // getMessage() is preferred with getErrorMessage() as fallback. For other
                        // throwables a null message becomes "unknown error!", so failed() never
                        // gets a null message here.
                        if (throwable instanceof ApiException) {
                            if (callback != null) {
                                ApiException apiException = (ApiException) throwable;
                                if(apiException.getMessage() == null){
                                    callback.failed(String.valueOf(apiException.getCode()), apiException.getErrorMessage());
                                }else{
                                    callback.failed(String.valueOf(apiException.getCode()), apiException.getMessage());
                                }
                                callback.complete();
                            }
                        } else {
                            if (callback != null) {
                                if(throwable.getMessage() != null){
                                    callback.failed("", throwable.getMessage());
                                }else{
                                    callback.failed("", "unknown error!");
                                }
                                callback.complete();
                            }
                        }
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)  {
                        if (callback != null) {
                            callback.start(disposable);
                        }
                    }
                });

    }

    /**
     * Changes the static wrapper class in ResponseHelper, so it affects every later parse through
     * it; a null class is ignored there. Returns this so it can be chained after getInstance().
     */
    public RxNet setResponseClass(@NonNull Class<? extends IResponse> responseClass) {
        ResponseHelper.setDefaultResponseClass(responseClass);
        return this;
    }

    //Get 请求
    public <T> Disposable get(String url, final Class<T> clazz, final ResponseCallback<T> callback) {
        // An empty map adds no query parameters, so url is requested as given.
        return getWithParams(url, new HashMap<String, Object>(), clazz, callback);
    }

    //Get 请求
    public <T> Disposable getWithParams(String url, Map<String, Object> params, final Class<T> clazz, final ResponseCallback<T> callback) {
        // Each params entry is appended as a query parameter through @QueryMap, e.g. {page=2} with
        // url "user/list" requests user/list?page=2 resolved against the base URL. Results go
        // through the same handlers as postForm.
        return getApiService()
                .get(url, params)
                .compose(RxResponse.<Response<String>, T>handleResultObservable(clazz))
                .subscribe(new Consumer<IResponse<T>>() {
                    @Override
                    public void accept(IResponse<T> response) {
                        if (callback != null) {
                            callback.success(response.getData());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if (throwable instanceof ApiException) {
                            if (callback != null) {
                                ApiException apiException = (ApiException) throwable;
                                callback.failed(String.valueOf(apiException.getCode()), apiException.getErrorMessage());
                                callback.complete();
                            }
                        } else {
                            if (callback != null) {
                                callback.failed("", throwable.getMessage());
                                callback.complete();
                            }
                        }
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)  {
                        if (callback != null) {
                            callback.start(disposable);
                        }
                    }
                });
    }

    //Get 请求
    public <T> Disposable getList(String url, Map<String, Object> params, final Class<T> clazz, final ResponseCallback<List<T>> callback) {
        // Same GET as getWithParams, parsed as a list of clazz; a null throwable message is
        // replaced by an empty string before failed().
        return getApiService()
                .get(url, params)
                .compose(RxResponse.<Response<String>, T>handleListResultObservable(clazz))
                .subscribe(new Consumer<IResponse<List<T>>>() {
                    @Override
                    public void accept(IResponse<List<T>> response) {
                        if (callback != null) {
                            callback.success(response.getData());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            if (callback != null) {
                                ApiException apiException = (ApiException) throwable;
                                callback.failed(String.valueOf(apiException.getCode()), apiException.getErrorMessage());
                                callback.complete();
                            }
                        } else {
                            if (callback != null) {
                                callback.failed("", throwable.getMessage() != null ? throwable.getMessage() : "");
                                callback.complete();
                            }
                        }
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)  {
                        if (callback != null) {
                            callback.start(disposable);
                        }
                    }
                });
    }

    /**
     * Application interceptors run in the order added, so request headers are applied before
     * MultiDomainInterceptor sees the request. A null cache leaves response caching off. Connect,
     * read and write each time out after 30 seconds, and TLS uses the socket factory and trust
     * manager from SslHelper.createDefault().
     */
    public OkHttpClient buildClient(Context context, RequestHeaderInterceptor requestHeaderInterceptor,  @Nullable Cache cache) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final SslHelper.SslSettings sslSettings = SslHelper.createDefault();
        builder.cache(cache)
                .addInterceptor(requestHeaderInterceptor)
                .addInterceptor(new MultiDomainInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .sslSocketFactory(sslSettings.socketFactory, sslSettings.trustManager);
        return builder.build();
    }

    /**
     * Must run before any request. Each call builds a new client and Retrofit into the static
     * fields.
     */
    public void init(Context context, String baseUrl, RequestHeaderInterceptor requestHeaderInterceptor, BaseTokenInvalidInterceptor tokenInvalidInterceptor) {
        context.getApplicationContext();
        // newBuilder() starts from the built client's settings and interceptors, so the token
        // interceptor is appended after the header and domain interceptors and runs after them.
        OkHttpClient.Builder builder = buildClient(context, requestHeaderInterceptor, null).newBuilder();
        if(tokenInvalidInterceptor != null){
            builder.addInterceptor(tokenInvalidInterceptor);
        }
        okHttpClient = builder.build();
        // ScalarsConverterFactory lets ApiService return the body as a String, and
        // RxJava2CallAdapterFactory turns each call into an Observable. Retrofit throws
        // IllegalArgumentException if baseUrl's path does not end in "/".
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
