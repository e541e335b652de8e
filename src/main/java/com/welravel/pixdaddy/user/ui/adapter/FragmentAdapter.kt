/*
 * Feeds a fixed list of fragments and optional titles to a ViewPager and forces each page to be
 * rebuilt. getItemPosition reports every page as gone, so a data change makes the pager
 * instantiate pages again. instantiateItem first removes any fragment found under a tag built by a
 * reflective call into FragmentPagerAdapter. That removal is committed synchronously before the
 * superclass creates or restores the page.
 */
package com.welravel.pixdaddy.user.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>?,
    titles: List<String>?
) :
    FragmentStatePagerAdapter(fm) {

    private var fragments: List<Fragment>?
    private var fragmentManager: FragmentManager
    private var titles: List<String>?

    override fun getCount() = fragments!!.size

    override fun getItem(i: Int): Fragment = fragments!![i]

    /**
     * Titles are optional per page: with three fragments and two titles, position 2 gets an empty
     * title, as does every page when titles is null.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (titles != null && titles!!.size > position) {
            titles!![position]
        } else {
            ""
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position < count) {
            destroyFragment(container, position)
        }
        return super.instantiateItem(container, position)
    }

    // 移除该位置上已存在的 Fragment，使其重新创建
    private fun destroyFragment(container: ViewGroup, position: Int) {
        val tag = getFragmentTag(container.id, position)
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            return
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
        // Runs the removal immediately, so it has finished before instantiateItem hands over to
        // the superclass.
        fragmentManager.executePendingTransactions()
    }

    // 通过反射调用 FragmentPagerAdapter.makeFragmentName 生成 Fragment 的 tag，失败时返回空串
    private fun getFragmentTag(viewId: Int, position: Int): String {
        var tag = ""
        try {
            val makeFragmentName =
                FragmentPagerAdapter::class.java.getDeclaredMethod(
                    "makeFragmentName",
                    java.lang.Integer.TYPE,
                    java.lang.Long.TYPE
                )
            makeFragmentName.isAccessible = true
            tag = makeFragmentName.invoke(
                this,
                viewId,
                position.toLong()
            ) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tag
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    init {
        fragmentManager = fm
        this.fragments = fragments
        this.titles = titles
    }
}
