package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

object ImageLoader {
    /**
     * Returns at once and onResult runs on a new thread; a malformed URL throws here, so onResult
     * is never called.
     */
    fun loadBitmap(imageUrl: String, onResult: (Bitmap?) -> Unit) {
        try {
            //创建URL
            val url = URL(imageUrl)
            Thread { decodeFromUrl(url, onResult) }.start()
        } catch (ignored: Exception) {
        }
    }

    private fun decodeFromUrl(url: URL, onResult: (Bitmap?) -> Unit) {
        try {
            // decodeStream gives null for undecodable data, which is passed on; on IOException
            // onResult is not called.
            onResult(BitmapFactory.decodeStream(url.openStream()))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
