/*
 * Logs the result of a play-start request at error level under one tag, adding the message on
 * failure; start and complete do nothing.
 */
package com.welravel.pixdaddy.home.ui.viewmodel

import app.net.callback.ResponseCallback
import com.blankj.utilcode.util.LogUtils
import io.reactivex.disposables.Disposable

class PlayCallback :ResponseCallback<Any>{
    override fun complete() {
    }

    override fun success(o: Any?) {
        LogUtils.e("pixdaddy_play","上传")
    }

    override fun failed(code: String?, msg: String?) {
        LogUtils.e("pixdaddy_play","上传$msg")
    }

    override fun start(disposable: Disposable?) {
    }
}
