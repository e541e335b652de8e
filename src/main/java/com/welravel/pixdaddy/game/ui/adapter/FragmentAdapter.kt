/*
 * Pages a caller-supplied list of fragments and titles in a ViewPager on top of
 * FragmentStatePagerAdapter. Page tags come from FragmentPagerAdapter through reflection, and
 * removal goes through the same fragmentManager handed to the base class.
 */
package com.welravel.pixdaddy.game.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * fragment adapter
 * getItemPosition 返回 POSITION_NONE；instantiateItem 中先 remove 掉对应位置的 fragment，
 * 再调用 super 的 instantiateItem 重新生成一个新的 Fragment。
 */
class FragmentAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>?,
    private val titles: List<String?>?
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * @param viewId     fragment viewpager container id,fragment的父容器，viewpager的android:id
     * @param viewPostId fragment position,fragment对应position
     * @return String
     */
    private fun getFragmentTag(viewId: Int, viewPostId: Int): String {
        var fragmentTag: String = ""
        try {
            // makeFragmentName is a private static method of FragmentPagerAdapter, so it is
            // reached by reflection. Because the method is static, invoke ignores the receiver,
            // and the Int position is widened to the long parameter.
            val makeFragmentName = FragmentPagerAdapter::class.java.getDeclaredMethod(
                "makeFragmentName",
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType
            )
            makeFragmentName.isAccessible = true
            fragmentTag = makeFragmentName.invoke(this, viewId, viewPostId) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragmentTag
    }

    private fun removeFragment(container: ViewGroup, position: Int) {
        //参数1，viewPager的id;位置
        val tag: String = getFragmentTag(container.id, position)
        val fragment: Fragment = fragmentManager.findFragmentByTag(tag)?: return
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.remove(fragment)
        beginTransaction.commit()
        // Runs the removal immediately, so it has finished before super.instantiateItem adds the
        // new page's fragment.
        fragmentManager.executePendingTransactions()
    }

    override fun getCount(): Int {
        return fragments!!.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns an empty title when titles is null or shorter than the page list. For example,
        // with 2 titles, position 2 gets an empty title.
        return if (titles != null && titles.size > position) titles[position] else ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position < count) {
            removeFragment(container, position)
        }
        return super.instantiateItem(container, position)
    }
}
