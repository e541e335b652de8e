/*
 * Plays a feed of videos in a VideoPlayView and connects its callbacks to HomeViewModel and to
 * app-wide RxBus events. Requests start in loadVideos, onRefresh or onLoadMore and go through
 * viewModel.loadRecommendVideos. Results return through the videos and emptyPage observers into
 * sendDataMessage, tagged with page. Three flags, manualPaused, drawerOpen and pausedByStart,
 * record why playback stopped, and onResume resumes only when none of them is set. initData must
 * run once the view exists, because bindListeners and loadVideos reach the player through view!!.
 */
package com.welravel.pixdaddy.home.ui.page

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.VideoInfoBean
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.contract._OpenDrawer
import com.welravel.pixdaddy.base.contract._StartVideo
import com.welravel.pixdaddy.base.contract._VideoRefresh
import com.welravel.pixdaddy.base.contract._VideoSwitch
import com.welravel.pixdaddy.base.dialog.BottomShareDialog
import com.welravel.pixdaddy.home.R
import com.welravel.pixdaddy.home.databinding.FragmentVideoListBinding
import com.welravel.pixdaddy.home.ui.adapter.VideoListAdapter
import com.welravel.pixdaddy.home.ui.media.VideoPlayView
import com.welravel.pixdaddy.home.ui.viewmodel.HomeViewModel
import com.welravel.pixdaddy.sign.utils.LoginManager
import com.tencent.liteav.demo.superplayer.ui.player.VideoStatusListener
import com.scwang.smart.refresh.layout.api.RefreshHeader
import io.reactivex.disposables.Disposable
import app.media.KvStore
import app.media.NetworkUtil
import app.track.EventTracker
import me.goldze.mvvmhabit.base.BaseFragment
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import report.ReportDialog

/**
 * 视频列表页面
 */
@Route(path = "/home/Home")
class VideoListFragment : BaseFragment<FragmentVideoListBinding, HomeViewModel>(), VideoListAdapter.ItemButtonClickListener, VideoPlayView.LoadMoreCallBack, VideoStatusListener {

    /**
     * 0 after a refresh or a reload and 1 after a load-more; sent with every non-empty list to
     * sendDataMessage.
     */
    private var page: Int = 0

    // 事件订阅对象
    private var openDrawerSubscription: Disposable? = null
    private var startVideoSubscription: Disposable? = null
    private var refreshSubscription: Disposable? = null

