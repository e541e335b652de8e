/*
 * Hosts four material tabs, each backed by its own child list fragment, and swaps the matching
 * child into the container whenever a tab is picked. initData builds the children from the
 * "key_param_bean" argument, shows tab 1 and wires the four tab views to onClick. Both selection
 * getters read from whichever child is current, so they need initData to have run first.
 */
package com.welravel.pixdaddy.game.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.FragmentMaterialBinding
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.base.BR
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * @description 素材库
 */
@Route(path = "/game/MaterialFragment")
class MaterialFragment : BaseFragment<FragmentMaterialBinding, GameViewModel>(), View.OnClickListener {
    /**
     * Read from the arguments in initData. Its isSingle must be non-null, because every child is
     * created with it.
     */
    var paramsBean: ParamsBean? = null
    /**
     * Holds pageCount children in tab order. selectTab indexes this list directly, so it must stay
     * aligned with tabs 0 to 3.
     */
    val fragments = arrayListOf<Fragment>()
    var pageCount = 4
    /**
     * Because the counter starts at -1, the four children receive indices -1, 0, 1 and 2. Tab i
     * therefore shows the child built with index i minus 1; for example, tab 3 holds index 2.
     */
    var nextChildIndex = -1
    /**
     * Stays at -1 until the first selectTab call, so that call is never skipped by the same-tab
     * check.
     */
    var selectedTab = -1

    override fun initData() {
        super.initData()
        paramsBean = arguments?.getSerializable("key_param_bean") as ParamsBean
        fragments.clear()
        for (i in 0 until pageCount) {
            fragments.add(MaterialChildFragment.newInstance(nextChildIndex, paramsBean?.isSingle!!))
            nextChildIndex++
        }
        // Shows tab 1 as the starting page.
        selectTab(1)
        binding.tvRecent.setOnClickListener(this)
        binding.tvMine.setOnClickListener(this)
        binding.tvFight.setOnClickListener(this)
        binding.tvFestival.setOnClickListener(this)
    }

    /**
     * Expects tab to be in the range 0 to 3. Any other value leaves every tab unstyled and makes
     * fragments[tab] throw.
     */
    fun selectTab(tab: Int) {
        // Picking the current tab again does nothing, so it neither restyles the tabs nor replaces
        // the page.
        if (selectedTab == tab) return
        requireView().findViewById<TextView>(R.id.tv_recent).setBackgroundResource(if (tab == 0) R.drawable.shape_bg_vertical_tab_corner_8 else R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_mine).setBackgroundResource(if (tab == 1) R.drawable.shape_bg_vertical_tab_corner_8 else R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_fight).setBackgroundResource(if (tab == 2) R.drawable.shape_bg_vertical_tab_corner_8 else R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_festival).setBackgroundResource(if (tab == 3) R.drawable.shape_bg_vertical_tab_corner_8 else R.color.transparent)

        requireView().findViewById<TextView>(R.id.tv_recent).setTextColor(requireContext().resources.getColor(if (tab == 0) R.color.color_vertical_tab_text_selected else R.color.color_vertical_tab_text_unselected))
        requireView().findViewById<TextView>(R.id.tv_mine).setTextColor(requireContext().resources.getColor(if (tab == 1) R.color.color_vertical_tab_text_selected else R.color.color_vertical_tab_text_unselected))
        requireView().findViewById<TextView>(R.id.tv_fight).setTextColor(requireContext().resources.getColor(if (tab == 2) R.color.color_vertical_tab_text_selected else R.color.color_vertical_tab_text_unselected))
        requireView().findViewById<TextView>(R.id.tv_festival).setTextColor(requireContext().resources.getColor(if (tab == 3) R.color.color_vertical_tab_text_selected else R.color.color_vertical_tab_text_unselected))
        // Before initData fills the list, only the tab styling changes.
        if (fragments.isNotEmpty()) {
            val futurePage: Fragment = fragments[tab]
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.container, futurePage)
            // This commit variant does not throw if the fragment's state has already been saved,
            // but the swap can then be lost when the state is restored.
            transaction.commitAllowingStateLoss()
        }
        // Updated only after the swap, so the getters below read from the child that is now shown.
        selectedTab = tab
    }

    fun getSelectedImages(): ArrayList<String> {
        // The selection comes only from the visible tab's child, and anything picked in other tabs
        // is ignored. This fails if selectedTab is still -1.
        return (fragments[selectedTab] as MaterialChildFragment).getSelectedUrls()
    }

    fun getSelectedIds(): ArrayList<String> {
        return (fragments[selectedTab] as MaterialChildFragment).getSelectedIds()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_material
    }

    /**
     * Each tab view maps to its own index: recent is 0, mine is 1, fight is 2 and festival is 3.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_recent -> {
                selectTab(0)
            }
            R.id.tv_mine -> {
                selectTab(1)
            }
            R.id.tv_fight -> {
                selectTab(2)
            }
            R.id.tv_festival -> {
                selectTab(3)
            }
        }
    }
}
