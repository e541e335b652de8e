/*
 * Forwards subscriber callbacks to handleNext, handleError and handleComplete, so subclasses only
 * need to implement handleNext.
 */
package app.track.request

import io.reactivex.subscribers.DisposableSubscriber

abstract class RequestSubscriber<T>(map:Map<String, String?>) : DisposableSubscriber<T>(){

    abstract fun handleNext(t: T)

    open fun handleError(message: String){}

    open fun handleComplete(){}

    override fun onComplete() {
        handleComplete()
    }

    override fun onError(throwable: Throwable) {
        // A throwable without a message reaches handleError as an empty string.
        handleError(throwable.message ?: "")
    }

    override fun onNext(t: T) {
        handleNext(t)
    }
}
