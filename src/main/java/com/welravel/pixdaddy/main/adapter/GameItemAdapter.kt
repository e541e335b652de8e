/*
 * Shows a list of game types as cards, each a preview image loaded by Glide with rounded corners
 * plus the game's name. The list is fixed at construction, and no method here swaps or refreshes
 * it. A tap first records a tracking event with the device id, app version, stored login user id
 * and the item's type. It then hands the item's name, URLs, id and type to the registered
 * listener. Until setOnItemViewClickListener is called, taps do nothing at all, not even tracking.
 */
package com.welravel.pixdaddy.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravel.pixdaddy.base.util.DensityUtils
import app.media.KvStore
import app.media.RoundedCornersTransformation
import app.track.EventTracker
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.welravel.netutil.module.GameTypeResult.GameTypeBean
import com.welravel.pixdaddy.main.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GameItemAdapter(context: Context, data: List<GameTypeBean>) :
    RecyclerView.Adapter<GameItemAdapter.GameHolder>() {


    private var gameTypes: List<GameTypeBean>;
    private var context: Context;
    private var itemClickListener: ItemClickListener? = null

    init {
        this.context = context
        gameTypes = data;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_game_item, parent, false)
        return GameHolder(rootView)
    }

    private fun onGameClick(position: Int, view: View) {
        if (itemClickListener != null) {
            EventTracker.trackWithParams(
                "EVENTTYPE_COUNT_CLICK_GAMETEMPLATE",
                "BUTTON",
                "CLICK",
                DeviceUtils.getUniqueDeviceId(),
                AppUtils.getAppVersionName(),
                KvStore.getInstance().decodeString("mmkv_login_userid", ""),
                mapOf("gameType" to gameTypes[position].type))

            // A null id is passed to the listener as an empty string.
            itemClickListener?.onGameSelected(gameTypes[position].name,gameTypes[position].previewUrl,gameTypes[position].resourceUrl,gameTypes[position].id ?: "",gameTypes[position].type)

        }

    }
    override fun onBindViewHolder(holder: GameHolder, position: Int) {
        holder.bind(gameTypes[position])
        // The position is captured at bind time, so the click reads the item at that index in
        // gameTypes.
        holder.itemView.setOnClickListener { v: View -> onGameClick(position , v) }
    }

    override fun getItemCount(): Int {
        return gameTypes.size
    }

    class GameHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        private var previewView: ImageView? = null
        private var nameView: TextView? = null
        private var requestOptions: RequestOptions? = null
        init {
            previewView = itemView.findViewById(R.id.iv_game_item)
            nameView = itemView.findViewById(R.id.game_name)
            // 8 dp converted to pixels for this screen's density, used as the corner radius.
            val radius =DensityUtils.dip2pxF(itemView.context, 8F)
            // A white placeholder shows while the image loads; the options are built once per
            // holder and reused for every bind.
            requestOptions = RequestOptions().placeholder(R.color.white).transform(
                RoundedCornersTransformation(itemView.context,radius).also {
                    it.setCornerFlags(true,true,false,false)}
            )

        }

        fun bind(game: GameTypeBean) {
            // previewView and requestOptions are set in init, so these !! assertions throw only if
            // the layout has no iv_game_item view.
            Glide.with(itemView.context).load(game.previewImage).apply(requestOptions!!).into(previewView!!)
            nameView?.text = game.name
        }
    }




    /**
     * 设置item单击事件监听器
     *
     */
    fun setOnItemViewClickListener(itemViewClickListener: ItemClickListener) {
        // Replaces any earlier listener; only one is kept.
        this.itemClickListener = itemViewClickListener
    }
    interface ItemClickListener {
        fun onGameSelected(gameName: String,previewUrl : String,resourceUrl : String,templateId : String,type: String);
    }

}
