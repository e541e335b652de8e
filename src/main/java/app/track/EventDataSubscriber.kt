/*
 * Request subscriber that logs each successful response and ignores errors and completion.
 */
package app.track

import android.util.Log
import app.track.request.RequestSubscriber

class EventDataSubscriber(map: Map<String, String?>) : RequestSubscriber<Any>(map) {
    override fun handleNext(t: Any) {
        Log.e("xx_log", "success")
    }
}
