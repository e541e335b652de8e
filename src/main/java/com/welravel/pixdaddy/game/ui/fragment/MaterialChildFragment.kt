/*
 * Shows one material category in a five-column grid, fed by GameViewModel. Type -1 loads a cached
 * list in one go, and every other type loads server pages, moving pageNum forward on each
 * load-more. Selections live in MaterialChildAdapter, and delete joins the selected ids for
 * deleteMaterials. A successful delete, or a return from the photo picker, runs setupList again,
 * which rebuilds the adapter and reloads from page 1. One LoadingDialog is reused by every
 * showDialog call and closed when results arrive.
 */
package com.welravel.pixdaddy.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.CacheMaterialBean
import com.welravel.netutil.module.MaterialBean
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.FragmentMaterialChildBinding
import com.welravel.pixdaddy.game.ui.adapter.MaterialChildAdapter
import com.welravel.pixdaddy.game.ui.page.PickPhotoActivity
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.game.ui.widget.WrapContentGridLayoutManager
import com.welravel.pixdaddy.base.BR
import app.dialog.LoadingDialog
import type.PostType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * 素材（元素）/单个类型
 */
class MaterialChildFragment : BaseFragment<FragmentMaterialChildBinding, GameViewModel>() {
    companion object FragmentFactory {
        /**
         * The argument keys must match the ones read back in initData.
         */
        fun newInstance(type: Int, isSingle: Boolean): MaterialChildFragment {
            val args = Bundle()
            args.putInt("MATERIAL_TYPE", type)
            args.putBoolean("is_single", isSingle)
            val fragment = MaterialChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: MaterialChildAdapter? = null
    private var materialList: ArrayList<CacheMaterialBean> = arrayListOf()
    /**
     * This is null only when the fragment has no arguments. A missing key reads as 0 through
     * Bundle.getInt's default.
     */
    private var materialType: Int? = 0
    /**
     * setupList sets this to 0 for type 0 and to 1 for types other than 0 and -1. The cache type
     * leaves it unchanged.
     */
    private var filterType: Int? = 0
    private var loadingDialog: LoadingDialog? = null
    private var isSingle: Boolean? = true

    /**
     * 获取被选择的图片地址
     */
    fun getSelectedUrls(): ArrayList<String> {
        // This returns a fresh empty list before setupList has created the adapter.
        return adapter?.selectedUrls ?: arrayListOf()
    }

    /**
     * 获取被选择的图片ID
     */
    fun getSelectedIds(): ArrayList<String> {
        return adapter?.selectedIds ?: arrayListOf()
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_material_child
    }

    override fun initData() {
        super.initData()
        materialType = arguments?.getInt("MATERIAL_TYPE")
        isSingle = arguments?.getBoolean("is_single")
        // The first load starts before the observers are attached. LiveData still hands over its
        // latest value once the fragment is active.
        setupList()
        binding.tvAddElement.setOnClickListener { onCameraClick(it) }
        binding.materialRefresh.setOnLoadMoreListener { onRefresh(it) }
        binding.tvDeleteElement.setOnClickListener { onConfirmClick(it) }
        // Only the cache type (-1) fills cacheMaterials. The paged types report through
        // materialData.
        viewModel.cacheMaterials.observe(this@MaterialChildFragment, { onMaterialsLoaded(it) })
        viewModel.deleteFinished.observe(this@MaterialChildFragment, { onDeleteFinished(it) })
        viewModel.materialData.observe(this@MaterialChildFragment, { onMaterialPageLoaded(it) })
    }

    /**
     * 上拉下拉刷新
     */
    private fun onRefresh(it: RefreshLayout?) {
        // pageNum lives in the shared view model, and it is raised before the request so that the
        // load fetches the next page.
        viewModel.pageNum += 1
        viewModel.loadMaterialList(materialType!!, filterType!!)
    }

    /**
     * 确认移除素材
     */
    private fun onConfirmClick(v: View?) {
        val sBuilder = SpannableStringBuilder()
        if (getSelectedIds().isNotEmpty()) {
            // Joins the ids with commas, leaving the comma off at the last index of the selected
            // urls. With equal counts, ids 3, 7 and 9 give "3,7,9".
            getSelectedIds().forEachIndexed { index, s: String ->
                if (index == getSelectedUrls().size - 1) {
                    sBuilder.append(s)
                } else {
                    sBuilder.append("$s,")
                }
            }
        }
        // With nothing selected the builder stays empty, so the user gets a toast and no request
        // is sent.
        if (TextUtils.isEmpty(sBuilder)) {
            ToastUtils.showShort("请先选择元素")
            return
        }
        showDialog("请稍后...")
        // The second argument is 0 for the cache type and 2 for every other type.
        viewModel.deleteMaterials(
            sBuilder.toString(),
            if (materialType == -1) {
                0
            } else {
                2
            }
        )
    }

    /**
     * Results are appended to the grid. An empty result hides the list and the delete button and
     * shows the empty view instead.
     */
    private fun onMaterialsLoaded(materials: List<CacheMaterialBean>) {
        dismissDialog()
        if (materials.isNotEmpty()) {
            // materialList is the list handed to the adapter in setupList, so the adapter is told
            // to redraw after the append.
            materialList.addAll(materials)
            adapter?.notifyDataSetChanged()
        } else {
            binding.noMaterialView.visibility = View.VISIBLE
            binding.materialRefresh.visibility = View.GONE
            binding.tvDeleteElement.visibility = View.GONE
        }
    }

    /**
     * 删除完成回调
     */
    private fun onDeleteFinished(it: Boolean?) {
        // Only true triggers a reload. False or null leaves the screen as it is.
        if (it == true) {
            dismissDialog()
            // setupList clears the list, resets pageNum to 1 and fetches the first page again.
            setupList()
        }
    }

    /**
     * 加载完成回调
     */
    private fun onMaterialPageLoaded(bean: MaterialBean) {
        dismissDialog()
        // Page 1 comes from setupList and not from a load-more gesture, so only later pages end
        // the load-more animation.
        if (viewModel.pageNum != 1) {
            binding.materialRefresh.finishLoadMore()
        }
        // The offset is taken before the append. With 50 rows shown and 50 new ones,
        // notifyItemRangeInserted(50, 50) is called.
        val curSize = materialList.size
        val addSize = bean.list?.size ?: 0
        if (bean.list != null) {
            materialList.addAll(bean.list!!)
            // Emptiness is checked after the append. An empty first page therefore shows the empty
            // view, and an empty later page leaves the existing grid alone.
            if (materialList.isNotEmpty()) {
                adapter?.notifyItemRangeInserted(curSize, addSize)
            } else {
                binding.noMaterialView.visibility = View.VISIBLE
                binding.materialRefresh.visibility = View.GONE
                binding.tvDeleteElement.visibility = View.GONE
            }
        }
        // 不足一页（50条）时不再加载
        if ((bean.list?.isEmpty() ?: true) || bean.list?.size!! < viewModel.pageSize) {
            // A null or empty list, or any page shorter than pageSize (for example 12 items),
            // turns off further loading.
            binding.materialRefresh.setEnableLoadMore(false)
        }
    }

    /**
     * 本地拍照
     */
    private fun onCameraClick(v: View?) {
        val paramsBean = ParamsBean()
        paramsBean.useCamera = true
        paramsBean.cameraType = PostType.COMPOSE
        val intent = Intent()
        intent.putExtra("key_param_bean", paramsBean)
        intent.setClass(context!!, PickPhotoActivity::class.java)
        // The picker's result comes back to onActivityResult with request code 1001, which reloads
        // the list.
        startActivityForResult(intent, 1001)
    }

    /**
     * Every call builds a new adapter, so earlier selections are dropped.
     */
    private fun setupList() {
        binding.materialImageRecycler.layoutManager =
            WrapContentGridLayoutManager(
                context!!,
                5
            )
        adapter = MaterialChildAdapter(context!!, materialList, isSingle!!)
        binding.materialImageRecycler.adapter = adapter
        // Pull-down refresh is turned off, and new data comes only from load-more or from calling
        // setupList again.
        binding.materialRefresh.setEnableRefresh(false)
        binding.materialRefresh.setEnableLoadMore(true)
        viewModel.pageNum = 1
        // The list is cleared after the new adapter takes it, so the grid starts empty until the
        // first load arrives.
        materialList.clear()
        // Type -1 hides the add button and turns off paging. Type 0 keeps add and delete visible
        // with filter 0. Type 1 and every other type hide both buttons and use filter 1.
        when (materialType) {
            -1 -> { // cache
                binding.tvAddElement.visibility = View.GONE
                binding.materialRefresh.setEnableLoadMore(false)
                viewModel.loadCacheList()
            }
            0 -> { // element
                binding.tvAddElement.visibility = View.VISIBLE
                filterType = 0
                viewModel.loadMaterialList(materialType!!, filterType!!)
            }
            1 -> {
                binding.tvAddElement.visibility = View.GONE
                binding.tvDeleteElement.visibility = View.GONE
                filterType = 1
                viewModel.loadMaterialList(materialType!!, filterType!!)
            }
            else -> {
                binding.tvAddElement.visibility = View.GONE
                binding.tvDeleteElement.visibility = View.GONE
                filterType = 1
                viewModel.loadMaterialList(materialType!!, filterType!!)
            }
        }
    }

    override fun dismissDialog() {
        // The isShowing check means calling this with no dialog, or with one that is already
        // closed, does nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                // The loading dialog stays up until onMaterialsLoaded or onMaterialPageLoaded
                // calls dismissDialog.
                showDialog("加载中...")
                setupList()
            }
        }
    }

    override fun showDialog(message: String?) {
        // Closing first means a second call restarts the same dialog rather than opening another
        // one.
        dismissDialog()
        // The dialog is built once; later calls reuse it and set the new text.
        if (loadingDialog == null) {
            val loadingBuilder: LoadingDialog.Builder = LoadingDialog.Builder(context)
            loadingBuilder.setCancelable(false)
            loadingBuilder.setCanceledOnTouchOutside(false)
            loadingBuilder.setShowTip(true)
            loadingBuilder.setTipText(message)
            loadingDialog = loadingBuilder.build()
        }
        // The builder's tip text is used only when the dialog is first built, so the label is set
        // again here to show each new message.
        loadingDialog?.findViewById<TextView>(com.welravel.pixdaddy.base.R.id.tipTextView)?.text = message
        loadingDialog?.show()
    }
}
