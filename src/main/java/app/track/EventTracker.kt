/*
 * Turns a tracking event into a flat parameter map and posts it through EventUploader. Both
 * methods put the same base fields into a fresh EventParams, which already holds a timestamp. They
 * leave out userId when it is empty, log the event, then upload with a subscriber built from an
 * empty map. trackWithParams also merges in extra values as strings.
 */
package app.track

import android.text.TextUtils
import android.util.Log
import app.track.upload.EventUploader
import app.track.util.EventParams
import app.track.util.mapToString

object EventTracker {
    fun track(eventCode: String,
              type: String,
              scene: String,
              deviceId: String,
              appVersion:String,
              userId: String) {
        val params =
            EventParams()
        params.put("eventType", eventCode)
        params.put("type", type)
        params.put("scene", scene)
        params.put("deviceId", deviceId)
        params.put("appVersion", appVersion)
        // An empty userId leaves the key out instead of sending an empty string.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId)
        }

        Log.e("simpleLog", ", event_code = $eventCode , type = $type")

        EventUploader.upload(params.params, EventSubscriber(emptyMap()))
    }
    /**
     * @param extraParam 附加参数
     */
    fun trackWithParams(eventCode: String,
                        type: String,
                        scene: String,
                        deviceId: String,
                        appVersion:String,
                        userId: String,
                        extraParam: Map<String, Any>
    ) {
        val params = EventParams()
        params.put("eventType", eventCode)
        params.put("type", type)
        params.put("scene", scene)
        params.put("deviceId", deviceId)
        params.put("appVersion", appVersion)
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId)
        }

        Log.e("simpleLog", ", event_code = $eventCode , type = $type, data = ${mapToString(extraParam)}")

        // Extra keys go in last, so a key named like a base field, such as scene, overwrites it;
        // each value is sent as its toString().
        for ((key, value) in extraParam) {
            params.put(key, value.toString())
        }

        EventUploader.upload(params.params, EventDataSubscriber(emptyMap()))
    }
}
