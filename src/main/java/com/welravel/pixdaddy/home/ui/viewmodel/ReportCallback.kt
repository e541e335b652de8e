/*
 * Reduces a report request's outcome to a boolean for the caller: true on success, false on
 * failure, and nothing when no callback was given.
 */
package com.welravel.pixdaddy.home.ui.viewmodel

import app.net.callback.ResponseCallback
import io.reactivex.disposables.Disposable

class ReportCallback(private val callback: ((success: Boolean) -> Unit)?) :
    ResponseCallback<Any> {
    override fun complete() {

    }

    override fun success(o: Any?) {
        callback?.invoke(true)
    }

    override fun failed(code: String?, msg: String?) {
        callback?.invoke(false)
    }

    override fun start(d: Disposable?) {

    }

}
