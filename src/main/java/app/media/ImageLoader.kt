package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

object ImageLoader {
    /**
     * Returns at once and onResult runs on a new thread; a malformed URL gives onResult(null) here,
     * on the caller's thread.
     */
    fun loadBitmap(imageUrl: String, onResult: (Bitmap?) -> Unit) {
        try {
            //创建URL
            val url = URL(imageUrl)
            Thread { decodeFromUrl(url, onResult) }.start()
        } catch (ignored: Exception) {
            onResult(null)
        }
    }

    private fun decodeFromUrl(url: URL, onResult: (Bitmap?) -> Unit) {
        try {
            // decodeStream gives null for undecodable data, which is passed on, as is null on
            // IOException.
            onResult(url.openStream().use { BitmapFactory.decodeStream(it) })
        } catch (e: IOException) {
            e.printStackTrace()
            onResult(null)
        }
    }
}
