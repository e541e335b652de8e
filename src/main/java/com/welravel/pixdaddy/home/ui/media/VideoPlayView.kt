/*
 * A vertical, page-snapping video feed: a RecyclerView with a PagerSnapHelper sits inside a
 * SmartRefreshLayout, and initView builds both. When scrolling settles on a new page, the scroll
 * listener plays that item. It attaches a PlayerManager player to the page's VideoBaseView and
 * hands the manager the preview URLs around it for preloading. Refresh and load-more gestures go
 * to a LoadMoreCallBack and set requesting; results return through sendDataMessage to a Handler
 * that replaces or extends videoList and clears requesting. Like state for the item at
 * currentPosition is stored in its VideoBean and mirrored into its view holder, and a double tap
 * plays an animation and forces a like.
 */
package com.welravel.pixdaddy.home.ui.media

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welravel.netutil.module.VideoInfoBean.VideoBean
import com.welravel.pixdaddy.home.R
import com.welravel.pixdaddy.home.ui.adapter.VideoListAdapter
import com.welravel.pixdaddy.home.ui.adapter.VideoListAdapter.VideoElementHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.liteav.demo.superplayer.ui.player.PlayerManager
import com.tencent.liteav.demo.superplayer.ui.player.VideoBaseView
import com.tencent.liteav.demo.superplayer.ui.player.VideoStatusListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VideoPlayView : RelativeLayout {
    private lateinit var listView: View
    private var snapHelper: PagerSnapHelper? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: VideoListAdapter? = null
    private var player: VideoBaseView? = null

    private var handler: Handler? = null
    /**
     * Kept from the constructor; initView and showDoubleTapLike inflate and build views with it.
     */
    private var context: Context
    /**
     * Set when a refresh or load-more is passed to the callback, and cleared only when the handler
     * processes a data message. Until then, further refresh or load-more gestures are finished at
     * once.
     */
    private var requesting: Boolean = false
    /**
     * Value of Message.arg1 that marks refresh results; loadMoreWhat (1) marks appended results.
     */
    private var refreshWhat = 0
    /**
     * Page number passed to onLoadMore; it is incremented before each load-more request and reset
     * to 1 when a refresh result arrives.
     */
    private var page = 1
    private var videoList: MutableList<VideoBean> = ArrayList()
    /**
     * Adapter position of the page now playing. A value of -1 means none, so the next idle scroll
     * starts playback even at position 0.
     */
    private var currentPosition: Int = -1
    /**
     * Size of the preview URL window given to PlayerManager on each play.
     */
    private val preloadCount = 3
    /**
     * Guards handler between sendDataMessage, which may run on any thread, and releasePlayer.
     */
    private val lock = Any()

    /**
     * 加载更多
     */
    private val loadMoreWhat = 1

    private var loadMoreListener: LoadMoreCallBack? = null
    private var statusListener: VideoStatusListener? = null

    /**
     * Results for either call must come back through sendDataMessage with 0 for refresh or 1 for
     * load-more; otherwise requesting stays true and later gestures are ignored.
     */
    interface LoadMoreCallBack {
        fun onLoadMore(page: Int)
        fun onRefresh()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * initView runs here, so the layout, adapter, handler and listeners all exist once
     * construction returns. The no-argument Handler binds to the constructing thread's looper.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.context = context
        initView()
    }

    /**
     * Looks up the holder bound at currentPosition and casts it; the cast throws when no holder is
     * laid out there.
     */
    private fun getItemViewHolder(): VideoElementHolder {
        val viewHolder =
            findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(
                currentPosition
            )
        return viewHolder as VideoListAdapter.VideoElementHolder
    }

    /**
     * The target view comes from the snapped child, not from position; with no snapped view this
     * throws. The work id and preload list are set on PlayerManager before the player for this
     * item's previewUrl is fetched and attached.
     */
    private fun playVideoAt(position: Int) {
        val view: View? = snapHelper?.findSnapView(layoutManager)
        player = view?.findViewById<VideoBaseView>(R.id.playerView)?:throw java.lang.NullPointerException()
        player?.setVideoStatusListener(statusListener)
        val downloadUrls = collectPreviewUrls(position, preloadCount)
        PlayerManager.getInstance(getContext()).setWorkId(videoList[position].id)
        PlayerManager.getInstance(getContext()).updateManager(downloadUrls)
        val vodPlayer = PlayerManager.getInstance(getContext()).getPlayer(
            videoList[position].previewUrl
        );
        player?.setTXVodPlayer(vodPlayer);
        player?.startPlay()
    }

    fun pauseCurrentPlayer() {
        player?.pausePlayer()
    }

    fun setListEnabled(enable: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refresh_view)?.setEnableRefresh(enable)
        findViewById<SmartRefreshLayout>(R.id.refresh_view)?.setEnableLoadMore(enable)
    }

    /**
     * Pending messages are removed and the handler is cleared under lock, so any later
     * sendDataMessage drops its data. Playback then stops and the shared manager's player is
     * released.
     */
    fun releasePlayer() {
        synchronized(
            lock
        ) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        player?.stopPlayer()
        PlayerManager.getInstance(getContext()).releasePlayer()
    }

    fun resumePlayback() {
        player?.startPlay()
    }

    /**
     * 获取点赞属性动画
     */
    private fun createFloatAnimator(
        view: View,
        property: String,
        fromVal: Float?,
        toVal: Float?,
        duration: Int,
        delay: Int
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, property, fromVal!!, toVal!!)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delay.toLong()
        animator.duration = duration.toLong()
        return animator
    }

    /**
     * May be called from any thread. The message is handled on the looper of the thread that
     * constructed this view. The lock with releasePlayer keeps a message from being sent after
     * the handler is dropped.
     */
    fun sendDataMessage(what: Int, dataList: List<VideoBean?>?) {
        val msg = Message()
        msg.arg1 = what
        msg.obj = dataList
        synchronized(
            lock
        ) {
            if (handler != null) {
                handler!!.sendMessage(msg)
            }
        }
    }

    /**
     * Returns early when liked equals the stored hasZan, so a repeated like does nothing.
     * Otherwise it writes the model first and then the visible holder.
     */
    fun updateLikeState(liked: Int, likeCount: Int) {
        //避免重复更新状态:仅更新与当前状态不同的情况
        val item = getItemModel()?:return
        if (item.hasZan != null && liked == item.hasZan!!) {
            return
        }

        item.hasZan = liked
        item.countLike = likeCount

        val viewHolder: VideoElementHolder = getItemViewHolder()
        // A value of 1 plays the thumb Lottie once and shows the clicked icon; any other value
        // only swaps the icon back.
        if (liked==1) {
            viewHolder.thumbLottie?.setAnimation("video_thumb_anim.json")
            viewHolder.thumbLottie?.loop(false)
            viewHolder.thumbLottie?.playAnimation()
            viewHolder.thumbUpIcon?.setImageResource(R.mipmap.home_thumb_up_click)
        } else {
            //不要把这里删了，关赞
            viewHolder.thumbUpIcon?.setImageResource(R.mipmap.home_thumb_up_unclick)
        }
        viewHolder.thumbUpCount?.text = likeCount.toString()
    }

    /**
     * Builds a 450x450 heart whose horizontal centre sits at the touch x and whose bottom edge
     * sits at the touch y. For example, a tap at (500, 900) gives margins left 275 and top 450.
     */
    fun showDoubleTapLike(ev: MotionEvent?) {
        // 双击点赞效果
        // 一、动画分为放大、缩小两个小动画，控制大小缩放的Animator
        if(ev==null)return
        val iconBig = ImageView(context)
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(450, 450)
        layoutParams.leftMargin = (ev.x - 225).toInt()
        layoutParams.topMargin = (ev.y - 450).toInt()
        iconBig.layoutParams = layoutParams
        iconBig.setImageResource(R.mipmap.double_tap_like)

        // 动画属性
        // AnimatorSet 控制整体缩放偏移渐变
        val thumbAnim = AnimatorSet()
        val scaleXMax = 2f
        val scaleYMax = 2f
        val scaleXMin = 0.9f
        val scaleYMin = 0.9f
        val translateYStart = 0f
        val translateYEnd = -600f
        val alphaIn = 1f
        val alphaOut = 0f
        // 放大属性
        val animatorInScaleX =  createFloatAnimator(iconBig, "scaleX", scaleXMax, scaleXMin, 100, 0)
        val animatorInScaleY =  createFloatAnimator(iconBig, "scaleY", scaleYMax, scaleYMin, 100, 0)
        val animatorInAlpha = createFloatAnimator(iconBig, "alpha", alphaOut, alphaIn, 100, 0)
        // 缩小属性
        val animatorOutScaleX = createFloatAnimator(iconBig, "scaleX", scaleXMin, 1f, 50, 150)
        val animatorOutScaleY = createFloatAnimator(iconBig, "scaleY", scaleYMin, 1f, 50, 150)
        // 上移属性
        val animatorMoveY =
            createFloatAnimator(iconBig, "translationY", translateYStart, translateYEnd, 800, 400)
        val animatorAlphaOut =
            createFloatAnimator(iconBig, "alpha", alphaIn, alphaOut, 300, 400)
        val animatorScaleOutX = createFloatAnimator(iconBig, "scaleX", 1f, 3f, 700, 400)
        val animatorScaleOutY = createFloatAnimator(iconBig, "scaleY", 1f, 3f, 700, 400)

        // 动画组装
        thumbAnim.play(animatorInScaleX).with(animatorInScaleY)
            .with(animatorInAlpha)
            .with(animatorOutScaleX).with(animatorOutScaleY)
            .with(animatorMoveY).with(animatorAlphaOut)
            .with(animatorScaleOutX).with(animatorScaleOutY)
        // All animators start together, and their delays stagger them. For 0–100 ms the heart pops
        // from 2x to 0.9x and fades in, and for 150–200 ms it settles to 1x. From 400 ms it rises
        // 600 px and grows to 3x, and it is fully faded by 700 ms. The set ends at 1200 ms.
        thumbAnim.start()

        // Removes the heart when the set ends, so each double tap adds a temporary child only.
        thumbAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                removeViewInLayout(iconBig)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        // 布局中添加小的UI
        addView(iconBig)

        // 点赞成功后，更新当前Item点赞信息
        toggleLike(true)
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Returns null for an empty list, and also when currentPosition is -1 or out of range, because
     * the index exception is swallowed.
     */
    fun getItemModel(): VideoBean?{
        try {
            if(videoList.size==0)return null
            return videoList[currentPosition]
        }catch (e:Exception){}
        return null
    }

    fun setOnItemBtnClick(onItemBtnClick: VideoListAdapter.ItemButtonClickListener) {
        adapter?.setItemClickListener(onItemBtnClick)
    }

    fun setOnLoadMoreListener(onLoadMoreCallBack: LoadMoreCallBack) {
        this.loadMoreListener = onLoadMoreCallBack
    }

    fun setOnRefreshListener(listener: VideoStatusListener) {
        statusListener = listener
    }

    /**
     * Both refresh callbacks finish the gesture at once when the list is empty or no request can
     * be made, so the header or footer never hangs.
     */
    fun setupListeners() {
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (videoList.isEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
                    return
                }
                if (loadMoreListener != null && !requesting) {
                    loadMoreListener?.onRefresh()
                    requesting = true
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (videoList.isEmpty() || requesting) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore()
                    return
                }
                // The page is advanced before the listener check, so the count rises even when no
                // listener is set.
                page++
                if (loadMoreListener != null) {
                    loadMoreListener?.onLoadMore(page)
                    requesting = true
                }
            }
        })

        findViewById<RecyclerView>(R.id.recycler).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (videoList.isEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore()
                    return
                }

                //停止滑动时候再播放
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Picks the page the snap helper centred. Comparing it with currentPosition
                    // keeps a re-settle on the same page from restarting playback. The status
                    // listener hears the new item's userId before play starts.
                    val snapView = snapHelper!!.findSnapView(layoutManager)!!
                    val pos = recyclerView.getChildAdapterPosition(snapView)
                    //解决重复播放的问题
                    if (currentPosition != pos) {
                        statusListener?.VideoSwitch(videoList[pos].userId)
                        playVideoAt(pos)
                        currentPosition = pos

                    }
                }
            }

            // At either end of the list, every scroll callback runs the idle branch; the
            // currentPosition check keeps this from replaying the same item.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val canScrollDown = recyclerView.canScrollVertically(1) // 返回false表示不能往下滑动，即代表到底部了；
                val canScrollUp = recyclerView.canScrollVertically(-1) // 返回false表示不能往上滑动，即代表到顶部了；
                if (!canScrollDown || !canScrollUp) {
                    onScrollStateChanged(
                        recyclerView,
                        RecyclerView.SCROLL_STATE_IDLE
                    )
                }
            }
        })
    }

    /**
     * The snap helper is attached before the layout manager and adapter are set. The Handler and
     * the listeners are also created here, so this must run once per view.
     */
    private fun initView() {
        listView = LayoutInflater.from(context).inflate(R.layout.layout_video_list, null)
        addView(listView)
        snapHelper = PagerSnapHelper() //分页
        snapHelper!!.attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler))
        adapter = VideoListAdapter(context, videoList)
        layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).setRecycledViewPool(RecyclerView.RecycledViewPool())
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        layoutManager?.scrollToPosition(0)
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // A refresh result clears the list and resets paging before the new items are
                // appended.
                if (msg.arg1 == refreshWhat) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh(500)
                    videoList.clear()
                    page = 1
                } else if (msg.arg1 == loadMoreWhat) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore(500)
                }
                videoList.addAll(msg.obj as MutableList<VideoBean>)
                // A refresh replaces the list and starts the paging over; a load-more appends.
                adapter?.notifyDataSetChanged()
                // Resetting currentPosition to -1 lets the next idle scroll play position 0 again,
                // even if the list was already at the top.
                if (msg.arg1 == refreshWhat) {
                    currentPosition = -1
                    findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(0)
                }
                // Cleared for both kinds of result, which reopens refresh and load-more.
                requesting = false
            }
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableScrollContentWhenLoaded(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableOverScrollBounce(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableOverScrollDrag(false)
        // Load-more then happens only through the pull gesture, never automatically at the list
        // end.
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableAutoLoadMore(false)
        setupListeners()
    }

    /**
     * Returns up to preloadCount URLs, starting one before playIndex, shifted back near the end
     * and clamped at 0. With 10 items: play 5 gives 4,5,6; play 0 gives 0,1,2; play 9 gives 7,8,9.
     * With 2 items, play 1 gives 0,1.
     */
    private fun collectPreviewUrls(playIndex: Int, preloadCount: Int): MutableList<String> {
        var playIndex = playIndex
        playIndex--
        // 超出总数量需要将起始下标向前移
        var urls: MutableList<String> = java.util.ArrayList()
        if (playIndex + preloadCount > videoList.size) {
            playIndex = videoList.size - preloadCount
        }
        if (playIndex < 0) playIndex = 0
        var count = 0
        var i = playIndex
        while (i < videoList.size && count < preloadCount) {
            // A null previewUrl becomes an empty entry, so each URL stays at its item's offset in
            // the window.
            urls.add(if (videoList[i].previewUrl == null) "" else videoList[i].previewUrl!!)
            count++
            i++
        }
        return urls
    }

    /**
     * player 控制方法
     */
    val isPlaying: Boolean
        get() = if (player != null) {
            player?.isPlaying!!
        } else {
            false
        }

    /**
     * 更改当前点赞状态
     *
     * @param forceLike 为 true 时直接设为点赞
     */
    fun toggleLike(forceLike: Boolean) {
        //根据当前状态 切换
        val item = getItemModel()?:return
        // Example: with hasZan 0 and countLike 5, this computes liked 1 and count 6. With
        // forceLike on an item already at hasZan 1, it computes count+1, but updateLikeState
        // returns early and nothing changes.
        val liked = if (forceLike || item.hasZan != 1) 1 else 0
        val likeCount = (item.countLike?:0) + if(liked==1)1 else -1
        updateLikeState(liked, likeCount)
    }

    /**
     * Same effect as pauseCurrentPlayer; it pauses only the player attached by the last
     * playVideoAt.
     */
    fun pausePlayback() {
        player?.pausePlayer()
    }
}
