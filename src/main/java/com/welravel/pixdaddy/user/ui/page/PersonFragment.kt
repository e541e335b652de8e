/*
 * Shows a user's profile page with a collapsing header, an edit button and two WorksFragment tabs,
 * all driven by the id passed in the "USER_ID" argument. initParam reads that id, and initData
 * then loads the user info through PersonViewModel, fades in the toolbar as the app bar collapses,
 * and builds the pager. A null or empty id sets the loading flag and shows the edit button, which
 * forwards the loaded user fields to "/set/editUserInfo". An RxBus _OpenDrawer subscription is
 * added in onActivityCreated and removed in onDestroy, and it reloads the user info whenever an
 * event with isOpen true arrives.
 */
package com.welravel.pixdaddy.user.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.appbar.AppBarLayout
import com.welravel.pixdaddy.base.contract._OpenDrawer
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.FragmentPersonBinding
import com.welravel.pixdaddy.user.ui.adapter.FragmentAdapter
import com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.welravel.pixdaddy.base.BR
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.base.BaseFragment
import kotlin.math.abs

@Route(path = "/user/Personal")
class PersonFragment : BaseFragment<FragmentPersonBinding, PersonViewModel>() {

    /**
     * Kept so onDestroy can remove the same Disposable; stays null until onActivityCreated runs.
     */
    var subscription: Disposable? = null

    /**
     * A null or empty value switches initData to the editable mode, with the loading flag set and
     * the edit button visible.
     */
    private var userId: String? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_person
    }

    override fun initData() {
        viewModel.isLoading.set(userId.isNullOrEmpty())
        viewModel.loadUserInfo(userId)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // fraction of the app bar that is collapsed
            val f: Float = (abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange)
            // With totalScrollRange 200 and offset -160, f is 0.8, so the toolbar is tinted and
            // the title shown; at offset -100, f is 0.5 and the toolbar goes transparent.
            if (f > 0.76) {
                setToolbarAlpha(f)
                binding.collapsedTitle.visibility = View.VISIBLE
            } else {
                binding.toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.collapsedTitle.visibility = View.GONE
            }
        })
        if (userId.isNullOrEmpty()) {
            binding.editInfoButton.visibility = View.VISIBLE
        } else {
            binding.editInfoButton.visibility = View.INVISIBLE
        }
        binding.drawerButton.setOnClickListener {
            // This post carries isOpen false, so this fragment's own subscriber does not reload on
            // it.
            RxBus.getDefault().post(_OpenDrawer(false))
        }
        binding.editInfoButton.setOnClickListener {
            if(binding.editInfoButton.visibility == View.GONE) return@setOnClickListener
            // Calling toString on the nullable sex gives the string "null" when no user is loaded,
            // and the tag list is sent as a JSON string.
            ARouter.getInstance().build("/set/editUserInfo")
                .withString("key_user_head", viewModel.userInfo.get()?.user?.avatar)
                .withString("key_user_name", viewModel.userInfo.get()?.user?.userName)
                .withString("key_user_sex", viewModel.userInfo.get()?.user?.sex.toString())
                .withString("key_user_birth", viewModel.userInfo.get()?.user?.birthday)
                .withString("key_user_tag", GsonUtils.toJson(viewModel.userInfo.get()?.userTags))
                .navigation()
        }
        // Titles pair by index with the fragments in setupViewPager, so their order must match
        // workType 0 then 1.
        setupViewPager(listOf("作品", "收藏"))
    }

    override fun initParam() {
        // Uses the same key that newInstance writes.
        userId=arguments?.getString("USER_ID")
    }


    private fun setupViewPager(titles: List<String>?) {
        val tabFragments: MutableList<Fragment> = ArrayList()
        // Both tabs share the profile's userId and differ only in workType.
        tabFragments.add(WorksFragment.newInstance(userId,0))
        tabFragments.add(WorksFragment.newInstance(userId,1))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = FragmentAdapter(childFragmentManager, tabFragments, titles)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only events with isOpen true refresh the profile, using the current userId.
        subscription = RxBus.getDefault().toObservable(_OpenDrawer::class.java).subscribe { event->
            if(event.isOpen){
                viewModel.loadUserInfo(userId)
            }
        }
        // Paired with RxSubscriptions.remove(subscription) in onDestroy.
        RxSubscriptions.add(subscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(subscription)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setToolbarAlpha(f: Float) {

        // The page colour from resources is the base, and the collapse fraction sets its alpha.
        val old = ContextCompat.getColor(context!!, R.color.color_page_toolbar)

        // Callers pass f above 0.76, so alpha is at least 193; for example, f 0.8 gives 204.
        val alpha=(f * 255).toInt()

        // alpha goes into the top byte of the colour
        val color: Int = old or (alpha shl 24)
        binding.toolbar.setBackgroundColor(color)
    }

    companion object {
        /**
         * Stores the id under "USER_ID" so initParam can read it back after the fragment is
         * created.
         */
        fun newInstance(userId: String?): PersonFragment {
            val fragment = PersonFragment()
            val args = Bundle()
            args.putString("USER_ID", userId)
            fragment.arguments = args
            return fragment
        }
    }
}
