package com.welravel.pixdaddy.game.ui.viewmodel

import app.net.callback.ResponseCallback
import e.a.y.b

/**
 * 不处理任何结果的静默回调。
 */
class SilentStringCallback : ResponseCallback<String> {
    override fun start(d: b?) {}

    override fun success(s: String?) {}

    override fun complete() {}

    override fun failed(s: String?, s1: String?) {}
}
