/*
 * Loads one page of a work list and publishes it through LiveData. loadWorkList builds query
 * parameters from the current fields and picks an endpoint path by listType. On success it stores
 * the result, copies the paging values back, and remembers the first entry's userId, which later
 * calls send as firstUserId.
 */
package com.welravel.pixdaddy.user.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.welravel.netutil.module.WorkListResult
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class WorkViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    var listType:Int = 0;
    var pageSize = 0
    var userId: String? = null
    private var firstUserId: String? = null
    var pageNo:Int = 1

    val workList :MutableLiveData<WorkListResult> = MutableLiveData<WorkListResult>()

    fun loadWorkList(){
        val params: MutableMap<String, Any> = HashMap()
        if (!userId.isNullOrEmpty()) {
            params["userId"] = userId!!
        }
        if (!firstUserId.isNullOrEmpty()) {
            params["firstUserId"] = firstUserId!!
        }
        // Zero or negative paging values are left out of the query; pageSize starts at 0, so the
        // first call sends no pageSize.
        if (pageNo > 0){
            params["pageNo"] = pageNo
        }
        if (pageSize > 0) {
            params["pageSize"] = pageSize
        }

        // listType values 0, 1 and 2 select the three paths; any other value gives an empty path.
        val postfix =  when(listType){
            0->{
                "/pix/app/ugc/v1/production/anon/listData"
            }
            1->{
                "/pix/app/ugc/v1/collect/anon/listData"
            }
            2->{
                "/pix/app/history/v1/list"
            }
            else-> ""
        }
        RxNet.getInstance().getWithParams(
            postfix,
            params,
            WorkListResult::class.java,
            object : ResponseCallback<WorkListResult> {
                override fun start(disposable: Disposable) {
                }

                override fun success(result: WorkListResult?) {
                    dismissDialog()
                    if (result != null) {
                        workList.value = result
                        // Paging values are taken from the response, so a later call sends the
                        // server's pageNo and pageSize unless the caller sets new ones.
                        pageNo = result.pageNo
                        pageSize = result.pageSize

                        result.list?.let {
                            if (it.isNotEmpty()){
                                firstUserId = it[0].userId
                            }
                        }
                    }
                }

                override fun failed(code: String, msg: String) {
                    dismissDialog()
                }

                override fun complete() {}
            })
    }
}
