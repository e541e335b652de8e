/*
 * Holds the home screen's observable state (the latest page of feed videos, the report reasons and
 * a flag for an empty page), each filled from RxNet callbacks. Every public method builds a
 * parameter map and starts one request. Only success callbacks write to the LiveData, and only
 * when data came back. Like and cancel-like failures reverse the hasZan and countLike change on
 * the matching item in videos, so the caller is expected to have made that change before the
 * request. Game-play starts and reports hand their results to PlayCallback and ReportCallback.
 */
package com.welravel.pixdaddy.home.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.ReportReason
import com.welravel.netutil.module.ThumbUpBean
import com.welravel.netutil.module.VideoInfoBean
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel<BaseModel>(application) {


    val usersInfo = MutableLiveData<Any>()
    /**
     * Holds only the latest non-empty page; each successful recommend load replaces the list
     * rather than appending to it.
     */
    val videos = MutableLiveData<List<VideoInfoBean.VideoBean>>()
    val reasons = MutableLiveData<List<ReportReason>>()
    /**
     * Set to true for every empty or null page; no method here sets it back to false.
     */
    val emptyPage = MutableLiveData<Boolean>()


    /**
     * Both numbers are sent unchanged as query parameters, and the callback reports back through
     * videos, emptyPage or a toast on failure.
     */
    fun loadRecommendVideos(pageSize: Int, pageNo: Int) {
        val params = mapOf("pageSize" to pageSize, "pageNo" to pageNo)
        RxNet.getInstance()
            .getWithParams(
                "/pix/app/ugc/v1/recommend/anon/listData",
                params,
                VideoInfoBean::class.java,
                object : ResponseCallback<VideoInfoBean> {
                    override fun complete() {
                    }

                    override fun start(disposable: Disposable?) {
                    }

                    override fun success(bean: VideoInfoBean?) {
                        // An empty or null page leaves videos untouched, so the UI keeps the last
                        // list instead of being cleared; emptyPage tells a load-more that nothing came.
                        if(bean?.list.isNullOrEmpty()){
                            emptyPage.value = true
                            return
                        }
                        videos.value = bean?.list
                    }

                    override fun failed(code: String?, msg: String?) {
                        // Shows the failure message after a fixed prefix; videos and emptyPage
                        // stay as they were.
                        ToastUtils.showShort("网络异常" + msg)
                    }

                }
            )
    }

    /**
     * Sends no parameters. A failure is dropped silently, a null list leaves reasons unchanged,
     * and an empty list is still posted.
     */
    fun loadReportReasons() {

        RxNet.getInstance().getList("/pix/app/report/v1/reason/list", mapOf(),
            ReportReason::class.java,
            object : ResponseCallback<List<ReportReason>> {
                override fun failed(code: String?, msg: String?) {
                }

                override fun success(list: List<ReportReason>?) {
                    if (list != null) {
                        reasons.value = list
                    }
                }

                override fun complete() {
                }

                override fun start(disposable: Disposable?) {
                }
            })

    }

    /**
     * Nothing in the view model changes; PlayCallback only logs the outcome, and null ids are put
     * into the map as null values.
     */
    fun startGamePlay(gameId: String?, productionId: String?) {
        val params = mapOf("gameId" to gameId, "productionId" to productionId)
        RxNet.getInstance().postJsonMap(
            "/pix/app/ugc/v1/game/template/playgame/start",
            params,
            Any::class.java,
            PlayCallback()
        )
    }

    /**
     * A failure is undone on the video with this id in videos, which holds the last page only, so
     * position (the place in the whole feed) is not used for it.
     */
    fun cancelLike(productionId: String,position: Int){
        val params = mapOf("productionId" to productionId)
        RxNet.getInstance().postJsonMap(
            "/pix/app/ugc/v1/comment/zan/cancel",
            params,
            Any::class.java,
            object : ResponseCallback<Any>{
                override fun success(o: Any?) {
                }

                // Restores the liked state and adds one back to countLike for the video with this
                // id.
                override fun failed(code: String?, msg: String?) {
                    // find returns the first video with this id, or null if a later load replaced
                    // the page, in which case nothing is restored. The bean is changed in place
                    // and videos is not reassigned, so observers of videos get no new value.
                    val video = videos.value?.find { it.id == productionId }
                    video?.hasZan = 1
                    // A null count counts as 0 and so becomes 1; a count of 4 becomes 5.
                    video?.countLike = (video?.countLike ?:0) +1
                }

                override fun complete() {
                }

                override fun start(disposable: Disposable?) {
                }

            }
        )

    }

    /**
     * The success body is ignored. A failure is undone by the video's id, as in cancelLike.
     */
    fun likeVideo(productionId: String,position: Int){
        val params = mapOf("productionId" to productionId)
        RxNet.getInstance().postJsonMap(
            "/pix/app/ugc/v1/comment/zan",
            params,
            ThumbUpBean::class.java,
            object : ResponseCallback<ThumbUpBean>{
                override fun success(bean: ThumbUpBean?) {
                }

                // Undoes the optimistic like: back to not liked, one taken off countLike.
                override fun failed(code: String?, msg: String?) {
                    val video = videos.value?.find { it.id == productionId }
                    video?.hasZan = 0
                    // A count of 5 becomes 4; a null count becomes -1.
                    video?.countLike = (video?.countLike ?:0) -1
                }

                override fun complete() {
                }

                override fun start(disposable: Disposable?) {
                }

            }
        )

    }

    /**
     * The callback may be null; when given, ReportCallback calls it with true or false depending
     * on how the request ended.
     */
    fun submitReport(
        type: String ,
        contentId: String,
        reasonId: String,
        title: String,
        remarks: String,
        callback: ((success: Boolean) -> Unit)?
    ) {
        val params = mapOf(
            "userId" to "",
            "type" to type,
            "contentId" to contentId,
            "reasonId" to reasonId,
            "title" to title,
            "remarks" to remarks
        )
        RxNet.getInstance().postJsonMap(
            "/pix/app/report/v1/save",
            params,
            Any::class.java,
            ReportCallback(callback)
        )
    }

}
