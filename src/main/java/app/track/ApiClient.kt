/*
 * Builds one Retrofit RequestApi from a base URL and returns it to callers; initRequestApi must
 * run before getApi, because the notNull delegate throws IllegalStateException if it is read
 * before the first assignment.
 */
package app.track

import app.track.request.RequestApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.properties.Delegates

object ApiClient {
    private val requestApiDelegate = Delegates.notNull<RequestApi>()
    private var requestApi: RequestApi by requestApiDelegate

    private fun generateRetrofitBuilder(baseUrl: String): Retrofit.Builder {
        // Gson converts bodies to and from JSON, and the RxJava 2 adapter lets API methods return
        // an Observable.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
    }

    /**
     * 获取 requestApi
     */
    fun getApi(): RequestApi {
        return requestApi
    }

    /**
     * 初始化 requestApi
     */
    fun initRequestApi(baseUrl:String) {
        requestApi = generateRetrofitBuilder(baseUrl).build().create(RequestApi::class.java)
    }
}
