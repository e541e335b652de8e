/*
 * Hosts the person page in this fragment's container and rebuilds it whenever the fragment resumes
 * or a _WorkRefresh event arrives over RxBus. Each rebuild creates a fresh PersonFragment and
 * replaces the previous one in the child fragment manager. The bus subscription is added once the
 * activity is created and removed on destroy.
 */
package com.welravel.pixdaddy.user.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravel.pixdaddy.base.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.welravel.pixdaddy.base.contract._WorkRefresh
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.FragmentMeBinding
import com.welravel.pixdaddy.user.ui.viewmodel.MeViewModel
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseFragment
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions

@Route(path = "/user/User")
class MeFragment : BaseFragment<FragmentMeBinding, MeViewModel>() {

    lateinit var personFragment:PersonFragment
    private var refreshSubscription: Disposable? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_me
    }

    override fun initData() {
        personFragment = PersonFragment.newInstance(null).also {
            // commitAllowingStateLoss lets the replace go through even when a refresh comes after
            // the state was saved.
            childFragmentManager.beginTransaction().replace(R.id.container, it)
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshSubscription = RxBus.getDefault().toObservable(_WorkRefresh::class.java).subscribe {
            // The profile edit screen posts this event on leaving, so the person page is rebuilt
            // afterwards.
            initData()
        }
        RxSubscriptions.add(refreshSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(refreshSubscription)
    }

    override fun onResume() {
        super.onResume()
        // Together with the refresh event, returning from the edit screen can cause two rebuilds
        // in a row.
        initData()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
