package com.welravel.pixdaddy.base.ui

import android.graphics.Color
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.pixdaddy.base.contract._TokenInvalid
import com.welravel.pixdaddy.base.util.ActivityHelper
import app.media.KvStore
import app.dialog.LoadingDialog

import io.reactivex.disposables.Disposable

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel

abstract class AppBaseActivity<V : ViewDataBinding?, VM : BaseViewModel<*>?> : BaseActivity<V, VM>() {

    var loadingDialog: LoadingDialog? = null
    open val lodingCancelable: Boolean
        get() = false

    var disposable: Disposable? = null

    open fun insertStatusBar() {
        val state = KvStore.getKv().getBoolean("app_theme_night", false)
        if (state) {
            BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
            BarUtils.setStatusBarLightMode(this, false)
        } else {
            BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
            BarUtils.setStatusBarLightMode(this, true)
        }
    }
    public override fun onCreate(bundle: Bundle?) {
        insertStatusBar()

        super.onCreate(bundle)

        ActivityHelper.initialize(this)
        // ARouter 注入
        ARouter.getInstance().inject(this)
        //订阅登录过期广播，做处理
        //RxBus监听登录失效
        disposable = h.a.a.c.b.a().c(_TokenInvalid::class.java).subscribe { onTokenInvalid(it) }
        h.a.a.c.c_2.a(disposable)
    }

    companion object {
        private fun onTokenInvalid(invalid: _TokenInvalid) {
            ToastUtils.showShort("登录已失效，请重新登录")
            // 跳转到登录
            ARouter.getInstance().build("/sign/Login").navigation()
        }
    }

    override fun i() {
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    override fun r(message: String?) {
        i()
        if (loadingDialog == null) {
            val builder = LoadingDialog.Builder(this)
            builder.setCancelable(lodingCancelable)
            builder.setCanceledOnTouchOutside(lodingCancelable)
            builder.setShowTip(true)
            builder.setTipText(message)
            loadingDialog = builder.create()
        }
        loadingDialog?.show()
    }

    public override fun onDestroy() {
        super.onDestroy()
        h.a.a.c.c_2.b(disposable)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()

    }

}
