/*
 * Backs the person page. It holds the shown user's profile and interest tags, opens related
 * screens, and sends profile edits and tag additions through RxNet. Load results go into userInfo,
 * an ObservableField for data binding, and into interestTags, a LiveData. A failure is logged or
 * shown as a toast and leaves the previous values in place. Two reusable callbacks serve the write
 * calls: OnFinishCallback runs the caller's lambda on both success and failure, and
 * LogOnlyCallback only logs failures.
 */
package com.welravel.pixdaddy.user.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.InterestLabelBean
import com.welravel.netutil.module.UserInfoResult
import com.welravel.pixdaddy.user.ui.page.PlayHistoryActivity
import com.welravel.pixdaddy.user.ui.page.SettingActivity
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class PersonViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    val isLoading = ObservableBoolean(false)
    //个人用户信息
    val userInfo = ObservableField<UserInfoResult>()
    //用户的感兴趣的标签列表
    val interestTags = MutableLiveData<List<InterestLabelBean>>()


    fun openPlayHistory(view: View) {
        PlayHistoryActivity.start(view.context)
    }

    // 打开设置页面
    fun openSettings(view: View) {
        SettingActivity.start(view.context)
    }

    // 编辑个人信息
    fun editProfile(map:Map<String,Any>) {
        // The reply is discarded and userInfo is not reloaded here, so callers must refresh the
        // profile themselves if they need the edit to show.
        RxNet.getInstance().postForm("/pix/app/user/v1/edit", map,
            Any::class.java, LogOnlyCallback())
    }

    // 加载标签选项
    fun loadTags() {
        // An empty map means the tag request carries no query parameters.
        RxNet.getInstance().getList("/pix/app/user/v1/tags", HashMap(),
            InterestLabelBean::class.java, object : ResponseCallback<MutableList<InterestLabelBean>>{
                override fun start(d: Disposable?) {
                }

                override fun complete() {
                }

                override fun success(result: MutableList<InterestLabelBean>?) {
                    // Tags are published only for a non-empty list, so observers keep the previous
                    // value on an empty or missing reply.
                    if(!result.isNullOrEmpty()){
                        interestTags.value = result
                    }
                }

                override fun failed(code: String?, msg: String?) {
                    LogUtils.e("网络出错了")
                }

            }
        )
    }

    // 加载用户信息
    fun loadUserInfo(userId:String?){
        val map = HashMap<String, Any>()
        // A null or empty id loads the signed-in user's own profile with no parameters. Any other
        // id, such as "42", goes to the other-user endpoint with userId=42 in the map.
        val url =
                if(userId.isNullOrEmpty()){
                    "/pix/app/user/v1/info"
                }else{
                    map["userId"] = userId
                    "/pix/app/user/v1/anon/otherInfo"
                }
        RxNet.getInstance().getWithParams(url, map, UserInfoResult::class.java, object:ResponseCallback<UserInfoResult>{
            override fun start(d: Disposable) {
            }

            override fun complete() {
            }

            override fun success(result: UserInfoResult?) {
                // A null reply leaves the profile already shown unchanged.
                if(result != null){
                    userInfo.set(result)
                }
            }

            override fun failed(code: String, msg: String) {
                // Unlike the other calls here, a profile load failure shows the server's message
                // to the user.
                ToastUtils.showShort(msg)
            }

        })
    }

    // 增加标签
    class OnFinishCallback(val onFinish: () -> Unit) : ResponseCallback<Any> {

        override fun start(d: Disposable?) {
        }

        /**
         * The caller's lambda runs on success and on failure alike, so it can always end a waiting
         * state; only failures are also logged.
         */
        override fun success(result: Any?) {
            onFinish()
        }

        override fun failed(code: String?, msg: String?) {
            onFinish()
            LogUtils.e("网络出错了")
        }

        override fun complete() {
        }
    }

    /**
     * 添加标签
     */
    fun addTag(map: Map<String, String>, onFinish: () -> Unit) {
        // The map entries are sent as form fields, and the caller learns only that the request
        // finished, not whether it succeeded.
        RxNet.getInstance().postForm("/pix/app/user/v1/add/tag", map, Any::class.java, OnFinishCallback(onFinish))
    }


    /**
     * The callback used by editProfile: it ignores the result and only logs failures.
     */
    class LogOnlyCallback : ResponseCallback<Any> {

        override fun start(d: Disposable?) {
        }

        override fun success(result: Any?) {

        }

        override fun failed(code: String?, msg: String?) {
            LogUtils.e("网络出错了")
        }

        override fun complete() {
        }
    }
}
