/*
 * Binds a list of video entries to rows built from a player layout. Each row shows the cover,
 * author, description, play count, avatar and like state. Rows are never recycled, and each row's
 * player is stopped when the row leaves the window. Taps on five child views go through
 * setClickListeners to onItemViewClick, which forwards them to the ItemButtonClickListener.
 * setItemClickListener must be called before rows bind, because bind attaches the tap handlers
 * only when a listener is already set.
 */
package com.welravel.pixdaddy.home.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.DeviceUtils
import com.welravel.netutil.module.VideoInfoBean
import app.media.KvStore
import com.welravel.pixdaddy.home.R
import com.tencent.liteav.demo.superplayer.ui.player.VideoBaseView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class VideoListAdapter constructor(context: Context, videoList: List<VideoInfoBean.VideoBean>) : RecyclerView.Adapter<VideoListAdapter.VideoElementHolder>(){
    /**
     * The empty list is replaced by the constructor argument in init.
     */
    private var videoList: List<VideoInfoBean.VideoBean> = ArrayList()
    private val context: Context
    /**
     * Set to whichever holder was created most recently; binding does not change it, so it follows
     * creation order, not which row is on screen.
     */
    var currentHolder: VideoElementHolder? = null
    private var itemClickListener:ItemButtonClickListener? = null

    interface ItemButtonClickListener{
        fun onAuthorNameClick()
        fun onAvatarClick()
        fun onThumbUpClick(position: Int)
        fun onPlayGameClick(position: Int)
        fun onShareClick(position: Int)
    }

    /**
     * Each non-null view gets a handler that captures the position it was bound with; null views
     * are skipped.
     */
    fun setClickListeners(holder:VideoElementHolder,position: Int,vararg views: View?) {
        for (v in views) {
            v?.let {
                it.setOnClickListener { onItemViewClick(it,this,position) }
            }
        }
    }

    companion object{
        /**
         * Dispatches by view id. Author and avatar taps carry no position, and views with other
         * ids are ignored.
         */
        private fun onItemViewClick(view: View, adapter: VideoListAdapter, position: Int){
            when(view.id){
                R.id.video_author_name -> if(adapter.itemClickListener != null){
                    adapter.itemClickListener?.onAuthorNameClick()
                }
                R.id.user_head_avatar -> if(adapter.itemClickListener != null){
                    adapter.itemClickListener?.onAvatarClick()
                }
                R.id.ll_thumb_up -> if(adapter.itemClickListener != null){
                    adapter.itemClickListener?.onThumbUpClick(position)
                }
                R.id.video_play_game -> if(adapter.itemClickListener != null){
                    adapter.itemClickListener?.onPlayGameClick(position)
                }
                R.id.iv_share_btn -> if(adapter.itemClickListener != null){
                    adapter.itemClickListener?.onShareClick(position)
                }
            }
        }
    }

    init {
        this.context = context
        this.videoList = videoList
    }

    override fun onBindViewHolder(holder: VideoElementHolder, position: Int) {
        holder.bind(videoList[position])
        // Keeps the holder out of the recycled pool, so a row's player view is never handed to
        // another position.
        holder.setIsRecyclable(false)
        // Rows bound before a listener is set keep no tap handlers until they bind again.
        if(itemClickListener != null){
            setClickListeners(holder,position,holder.authorName,
                holder.avatarImage,holder.thumbUpContainer,
                holder.playGameButton,holder.shareButton)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):VideoElementHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.shortplayer_vod_player_view, parent, false)
        currentHolder = VideoElementHolder(view)
        return currentHolder as VideoElementHolder
    }

    /**
     * Finds the row's player view by id and stops playback once the row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: VideoElementHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.itemRootView?.findViewById<View>(R.id.playerView) as VideoBaseView).stopForPlaying()
    }

    fun setItemClickListener(mItemBtnClick: ItemButtonClickListener) {
        itemClickListener = mItemBtnClick
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * Caches the row's child views once at creation; each is nullable because findViewById returns
     * null for an absent id.
     */
    class VideoElementHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView){
        var itemRootView:View? = itemView
        var authorName:TextView? = itemView.findViewById(R.id.video_author_name)
        var descText:TextView? = itemView.findViewById(R.id.video_info_desc)
        var playCountText:TextView? = itemView.findViewById(R.id.video_play_number)
        var avatarImage:ImageView? = itemView.findViewById(R.id.user_head_avatar)
        var thumbUpContainer:FrameLayout? = itemView.findViewById(R.id.ll_thumb_up)
        var shareButton:TextView? = itemView.findViewById(R.id.iv_share_btn)
        var thumbUpIcon:ImageView? = itemView.findViewById(R.id.img_thumb_up)
        var thumbLottie: LottieAnimationView? = itemView.findViewById(R.id.thumb_lottie)
        var thumbUpCount:TextView? = itemView.findViewById(R.id.thumb_up_number)
        var playGameButton:TextView? = itemView.findViewById(R.id.video_play_game)
        var coverImage:ImageView? = itemView.findViewById(R.id.iv_cover)

        fun bind( videoInfoBean: VideoInfoBean.VideoBean ){
            // The stored switch defaults to true when it has never been written.
            if (KvStore.getInstance().getBoolean("key_game_show_switch", true)) {
                playGameButton?.text = "创作"
            } else {
                playGameButton?.text = "PLAY"
            }

            // INVISIBLE hides the button on lead videos but keeps its space in the layout.
            playGameButton?.visibility = if (videoInfoBean.isLeadVideo == true) {
                View.INVISIBLE
            } else View.VISIBLE
            // Tablets load the cover without cropping; phones center-crop it.
            // DiskCacheStrategy.ALL caches both the source image and the transformed result.
            if(!TextUtils.isEmpty(videoInfoBean.productionPreviewImage)){
                if(DeviceUtils.isTablet()){
                    Glide.with(itemView.context).load(videoInfoBean.productionPreviewImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage!!)
                }else{
                    Glide.with(itemView.context).load(videoInfoBean.productionPreviewImage).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(coverImage!!)
                }
            }
            // An empty name or description leaves the view's current text as it is.
            if(!TextUtils.isEmpty(videoInfoBean.userName)){
                authorName?.text = "@${videoInfoBean.userName}"
            }

            if(!TextUtils.isEmpty(videoInfoBean.desc)){
                descText?.text = videoInfoBean.desc
            }

            // countPlay must be non-null here. 15600 shows "1.56w人使用".
            if(videoInfoBean.countPlay!! >= 10000){
                // The float division is not rounded: 12345 gives "1.2345w" and 10000 gives "1.0w".
                val result = videoInfoBean.countPlay!!.toFloat() / 10000
                playCountText?.text = "${result}w人使用"
            }else{
                // Counts below 10000 are shown unscaled, for example "9999人使用".
                playCountText?.text = "${videoInfoBean.countPlay}人使用"
            }


            if(!TextUtils.isEmpty(videoInfoBean.avatar)){
                val options = RequestOptions.circleCropTransform()
                Glide.with(itemView.context).load(videoInfoBean.avatar).apply(options).into(avatarImage!!)
            }

            // A null hasZan counts as 0 and shows the unliked icon; any non-zero value shows the
            // liked icon.
            thumbUpIcon!!.setBackgroundResource(if ((videoInfoBean.hasZan ?: 0) == 0) R.mipmap.home_thumb_up_unclick else R.mipmap.home_thumb_up_click)
            thumbUpCount?.text = videoInfoBean.countLike.toString()
        }
    }
}
