/*
 * Fetches one game template's detail by id through a GET with the gameTemplateId parameter, and
 * publishes the result in detailLiveData for observers.
 */
package com.welravel.pixdaddy.find.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.welravel.pixdaddy.find.model.GameDetailModel
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class FindDetailViewModel(application: Application) : BaseViewModel<BaseModel?>(application) {

    val detailLiveData = MutableLiveData<GameDetailModel?>()

    fun loadDetail(id: String) {

        RxNet.getInstance().getWithParams("/pix/app/ugc/v2/game/template/anon/detail",
            mapOf(
                "gameTemplateId" to id
            ),
            GameDetailModel::class.java,
            object : ResponseCallback<GameDetailModel?> {
                override fun start(d: Disposable) {}
                override fun success(model: GameDetailModel?) {
                    // LiveData allows assigning value only on the main thread.
                    detailLiveData.value = model
                }

                override fun failed(code: String?, msg: String?) {
                    // A failure publishes null, the same value a successful call with no model
                    // gives, so observers cannot tell the two apart from the value alone.
                    detailLiveData.value = null
                }

                override fun complete() {}
            })
    }
}
