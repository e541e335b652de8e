/*
 * Supplies an RxJava transformer that runs upstream work and disposal on the io scheduler and
 * delivers results on the Android main thread.
 */
package app.track.schedule

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SchedulerHelper {
    val threadPool: ExecutorService = Executors.newFixedThreadPool(4);

    fun <T> applySchedulers(observable: Observable<T>): ObservableSource<T> {
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
    }

    /**
     * Wraps applySchedulers so it can be passed to compose; subscribeRequest uses it as its
     * default transformer.
     */
    fun <T> schedulerTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { o: Observable<T> ->
            applySchedulers(o)
        }
    }
}
