package app.track.schedule

import e.a.f0.a
import e.a.l
import e.a.q
import e.a.r
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SchedulerHelper {
    val cachedThreadPool: ExecutorService = Executors.newFixedThreadPool(4);

    /**
     * Subscribing and disposing happen on the same scheduler; results arrive on another.
     */
    fun <T> applySchedulers(observable: l<T>): q<T> {
        return observable
            .subscribeOn(a.b())
            .observeOn(e.a.x.b.a.a())
            .unsubscribeOn(a.b())
    }

    /**
     * Wraps applySchedulers so it can be passed to compose().
     */
    fun <T> schedulerTransformer(): r<T, T> {
        return r { o: l<T> ->
            applySchedulers(o)
        }
    }
}
