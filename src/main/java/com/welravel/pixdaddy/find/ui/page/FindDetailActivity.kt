/*
 * Loads one template by the id in its intent. When the view model posts the detail, the page fills
 * the header, builds the description from its parts, starts the video and lists the
 * recommendations. The activity uses its own FeedVideoController instance, not the feed's shared
 * one. initData creates a FeedPlayerView, wires it to that controller and only then sends the
 * request. The lifecycle and the scroll-stop listener pause and resume through the controller,
 * onDestroy releases it, and tapping a recommendation routes to this same page with the new id.
 */
package com.welravel.pixdaddy.find.ui.page

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.model.VideoItem
import app.feed.player.FeedVideoController
import app.feed.player.callback.PlayItemListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.welravel.pixdaddy.base.BR
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.find.R
import com.welravel.pixdaddy.find.databinding.ActivityFindDetailBinding
import com.welravel.pixdaddy.find.model.GameDetailModel
import com.welravel.pixdaddy.find.model.toVideoItem
import com.welravel.pixdaddy.find.ui.feed.feeddetailview.FeedDetailAdapter
import com.welravel.pixdaddy.find.ui.feed.feedlistview.NestedScrollStateView
import com.welravel.pixdaddy.find.ui.feed.player.FeedPlayerView
import com.welravel.pixdaddy.find.viewmodel.FindDetailViewModel

/**
 * A game template's detail: its video, counts, description, play and create, and the recommended templates,
 * each of which opens its own detail.
 */
@Route(path = FindDetailActivity.PATH)
class FindDetailActivity : AppBaseActivity<ActivityFindDetailBinding, FindDetailViewModel>() {

    companion object {
        const val PATH = "/find/FindDetail"
        /**
         * The extra that carries the template id, both from the feed and from one detail to the
         * next.
         */
        const val KEY_GAME_TEMPLATE_ID = "gameTemplateId"
    }

    /**
     * A new instance, separate from the FeedVideoController.getInstance() the feed uses.
     */
    private val playerManager = FeedVideoController()
    private val recommendAdapter = FeedDetailAdapter()
    /**
     * Assigned in initData; showDetail relies on it.
     */
    private lateinit var playerView: FeedPlayerView

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_find_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        binding.ivBack.setOnClickListener { finish() }
        // The player view is created and wired before loadDetail is sent.
        playerView = FeedPlayerView(this)
        playerView.setFeedPlayerManager(playerManager)
        binding.flPlayerContainer.addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recommendAdapter.clickListener = PlayItemListener { item, _ -> openDetail(item) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the outer scroll view moves the whole page, recommendations
        // included.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = recommendAdapter
        // The video pauses while scrolled out of sight, and plays again when scrolled back.
        binding.nestedScrollView.setOnScrollListener(object : NestedScrollStateView.OnScrollStopListener {
            override fun onScrollStopped(State: Int, curScrollY: Int) {
                // Example: with the player container's bottom at 600 pixels, stopping at scroll
                // 600 or more pauses, and stopping at 599 resumes. The check runs only when
                // scrolling stops.
                if (curScrollY >= binding.flPlayerContainer.bottom) playerManager.pause() else playerManager.resume()
            }
        })
        viewModel.loadDetail(intent.getStringExtra(KEY_GAME_TEMPLATE_ID) ?: "")
    }

    override fun initViewObservable() {
        viewModel.detailLiveData.observe(this) { detail -> showDetail(detail) }
    }

    private fun showDetail(detail: GameDetailModel?) {
        // A null detail leaves the page as it was.
        if (detail == null) {
            return
        }
        binding.tvTitle.text = detail.name
        binding.tvPlayCount.text = detail.countPlay.toString()
        binding.tvFavoriteCount.text = detail.countCollect.toString()
        binding.tvDesc.text = detail.desc
        // Parts are appended in order. A part typed "image" becomes an ImageView loaded by Glide,
        // and any other type shows its content as text.
        detail.detailArray?.forEach { part ->
            if (part.type == "image") {
                val image = ImageView(this)
                // adjustViewBounds lets the image keep its aspect ratio inside the container.
                image.adjustViewBounds = true
                binding.llDesContainer.addView(image)
                Glide.with(this).load(part.content).into(image)
            } else {
                val text = TextView(this)
                text.text = part.content
                binding.llDesContainer.addView(text)
            }
        }
        val item = detail.toVideoItem()
        binding.playCreateView.setVideoModel(item)
        playerView.setVideoUrl(item.videoUrl)
        // Position 0 stands for this page's single video; play attaches the view to the page's
        // controller.
        playerView.play(0)
        // A null recommendation list is passed to the adapter as null.
        recommendAdapter.items = detail.recommendGameTemplateList?.map { it.toVideoItem() }
        recommendAdapter.notifyDataSetChanged()
    }

    private fun openDetail(item: VideoItem) {
        // Routes by PATH to this same activity, carrying the tapped item's id.
        ARouter.getInstance().build(PATH).withString(KEY_GAME_TEMPLATE_ID, item.id).navigation(this)
    }

    override fun onPause() {
        super.onPause()
        playerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        playerManager.resume()
    }

    override fun onDestroy() {
        // The controller is released before super.onDestroy.
        playerManager.release()
        super.onDestroy()
    }
}
