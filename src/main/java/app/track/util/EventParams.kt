/*
 * Collects event fields in a map that already holds the creation time in milliseconds.
 */
package app.track.util

class EventParams {
    var params: MutableMap<String, Any> = HashMap()

    init {
        params["timestamp"] = System.currentTimeMillis()
    }

    fun put(key: String?, value: String?) {
        if (key != null && key.isNotEmpty()) {
            params[key] = value ?: ""
        }
    }
}
