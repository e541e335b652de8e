/*
 * Drives the find feed from FindViewModel. initData wires the FeedView's click and load-more
 * callbacks, then asks for page 1. Each list the view model posts hides the loading animation and
 * goes to setItems. setItems treats it as a refresh when pageNo is 1 and as an appended page
 * otherwise. The fragment's pause, resume and view teardown are passed on to the feed's player.
 */
package com.welravel.pixdaddy.find.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.model.VideoItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welravel.pixdaddy.base.BR
import com.welravel.pixdaddy.find.R
import com.welravel.pixdaddy.find.databinding.FragmentFindBinding
import com.welravel.pixdaddy.find.model.GameItem
import com.welravel.pixdaddy.find.model.toVideoItem
import com.welravel.pixdaddy.find.viewmodel.FindViewModel
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * 发现页: the game templates from the server, a page at a time, in a feed that plays each inline.
 */
@Route(path = "/find/Find")
class FindFragment : BaseFragment<FragmentFindBinding, FindViewModel>() {

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_find
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // A tapped row opens its detail, and reaching the end of the list asks for the next page.
        binding.feedAcFeedView.setup({ _, item, _ -> openDetail(item) }, { loadNextPage() })
        // pageNo is set to 1 before the first load, because onGameList reads it to tell a refresh
        // from an appended page.
        viewModel.pageNo = 1
        viewModel.loadGameList()
    }

    override fun initViewObservable() {
        // Observed with the view's lifecycle, so lists stop arriving once the view is destroyed.
        viewModel.gameListLiveData.observe(viewLifecycleOwner) { list -> onGameList(list) }
    }

    private fun onGameList(list: List<GameItem?>?) {
        binding.loadingLottie.cancelAnimation()
        binding.loadingLottie.visibility = View.GONE
        // Null entries are dropped before mapping, and a null list is passed on as null. After
        // page 1, FeedView takes a null or empty list as the end of paging.
        binding.feedAcFeedView.setItems(list?.filterNotNull()?.map { it.toVideoItem() }, viewModel.pageNo == 1)
    }

    /** loadGameList sends the view model's pageNo, so the next page is asked for by advancing it first. */
    private fun loadNextPage() {
        viewModel.pageNo++
        viewModel.loadGameList()
    }

    private fun openDetail(item: VideoItem) {
        // Navigates through ARouter without this fragment's context.
        ARouter.getInstance().build(FindDetailActivity.PATH)
            .withString(FindDetailActivity.KEY_GAME_TEMPLATE_ID, item.id)
            .navigation()
    }

    override fun onPause() {
        super.onPause()
        binding.feedAcFeedView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.feedAcFeedView.resume()
    }

    override fun onDestroyView() {
        // The feed's player is released before the view goes away.
        binding.feedAcFeedView.release()
        super.onDestroyView()
    }
}
