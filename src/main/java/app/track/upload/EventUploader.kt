/*
 * Serializes a parameter map into a JSON request body and posts it through the shared RequestApi,
 * returning the subscription's Disposable.
 */
package app.track.upload

import app.track.ApiClient
import app.track.request.RequestSubscriber
import app.track.util.subscribeRequest
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object EventUploader {
    fun upload(
        map: Map<String, Any>,
        requestSubscriber: RequestSubscriber<Any>
    ): Disposable? {
        val type = "application/json".toMediaTypeOrNull()
        val paramsJson = JSONObject(map).toString()
        val body = paramsJson.toRequestBody(type)
        // ApiClient.initRequestApi must have run first; because both arguments are non-null, the
        // result here is never null.
        return subscribeRequest(ApiClient.getApi().postEvent(body), requestSubscriber)
    }
}