    // 播放控制标志
    private var manualPaused = false      // 手动暂停
    /**
     * Set only by onOpenDrawer, so it follows every _OpenDrawer event on the bus, including the
     * ones this fragment posts from the avatar and author-name taps.
     */
    private var drawerOpen = false        // 抽屉打开
    /**
     * Set and cleared only by onStartVideo.
     */
    private var pausedByStart = false     // 启动暂停

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_video_list
    }

    override fun initVariableId(): Int {
        return com.welravel.pixdaddy.base.BR.viewModel
    }

    // <editor-fold desc="initView">
    override fun initData() {
        // 订阅事件
        subscribeEvents()
        
        // 初始化监听器
        bindListeners()
        
        // 加载视频数据
        loadVideos()
        
        // 观察视频列表变化
        viewModel.videos.observe(viewLifecycleOwner, Observer { list -> onVideoListChanged(list) })
        // The emitted value is ignored; onEmptyPage decides what to do from page alone.
        viewModel.emptyPage.observe(viewLifecycleOwner, Observer { onEmptyPage() })
    }
    
    /**
     * 订阅事件
     */
    private fun subscribeEvents() {
        // 订阅打开抽屉事件
        openDrawerSubscription = RxBus.getDefault().toObservable(_OpenDrawer::class.java)
            .subscribe { openDrawer -> onOpenDrawer(openDrawer) }
        
        // 订阅启动视频事件
        startVideoSubscription = RxBus.getDefault().toObservable(_StartVideo::class.java)
            .subscribe { startVideo -> onStartVideo(startVideo) }
        
        // 订阅刷新事件
        refreshSubscription = RxBus.getDefault().toObservable(_VideoRefresh::class.java)
            .subscribe { refresh -> onVideoRefresh(refresh) }
            
        // 添加到订阅管理
        RxSubscriptions.add(openDrawerSubscription)
        // These subscriptions are removed in onDestroyView: each view made again subscribes anew,
        // and no event reaches the fragment while it has no view.
        RxSubscriptions.add(startVideoSubscription)
        RxSubscriptions.add(refreshSubscription)
    }
    
    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        // Registers this fragment with the player for item-button, load-more and refresh
        // callbacks, looking the player up by id on each call.
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).setOnItemBtnClick(this)
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).setOnLoadMoreListener(this)
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).setOnRefreshListener(this)
        
        // 设置 空 页面的 刷新点击事件
        binding.noNet.findViewById<TextView>(R.id.tv_refresh).setOnClickListener(View.OnClickListener { view -> onRefreshClick(view) })
    }

    /**
     * 处理视频列表变化
     */
    private fun onVideoListChanged(list: List<VideoInfoBean.VideoBean>) {
        if (list.isNotEmpty()) {
            // Re-enables the list that loadVideos disabled. An empty list leaves it disabled and
            // the loading animation running.
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).setListEnabled(true)
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).sendDataMessage(page, list)
            hideLoading() // 隐藏加载指示器
        }
    }

    /**
     * A load-more that brought an empty page still ends the load-more, so the next pull is taken.
     */
    private fun onEmptyPage() {
        // Example: after onLoadMore sets page to 1, an empty result still sends (1, empty list),
        // so the player finishes that load-more. After a refresh, page is 0 and nothing is sent.
        if (page == 1) {
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).sendDataMessage(page, ArrayList())
        }
    }
    
    /**
     * 刷新按钮点击事件
     */
    private fun onRefreshClick(v: View?) {
        loadVideos() // 重新加载视频
    }
    
    /**
     * 刷新事件处理
     */
    private fun onVideoRefresh(event: _VideoRefresh?) {
        loadVideos() // 重新加载视频
    }
    
    /**
     * 启动视频事件处理
     */
    private fun onStartVideo(startVideo: _StartVideo) {
        if (startVideo.isPause) {
            // 暂停播放
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).pauseCurrentPlayer()
            // Recorded so that onResume and drawer closing do not restart a video this event
            // paused.
            pausedByStart = true
        } else {
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).resumePlayback()
            pausedByStart = false
        }
    }
    
    /**
     * 打开抽屉事件处理
     */
    private fun onOpenDrawer(openDrawer: _OpenDrawer) {
        if (openDrawer.isOpen) {
            // 打开抽屉, 暂停播放
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).pauseCurrentPlayer()
            drawerOpen = true
        } else {
            // Example: the user taps to pause (manualPaused true), opens the drawer, then closes
            // it, and the video stays paused; if no flag is set, playback resumes.
            if (!manualPaused && !pausedByStart) view!!.findViewById<VideoPlayView>(R.id.videoPlayer).resumePlayback()
            // 关闭抽屉, 恢复播放 (not one that the user or a start event paused, as in onResume)
            drawerOpen = false
        }
    }
    
    /**
     * 加载视频数据
     */
    private fun loadVideos() {
        // 网络状态检查
        if (!NetworkUtil.isNetworkConnected()) {
            // 没有网络
            val noNetView = view?.findViewById<View>(R.id.no_net)
            // With no connection, only the no-network view is shown. page, the list state and the
            // loading indicator stay untouched, and its refresh button calls this method again.
            noNetView?.setVisibility(View.VISIBLE)
            return
        }
        
        // 有网络
        val noNetView = view?.findViewById<View>(R.id.no_net)
        noNetView?.setVisibility(View.GONE)
        
        // 禁用列表
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).setListEnabled(false)
        
        // 显示加载指示器
        showLoading()
        
        // 请求数据 - 使用viewModel加载视频
        page = 0
        viewModel.loadRecommendVideos(10, 1)
    }
    
    /**
     * 增加播放次数
     */
    private fun increasePlayCount() {
        // A missing key starts at 0, so the first call stores 1.
        var playCount = KvStore.getInstance().decodeInt("key_play_count", 0)
        KvStore.getInstance().encode("key_play_count", ++playCount)
    }
    
    /**
     * 显示加载指示器
     */
    private fun showLoading() {
        // 显示Lottie动画
        val lottieView = view?.findViewById<LottieAnimationView?>(R.id.loading_lottie)
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE)
            lottieView.setAnimation("pixdaddy-loading.json")
            lottieView.loop(true)
            lottieView.playAnimation()
        }
    }
    
    /**
     * 隐藏加载指示器
     */
    private fun hideLoading() {
        val lottieView = view?.findViewById<LottieAnimationView?>(R.id.loading_lottie)
        if (lottieView != null) {
            lottieView.cancelAnimation()
            lottieView.clearAnimation()
            lottieView.setVisibility(View.GONE)
        }
        
        val videoContainer = view?.findViewById<RelativeLayout?>(R.id.video_container)
        if (videoContainer != null) {
            // Clears the container's background once videos have arrived.
            videoContainer.setBackground(null)
        }
    }
    
    // </editor-fold>
    
    // <editor-fold desc="生命周期">
    
    override fun onResume() {
        super.onResume()
        // 恢复播放
        if (view?.findViewById<VideoPlayView?>(R.id.videoPlayer) != null && !manualPaused && !drawerOpen && !pausedByStart) {
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).resumePlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        if (view?.findViewById<VideoPlayView?>(R.id.videoPlayer) != null) {
            // Pausing here sets no flag, so the next onResume is free to resume.
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).pauseCurrentPlayer()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放播放器
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).releasePlayer()
        // 取消事件订阅
        RxSubscriptions.remove(openDrawerSubscription)
        RxSubscriptions.remove(startVideoSubscription)
        RxSubscriptions.remove(refreshSubscription)
    }
    
    // </editor-fold>
    
    // <editor-fold desc="ItemButtonClickListener">
    
    override fun onPlayGameClick(position: Int) {
        // 检查登录状态
        if (!LoginManager.getInstance().restoreLogin()) {
            LoginManager.getInstance().startLogin(getContext())
            return
        }
        
        // 获取当前项目
        val id = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.gameId
        val mProductionId = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.id
        val url = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.resourceUrl
        
        // Any of the three values being null or empty stops the launch with a toast.
        if (TextUtils.isEmpty(mProductionId) || TextUtils.isEmpty(url) || TextUtils.isEmpty(id)) {
            ToastUtils.showShort("作品链接错误")
            return
        }
        
        // 构建参数
        val bean = ParamsBean()
        // Reads resourceUrl again from the current item; it is the same url that was checked
        // above.
        bean.webGameUrl = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.resourceUrl
        bean.productionId = mProductionId
        bean.gameId = id
        bean.fromSource = "home"
        
        // 跳转游戏页面
        if (KvStore.getInstance().decodeBool("key_game_show_switch", true)) {
            // 游戏玩拍页面
            openTakePhotoGame(bean)
        } else {
            openWebGame(bean, id, mProductionId)
        }
    }
    
    // 带拍摄的游戏页面
    private fun openTakePhotoGame(bean: ParamsBean?) {
        ARouter.getInstance().build("/game/gameTakePhotoPage")
            .withSerializable("key_param_bean", bean)
            .navigation()
    }
    
    // 游戏网页页面
    private fun openWebGame(bean: ParamsBean?, id: String?, mProductionId: String?) {
        // The local play counter is bumped before the view model is told and before navigation.
        increasePlayCount() // 增加播放次数
        viewModel.startGamePlay(id, mProductionId)
        
        // 跳转游戏页面
        val build = ARouter.getInstance().build("/game/gamePlayWeb")
        build.withSerializable("key_param_bean", bean)
        build.navigation()
    }

    override fun onAvatarClick() {
        // The posted event also reaches this fragment's own _OpenDrawer subscription, which pauses
        // the player and sets drawerOpen.
        RxBus.getDefault().post(_OpenDrawer(true))
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).pausePlayback()
    }
    
    override fun onAuthorNameClick() {
        RxBus.getDefault().post(_OpenDrawer(true))
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).pausePlayback()
    }
    
    override fun onThumbUpClick(position: Int) {
        // 检查登录状态
        if (!LoginManager.getInstance().restoreLogin()) {
            LoginManager.getInstance().startLogin(getContext())
            return
        }
        
        // 埋点
        reportLikeEvent()
        
        val productId = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.id.toString()
        // Example: hasZan 0 leads to likeVideo. Any other value, or no current item, leads to
        // cancelLike.
        val isLike = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.hasZan == 0
        
        if (isLike) {
            // Here position comes from the item callback, whereas onDoubleTap asks the player for
            // its current position.
            viewModel.likeVideo(productId, position)
        } else {
            viewModel.cancelLike(productId, position)
        }
        
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).toggleLike(false)
    }
    
    /**
     * 点赞埋点
     */
    private fun reportLikeEvent() {
        val deviceNo = DeviceUtils.getUniqueDeviceId()
        val versionName = AppUtils.getAppVersionName()
        // An empty userId is sent when no login id is stored.
        val userId = KvStore.getInstance().decodeString("mmkv_login_userid", "")
        EventTracker.track("EVENTTYPE_PRODUCTION_LIKE", "BUTTON", "CLICK",
            deviceNo, versionName, userId)
    }

    override fun onShareClick(position: Int) {
        if (!LoginManager.getInstance().restoreLogin()) {
            LoginManager.getInstance().startLogin(getContext())
            return
        }

        // An item without an id opens the share dialog with an empty id.
        val dialog = BottomShareDialog(getContext(), view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.id?:"")
        dialog.show(activity?.getSupportFragmentManager()!!, "")
    }

    override fun onVideoClick() {
        // Each tap flips between pause and resume, and manualPaused records the tap so that
        // onResume and drawer closing respect it.
        if (view!!.findViewById<VideoPlayView>(R.id.videoPlayer).isPlaying) {
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).pauseCurrentPlayer()
            manualPaused = true
        } else {
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).resumePlayback()
            manualPaused = false
        }
    }

    override fun onLongPress() {
        if (!LoginManager.getInstance().restoreLogin()) {
            LoginManager.getInstance().startLogin(getContext())
            return
        }

        // Opens the report dialog for the current item's id, using the fragment's context.
        ReportDialog(
            view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.id!!, context!!
        ).show()
    }

    override fun onDoubleTap(event: MotionEvent?) {
        // 检查登录状态
        if (!LoginManager.getInstance().restoreLogin()) {
            LoginManager.getInstance().startLogin(getContext())
            return
        }

        val productId = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.id.toString()
        val isLike = view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getItemModel()?.hasZan == 0

        if (isLike) {
            // Same like-or-cancel choice as onThumbUpClick, but the position is taken from the
            // player.
            viewModel.likeVideo(productId, view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getCurrentPosition())
        } else {
            viewModel.cancelLike(productId, view!!.findViewById<VideoPlayView>(R.id.videoPlayer).getCurrentPosition())
        }

        // The double-tap animation is shown whether the tap liked or cancelled.
        view!!.findViewById<VideoPlayView>(R.id.videoPlayer).showDoubleTapLike(event)
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Unlike loadVideos, this neither checks the network nor shows the loading animation or
        // disables the list.
        page = 0
        viewModel.loadRecommendVideos(10, 1)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(p: Int) {
        // p is passed on from the player in place of the 1 that the refresh paths send.
        page = 1
        viewModel.loadRecommendVideos(10, p) // 加载更多视频
    }
    
    /**
     * Left empty; the header callbacks trigger nothing here.
     */
    override fun onHeaderFinish() {
    }

    override fun onRefreshHeader(
        refreshLayout: RefreshHeader?,
        isDragging: Boolean,
        progress: Float,
        height: Int,
        maxDragHeight: Int,
        headerHeight: Int
    ) {
    }

    /**
     * Forwards the user id from the player as a _VideoSwitch event on the bus.
     */
    override fun VideoSwitch(userId: String) {
        // 用户切换
        RxBus.getDefault().post(_VideoSwitch(userId))
    }

    override fun VideoStart() {
    }

    /**
     * Scroll and exposure callbacks are accepted and ignored.
     */
    override fun onRecyclerViewScroll(isScroll: Boolean) {
    }

    override fun onVideoExposure(position: Int) {
    }
    
    // </editor-fold>
}
