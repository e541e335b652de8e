/*
 * Loads one page of game templates through a GET and publishes that page's list in
 * gameListLiveData. Each page replaces whatever list was published before.
 */
package com.welravel.pixdaddy.find.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.welravel.pixdaddy.find.model.GameItem
import com.welravel.pixdaddy.find.model.GameModel
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

/**
 * 发现页Viewmodel
 */
class FindViewModel(application: Application) : BaseViewModel<BaseModel?>(application) {


    var pageSize = 10
    /**
     * pageNo and pageSize are read on every loadGameList call and nothing here changes them, so
     * the caller moves between pages. For example, pageNo 2 with pageSize 10 sends exactly those
     * two values.
     */
    var pageNo = 1

    val gameListLiveData = MutableLiveData<List<GameItem?>?>()

    fun loadGameList() {

        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        RxNet.getInstance().getWithParams("/pix/app/ugc/v2/game/template/anon/listData",
            params,
            GameModel::class.java,
            object : ResponseCallback<GameModel?> {

                override fun start(d: Disposable) {}

                override fun success(model: GameModel?) {

                    gameListLiveData.value = model?.list
                }

                override fun failed(code: String?, msg: String?) {
                    // Null is published both on failure and when a successful response carries no
                    // model.
                    gameListLiveData.value = null
                }

                override fun complete() {}

            })
    }
}
