/*
 * Drives a phone-number and verification-code login screen whose views bind to the observable
 * fields here. Sending a code validates the number and posts it with the area code. On success it
 * disables the send button and starts a one-second timer whose ticks rewrite the button label
 * until the button is enabled again. Logging in checks the agreement box, the phone and the code,
 * then posts them. It then saves the returned access token, requests user info and broadcasts a
 * login event. Only one countdown runs at a time, held in timerDisposable.
 */
package com.welravel.pixdaddy.sign.ui

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.core.base.common.utils.ResUtils
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.LoginBean
import com.welravel.netutil.module.UserInfoResult
import com.welravel.pixdaddy.base.contract._Login
import com.welravel.pixdaddy.sign.R
import com.welravel.pixdaddy.sign.utils.LoginManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.bus.RxBus
import app.media.KvStore
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.base.BaseViewModel

class LoginViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    @JvmField var phone = ObservableField<String>("")
    @JvmField var verifyCode = ObservableField<String>("")
    /**
     * Sent unchanged as areaCode with both the send-code and the login request.
     */
    @JvmField var areaCode = ObservableField<String>("86")
    /**
     * Set by the screen's text watchers from input length, never by this class.
     */
    @JvmField var phoneNotEmpty = ObservableBoolean(false)
    @JvmField var codeNotEmpty = ObservableBoolean(false)
    /**
     * Flipped by onToggleAgreement and required before onLoginClick sends anything.
     */
    @JvmField var agreementChecked = ObservableBoolean(false)
    /**
     * Starts true and goes false once a code is sent. It comes back only when the countdown ends
     * or errors with an 11-character phone.
     */
    @JvmField var sendCodeEnabled = ObservableBoolean(true)
    @JvmField var phoneValid = ObservableBoolean(false)
    /**
     * Starts as the get-code label; the countdown appends the remaining seconds and finally swaps
     * in the resend label.
     */
    @JvmField var verifyButtonText: ObservableField<String> = ObservableField(application.getString(R.string.text_get_verify_code))
    private val application: Application = application

    companion object{
        /**
         * Delegates to startCountdown, which disposes any running timer first, so a second
         * successful send restarts the count from 60.
         */
        fun restartCountdown(model: LoginViewModel) {
            model.startCountdown()
        }
        // Counts down from 60 seconds; afterwards the resend button is enabled again for an 11-digit number.
        fun onCountdownTick(model: LoginViewModel, tick: Long) {
            // interval emits tick 0 one second after subscribing, so the label shows 60, 59 and so
            // on down to 0 at tick 60. Tick 61 gives -1 and takes the else branch, about 61
            // seconds after the send.
            val sec = 60 - tick
            if (sec >= 0) {
                model.verifyButtonText.set(model.application.getString(R.string.text_get_verify_code) + "(" + sec + ")秒")
            } else {
                // Only the length is checked here, not the leading-1 rule. Disposing the timer
                // stops further ticks, so this branch runs once per countdown.
                model.sendCodeEnabled.set((model.phone.get()!!.length == 11))
                model.verifyButtonText.set(ResUtils.getString(model.application, R.string.text_resend_verify_code))
                model.timerDisposable?.dispose()
            }
        }
        /**
         * On a timer error the button and label reset the same way as when the countdown runs out.
         */
        fun onCountdownError(model: LoginViewModel, e: Throwable) {
            model.sendCodeEnabled.set((model.phone.get()!!.length == 11))
            model.verifyButtonText.set(ResUtils.getString(model.application, R.string.text_resend_verify_code))
        }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onClearPhoneClick(view: View?) {
        phone.set("")
    }

    /**
     * Sends an empty parameter map; the result is handled by UserInfoCallback.
     */
    fun fetchUserInfo() {
        val param = HashMap<String, Any>()
        val apiUrl = "/pix/app/user/v1/info"
        RxNet.getInstance().getWithParams(apiUrl, param, UserInfoResult::class.java, UserInfoCallback())
    }

    /**
     * Nested rather than inner, so it holds no reference to the view model. Only success acts: it
     * stores the user id under mmkv_login_userid, passing null when the bean or its user is null.
     */
    class UserInfoCallback : ResponseCallback<UserInfoResult> {
        override fun start(disposable: Disposable) {}
        override fun success(bean: UserInfoResult?) {
            KvStore.getKv().put("mmkv_login_userid", bean?.user?.id)
        }

        override fun failed(code: String, msg: String) {}
        override fun complete() {}
    }

    var timerDisposable: Disposable? = null
    fun onSendCodeClick(view: View?) {
        // Checks run in order, empty then format, each showing its own toast and returning before
        // any request is made.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.hint_input_phone_number))
            return
        }
        if (!isValidPhone(phone.get().toString())) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.text_login_verify2))
            return
        }
        val params = HashMap<String, Any?>()
        params["areaCode"] = areaCode.get()
        params["mobile"] = phone.get()
        // start shows the loading dialog, success and failed each dismiss it, and complete does
        // nothing.
        RxNet.getInstance().postJsonMap("/pix/app/auth/v1/anon/sendVerifyCode", params, String::class.java,
            object : ResponseCallback<String?> {
                override fun success(bean: String?) {
                    dismissDialog()
                    // Disabled before the countdown starts, so a code cannot be re-requested while
                    // the seconds run.
                    sendCodeEnabled.set(false)
                    restartCountdown(this@LoginViewModel)
                }

                override fun failed(code: String?, msg: String) {
                    dismissDialog()
                    ToastUtils.showShort(msg)
                }

                override fun start(disposable: Disposable) {
                    showDialog()
                }

                override fun complete() {}
            })
    }

    /**
     * Accepts exactly 11 digits starting with 1: "12345678901" matches, but "22345678901" and
     * "1234567890" do not.
     */
    fun isValidPhone(phone: String): Boolean {
        val pattern = Regex("^(1)\\d{10}\$")
        return pattern.matches(phone)
    }

    fun onLoginClick(view: View?) {
        // Checks the agreement, then the phone, then the code; the phone format is not checked
        // again here.
        if (!agreementChecked.get()) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.toast_check_service_agreement))
            return
        }
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.hint_input_phone_number))
            return
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.hint_input_verify_code))
            return
        }
        val params = HashMap<String, Any?>()
        params["areaCode"] = areaCode.get()
        params["code"] = verifyCode.get()
        params["mobile"] = phone.get()
        RxNet.getInstance().postJsonMap("/pix/app/auth/v1/anon/loginByCode", params, LoginBean::class.java, object :
            ResponseCallback<LoginBean?> {
            override fun start(disposable: Disposable) {
                showDialog()
            }

            override fun success(bean: LoginBean?) {
                dismissDialog()
                // A response without a token is treated as a failure and nothing is saved.
                if (null == bean || TextUtils.isEmpty(bean.accessToken)) {
                    ToastUtils.showShort("登录失败")
                    return
                }
                LoginManager.getInstance().saveToken(bean.accessToken)
                // Requested once the token is saved, so it carries the new header token.
                fetchUserInfo()
                RxBus.getDefault().post(_Login(true))
                // The view must be non-null here because it is passed on with !!. finish closes
                // the screen after the login event is posted.
                KeyboardUtils.hideSoftInput(view!!)
                finish()
            }

            override fun failed(code: String, msg: String) {
                dismissDialog()
                ToastUtils.showShort(msg)
            }

            override fun complete() {}
        })
    }
    fun onToggleAgreement(view: View?) {
        agreementChecked.set(!agreementChecked.get())
    }


    fun startCountdown() {
        // Any running timer is disposed so that two timers never update the same label.
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
            timerDisposable = null
        }
        // Ticks are produced on the io scheduler and delivered on the main thread, where the
        // observable fields are set.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tick ->
                    onCountdownTick(this@LoginViewModel, tick)
                },
                { e ->
                    onCountdownError(this@LoginViewModel, e)
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so no tick reaches a cleared view model.
        timerDisposable?.dispose()
    }
}
