/*
 * Shows a paged list of one user's works, in one of three lists picked by an integer type.
 * newInstance stores the user id and type as arguments. initParam reads them back and maps the
 * type to a list name for the adapter. initData builds the adapter over a list the fragment owns,
 * resets the view model's paging and starts the first load. Each page the view model publishes to
 * workList is appended to that list by the observer, and load-more raises the page number before
 * asking again. An empty first page swaps the list for an empty view whose picture and text depend
 * on the type.
 */
package com.welravel.pixdaddy.user.ui.page

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravel.pixdaddy.base.BR
import com.welravel.pixdaddy.base.util.DensityUtils
import com.welravel.netutil.module.WorkBean
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.FragmentPersonWorksBinding
import com.welravel.pixdaddy.user.ui.adapter.WorksAdapter
import com.welravel.pixdaddy.user.ui.viewmodel.WorkViewModel
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * 个人页面所有作品列表页
 */
class WorksFragment : BaseFragment<FragmentPersonWorksBinding, WorkViewModel>() {
    /**
     * Read from arguments in initParam; it is null when no id was passed.
     */
    private var userId:String? = null
    /**
     * Created in initData and handed to WorksAdapter as the same instance, so rows the observer
     * appends here match the positions given to notifyItemRangeInserted.
     */
    private lateinit var workList:ArrayList<WorkBean>
    /**
     * Only 0, 1 and 2 get their own list name and empty view; any other value is treated as 0 when
     * choosing the list name.
     */
    private var workType = 0
    private var adapter : WorksAdapter?=null
    /**
     * initData asserts this is non-null, so initParam must have run first; after initParam it
     * always holds one of three names.
     */
    private var listType: String? = ""

    companion object {
        /**
         * A null or empty userId is stored as given; initData passes its emptiness to WorksAdapter
         * as a boolean.
         */
        fun newInstance(userId:String?, workType:Int): WorksFragment {
            // These keys must match the ones initParam reads, or the fragment falls back to a null
            // id and type 0.
            val bundle = Bundle().apply {
                putString("USER_ID",userId)
                putInt("WORK_TYPE",workType)
            }
            val fragment = WorksFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_person_works
    }

    override fun initParam() {
        userId = arguments?.getString("USER_ID")
        // getInt gives 0 for a missing key, and the elvis covers a fragment with no arguments at
        // all.
        workType = arguments?.getInt("WORK_TYPE") ?: 0
        // For example, type 1 gives "collections", and an unknown type such as 5 gives
        // "productions".
        listType = when (workType) {
            0 -> "productions"
            1 -> "collections"
            2 -> "history"
            else -> "productions"
        }
    }

    override fun initData() {
        workList = ArrayList<WorkBean>()
        // context!! throws if the fragment is not attached. The trailing lambda is a callback that
        // WorksAdapter decides when to call. For types 0 and 1 it hides the list and shows the
        // empty view with that type's picture, text and top margin.
        adapter =  WorksAdapter(context!!, workList, listType!!, userId.isNullOrEmpty()) {
            binding.layoutEmptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            when(workType){
                0-> {
                    binding.ivEmpty.setBackgroundResource(R.mipmap.image_empty_work)
                    binding.tvEmpty.setText("还没有创建过作品哦～")
                    val layoutParams = binding.layoutEmptyView.layoutParams
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(layoutParams)
                    // The top margin is 132 dp, converted to pixels by DensityUtils. Type 1 below
                    // uses 66 dp.
                    marginLayoutParams.setMargins(
                        0,
                        DensityUtils.dp2px(context, 132f),
                        0,
                        0
                    )
                }

                1-> {
                    binding.ivEmpty.setBackgroundResource(R.mipmap.image_empty_collect)
                    binding.tvEmpty.setText("收藏的箱子空空如也")
                    val layoutParams = binding.layoutEmptyView.layoutParams
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(layoutParams)
                    marginLayoutParams.setMargins(
                        0,
                        DensityUtils.dp2px(context, 66f),
                        0,
                        0
                    )
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Each load-more bumps viewModel.pageNo before the request, so the next call asks for the
        // following page.
        binding.refreshLayout.setOnLoadMoreListener {
            // For example, after the first page pageNo goes from 1 to 2, and the request then asks
            // for page 2.
            viewModel.pageNo += 1
            viewModel.loadWorkList()
        }

        // listType and userId must be set on viewModel before the first loadWorkList call. A view
        // rebuilt over a surviving view model starts its fresh list over at page 1, and the page
        // the view model kept is not replayed into it.
        viewModel.listType = workType
        viewModel.userId = userId
        viewModel.pageNo = 1
        // Because the value is cleared before observe is called, the observer's first delivery is
        // null, and the null check below skips it.
        viewModel.workList.value = null
        viewModel.loadWorkList()

        viewModel.workList.observe(viewLifecycleOwner,{
            // This runs on every delivery, including null ones, so the load-more spinner always
            // stops once the view model answers.
            binding.refreshLayout.finishLoadMore()

            if (viewModel.workList.value != null) {
                // An empty page on a later load keeps the rows already shown; the empty view
                // appears only when viewModel.pageNo is 1.
                if(viewModel.workList.value!!.list.isNullOrEmpty()){
                    // Once any empty page arrives, load-more is switched off and no further pages
                    // are requested from this view.
                    binding.refreshLayout.setEnableLoadMore(false)
                    if (viewModel.pageNo == 1) {//本来就是空
                        binding.layoutEmptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        when(workType){
                            0-> {
                                binding.ivEmpty.setBackgroundResource(R.mipmap.image_empty_work)
                                binding.tvEmpty.setText("还没有创建过作品哦～")
                                val layoutParams = binding.layoutEmptyView.layoutParams
                                val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                                    ?: ViewGroup.MarginLayoutParams(layoutParams)
                                marginLayoutParams.setMargins(
                                    0,
                                    DensityUtils.dp2px(context, 132f),
                                    0,
                                    0
                                )
                            }

                            1-> {
                                binding.ivEmpty.setBackgroundResource(R.mipmap.image_empty_collect)
                                binding.tvEmpty.setText("收藏的箱子空空如也")
                                val layoutParams = binding.layoutEmptyView.layoutParams
                                val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                                    ?: ViewGroup.MarginLayoutParams(layoutParams)
                                marginLayoutParams.setMargins(
                                    0,
                                    DensityUtils.dp2px(context, 66f),
                                    0,
                                    0
                                )
                            }

                            2-> {
                                binding.ivEmpty.setBackgroundResource(R.mipmap.image_empty_history)
                                binding.tvEmpty.setText("什么都没看过呢")
                                // The history list centers its empty view instead of setting a top
                                // margin.
                                binding.layoutEmptyView.gravity = Gravity.CENTER
                            }
                        }
                    }
                }else {
                    binding.layoutEmptyView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // The new rows are inserted after the existing ones. With 20 rows shown and a
                    // page of 10, the range starts at 20 with a count of 10, covering positions 20
                    // to 29.
                    val startPosition = workList.size
                    val itemCount = viewModel.workList.value!!.list.size
                    workList.addAll(viewModel.workList.value!!.list)
                    adapter?.notifyItemRangeInserted(startPosition,itemCount)
                }
            }

        })
    }

    override fun initVariableId(): Int {
        // The id of the layout's data-binding variable that receives the view model.
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
