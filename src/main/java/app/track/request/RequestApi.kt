/*
 * Retrofit declaration of the single event endpoint, which posts a prebuilt JSON body and returns
 * an Observable.
 */
package app.track.request

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RequestApi {

    @POST("/api/cl/app/collect/v1/add")
    @Headers("Content-Type: application/json")
    fun postEvent(@Body requestBody: RequestBody):Observable<Any>
}
