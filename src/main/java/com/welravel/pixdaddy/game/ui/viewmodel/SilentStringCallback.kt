/*
 * Implements every ResponseCallback step as a no-op, so a request's start, result, completion and
 * failure are all ignored.
 */
package com.welravel.pixdaddy.game.ui.viewmodel

import app.net.callback.ResponseCallback
import io.reactivex.disposables.Disposable

/**
 * 不处理任何结果的静默回调。
 */
class SilentStringCallback : ResponseCallback<String> {
    override fun start(d: Disposable?) {}

    override fun success(s: String?) {}

    override fun complete() {}

    override fun failed(s: String?, s1: String?) {}
}
