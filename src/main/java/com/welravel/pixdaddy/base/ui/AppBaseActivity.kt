/*
 * Base for the app's data-binding MVVM activities. It sets the status bar from a stored night-mode
 * flag before the parent onCreate runs, then initialises ActivityHelper and ARouter injection. It
 * also subscribes to _TokenInvalid events on RxBus, which show a toast and route to the login
 * screen; that subscription is removed in onDestroy. It also provides one reusable loading dialog
 * behind showDialog and dismissDialog.
 */
package com.welravel.pixdaddy.base.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.pixdaddy.base.R
import com.welravel.pixdaddy.base.contract._TokenInvalid
import com.welravel.pixdaddy.base.util.ActivityHelper
import app.media.KvStore
import app.dialog.LoadingDialog

import io.reactivex.disposables.Disposable

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions

abstract class AppBaseActivity<V : ViewDataBinding?, VM : BaseViewModel<*>?> : BaseActivity<V, VM>() {

    var loadingDialog: LoadingDialog? = null
    /**
     * Subclasses override this to let Back and outside taps cancel the loading dialog. It is read
     * only when the dialog is first built.
     */
    open val loadingCancelable: Boolean
        get() = false

    var disposable: Disposable? = null

    open fun getThemeColorRes(): Int = 0

    open fun insertStatusBar() {
        // Both branches make the bar transparent; the flag only picks light icons for night mode
        // or dark icons for day.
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
        disposable = RxBus.getDefault().toObservable(_TokenInvalid::class.java).subscribe { onTokenInvalid(it) }
        // Registered with RxSubscriptions so onDestroy can remove exactly this subscription.
        RxSubscriptions.add(disposable)
    }

    companion object {
        private fun onTokenInvalid(invalid: _TokenInvalid) {
            ToastUtils.showShort("登录已失效，请重新登录")
            // 跳转到登录
            ARouter.getInstance().build("/sign/Login").navigation()
        }
    }

    override fun dismissDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * The dialog is built once and reused. The tip text passed to the builder only applies the
     * first time, so every call also writes the message straight into tipTextView.
     */
    override fun showDialog(message: String?) {
        dismissDialog()
        if (loadingDialog == null) {
            val builder = LoadingDialog.Builder(this)
            builder.setCancelable(loadingCancelable)
            builder.setCanceledOnTouchOutside(loadingCancelable)
            builder.setShowTip(true)
            builder.setTipText(message)
            loadingDialog = builder.build()
        }
        loadingDialog?.findViewById<TextView>(R.id.tipTextView)?.text = message
        loadingDialog?.show()
    }

    public override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()

    }

}
