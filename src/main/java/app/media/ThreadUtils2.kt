/*
 * Runs tasks on RxJava's io scheduler; executeAsync also posts each task's outcome back to the
 * main thread.
 */
package app.media

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs work on RxJava's io threads; executeAsync hands its result or error back on the main thread.
 */
object ThreadUtils2 {

    @JvmStatic
    fun subscribeIo(task: Runnable) {
        Schedulers.io().scheduleDirect(task)
    }

    /**
     * The callback runs exactly once on the main thread, even when the task throws; any Throwable
     * arrives as the error, with a null result.
     */
    @JvmStatic
    fun executeAsync(task: () -> Any?, callback: (Any?, Throwable?) -> Unit) {
        Schedulers.io().scheduleDirect {
            var result: Any? = null
            var error: Throwable? = null
            try {
                result = task()
            } catch (e: Throwable) {
                error = e
            }
            AndroidSchedulers.mainThread().scheduleDirect { callback(result, error) }
        }
    }
}
