/*
 * Helpers for building log text and subscribing to request observables. subscribeRequest applies
 * the scheduler transformer, subscribes, and routes each callback through private dispatch
 * functions to the RequestSubscriber. A null item is turned into an error.
 */
package app.track.util

import app.track.request.RequestSubscriber
import app.track.schedule.SchedulerHelper
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

/**
 * @return Map转换String
 */
fun mapToString(map: Map<String, Any>): String {
    if (map.isEmpty()) {
        return ""
    }
    val data = StringBuffer()
    val iterator: Iterator<*> = map.entries.iterator()
    while (iterator.hasNext()) {
        val entry: Map.Entry<*,*> = iterator.next() as Map.Entry<*, *>
        val key = entry.key
        val value = entry.value
        // Entries are joined as key:value with a backtick after each one, in the map's iteration
        // order; for example, a=1 and b=2 give a:1`b:2`, which becomes a:1`b:2 after trimming.
        data.append(key).append(":").append(value).append("`")
    }
// 删除最后一个分隔符
    if (data.lastIndexOf("`") == data.length - 1) {
        data.replace(data.length - 1, data.length, "")
    }
    return data.toString()
}

fun <T> Any.subscribeRequest(
    observable: Observable<T>?,
    subscriber: RequestSubscriber<T>?,
    transformer: ObservableTransformer<T,T>? = SchedulerHelper.schedulerTransformer()
): Disposable? {
    // A null observable or subscriber skips the request and returns null; a null transformer falls
    // back to the default scheduler transformer.
    return if (observable != null && subscriber != null) {
        observable
            .compose(transformer ?: SchedulerHelper.schedulerTransformer())
            .subscribe({ dispatchNext(subscriber, it) }, { dispatchError(subscriber, it) }) { dispatchComplete(subscriber) }
    } else {
        null
    }
}

private fun <T> dispatchNext(subscriber: RequestSubscriber<T>, it: T?) {
    if (it!=null){
        subscriber.onNext(it)
    }
    else {
        subscriber.onError(Throwable("数据异常"))
    }
}

private fun <T> dispatchError(subscriber: RequestSubscriber<T>, it: Throwable){
    subscriber.onError(it)
}

private fun <T> dispatchComplete(subscriber: RequestSubscriber<T>){
    subscriber.onComplete()
}
