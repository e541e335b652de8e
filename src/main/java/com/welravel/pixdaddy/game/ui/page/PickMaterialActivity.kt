/*
 * Lets the user choose either a photo or library elements for a game, then routes the choice to
 * the next screen. Storage and camera permissions are requested first, and the game config is
 * fetched either at once or from the permission callback. Each gameConfig emission copies isSingle
 * into paramsBean and builds the two tab fragments. The pager and tab listeners keep selectedIndex
 * in step with the visible page. The next button reads that fragment's selection, caps it at 30
 * items, and routes either to material setup or to the scanner or crop screen.
 */
package com.welravel.pixdaddy.game.ui.page

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welravel.pixdaddy.base.BR
import app.permission.PermissionUtils
import app.media.KvStore
import com.ixvoro.library_scanner.ImageScannerActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.bean.MaterialItem
import com.welravel.pixdaddy.game.databinding.ActivityPickMaterialBinding
import com.welravel.pixdaddy.game.ui.adapter.FragmentAdapter
import com.welravel.pixdaddy.game.ui.fragment.MaterialFragment
import com.welravel.pixdaddy.game.ui.fragment.PickPhotoFragment
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel

@Route(path = "/game/gamePickMaterial")
class PickMaterialActivity : AppBaseActivity<ActivityPickMaterialBinding, GameViewModel>() {


    var paramsBean: ParamsBean? = null

    private val requestCode = 100
    /**
     * Limits the "open permissions manually" toast to one per permission callback, even when
     * several permissions are denied.
     */
    private var permissionTipShown = true

    // First two cards: take/pick photo + material library
    private var fragments: ArrayList<Fragment> = arrayListOf()
    private var tabTitles: ArrayList<String> = arrayListOf()
    /**
     * Indexes fragments: 0 is the photo picker and 1 is the material library, following the order
     * used in setupFragments.
     */
    private var selectedIndex: Int? = 0

    override fun initContentView(mSavedInstanceState: Bundle?): Int {
        return R.layout.activity_pick_material
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Its result gates the immediate config fetch, and when it is false the fetch waits for
        // onRequestPermissionsResult.
        val isPermit = PermissionUtils.requestMissingPermissions(
            this,
            requestCode,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        )


        // paramsBean is shared: these fields are set before it is handed to both fragments and to
        // the next screens.
        paramsBean = intent.getSerializableExtra("key_param_bean") as ParamsBean
        paramsBean!!.pictureSource = 1

        paramsBean!!.openGallery = false

        /**
         *使用哪个摄像头
         */
        paramsBean!!.cameraId = 0


        // Titles are passed to FragmentAdapter together with fragments, so their order must match
        // setupFragments.
        tabTitles.clear()
        tabTitles.add("照片")
        tabTitles.add("元素库")

        if (isPermit) {
            viewModel.fetchGameConfig(paramsBean?.gameType ?: "")
        }
        // isSingle is copied before setupFragments because that method passes paramsBean to the
        // new fragments, and every emission calls setupFragments again.
        viewModel.gameConfig.observe(this) { gameConfig ->
            paramsBean!!.isSingle = gameConfig.isSingle
            setupFragments()
        }
        findViewById<ImageView>(R.id.iv_pick_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_next_step).setOnClickListener {
            // selectedIndex picks which fragment's selection is read, and an unknown fragment type
            // yields an empty list.
            val fragment = fragments[selectedIndex!!]
            val list = when (fragment) {
                is PickPhotoFragment -> {
                    fragment.getSelectedPaths()
                }
                is MaterialFragment -> {
                    fragment.getSelectedImages()
                }
                else -> {
                    arrayListOf<String?>()
                }
            }
            //限制
            val max = 30
            // For example, 31 chosen items show the limit toast and stop here.
            if (list.size > max) {
                ToastUtils.showShort("最多可选择${max}个元素")
                return@setOnClickListener
            }
            if (list.isNotEmpty()) {
                // Page 1 is the material library, which leads to material setup with channelNo
                // "1". Otherwise the photo route is taken with channelNo "0".
                if (binding.materialPager.currentItem == 1) {
                    selectedMaterials.clear()
                    // Selected ids and selected images come from the same MaterialFragment, and
                    // selectedMaterials is cleared first so repeated clicks do not pile up items.
                    val idList = (fragments[selectedIndex!!] as MaterialFragment).getSelectedIds()
                    if (idList.isNotEmpty()) {
                        // Pairs the i-th selected id (the title) with the i-th selected image, so list
                        // must be at least as long as idList.
                        for ((i, value) in idList.withIndex()) {
                            val materialItem = MaterialItem()
                            materialItem.title = value
                            materialItem.content = list[i] ?: ""
                            selectedMaterials.add(materialItem)
                        }
                    }
                    paramsBean!!.channelNo = "1"
                    ARouter.getInstance().build("/game/gameMaterialSet")
                        .withParcelableArrayList("key_material_list", selectedMaterials)
                        .withSerializable("key_param_bean", paramsBean)
                        .navigation()

                } else {
                    // Only the first selected path is used on the photo route.
                    paramsBean!!.photoPath = list[0].toString()
                    paramsBean!!.channelNo = "0"
                    paramsBean!!.fromSource = "client"

                    // The camera type stored under key_camera_type decides the next step:
                    // "CsCamera" opens ImageScannerActivity, and any other value goes to the crop
                    // screen.
                    val type = KvStore.getKv().getString("key_camera_type")
                    if (type == "CsCamera") {
                        ImageScannerActivity.start(this, paramsBean)
                    } else {
                        ARouter.getInstance().build("/game/gamePhotoCrop")
                            .withSerializable("key_param_bean", paramsBean)
                            .navigation(this)
                    }
                }
            } else {
                ToastUtils.showShort("请选择素材")
            }
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<RelativeLayout>(R.id.remain_rl).visibility = View.GONE
        }

        binding.materialPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateSelectedIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.materialTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateSelectedIndex(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var isPermit = true
        // Any denied entry marks the request as failed. A false rationale after a denial usually
        // means the system will not ask again, which triggers the manual-settings toast.
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isPermit = false
                val b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])
                if (!b && permissionTipShown) {
                    ToastUtils.showShort("请手动打开该应用需要的权限")
                    permissionTipShown = false
                }
            }
        }
        // Reset so that the next permission callback can show the toast again.
        permissionTipShown = true
        // With every permission granted, the deferred config fetch runs, and any denial closes the
        // screen.
        if (isPermit) {
            LogUtils.d("onRequestPermissionsResult: 允许所有权限")
            viewModel.fetchGameConfig(paramsBean?.gameType ?: "")

        } else {
            LogUtils.d("onRequestPermissionsResult: 有权限不允许")
            finish()
        }
    }

    private fun setupFragments() {

        // Both fragments come from ARouter routes and carry paramsBean. They are added to
        // fragments in this order, which fixes indexes 0 and 1.
        val pickPhotoFragment = ARouter.getInstance().build("/game/PickPhotoFragment")
            .withSerializable("key_param_bean", paramsBean)
            .navigation() as Fragment
        val materialFragment = ARouter.getInstance().build("/game/MaterialFragment")
            .withSerializable("key_param_bean", paramsBean)
            .navigation() as Fragment
        fragments.add(pickPhotoFragment)
        fragments.add(materialFragment)
        // Linking tabs and pager means either control changes the page, and both listeners then
        // update selectedIndex.
        binding.materialTabs.setupWithViewPager(binding.materialPager)
        val manager: FragmentManager = supportFragmentManager
        val adapter = FragmentAdapter(manager, fragments, tabTitles)
        binding.materialPager.setAdapter(adapter)
    }


    /**
     * Called from both the pager and tab listeners, so selectedIndex follows whichever changes the
     * page.
     */
    private fun updateSelectedIndex(index: Int?) {
        selectedIndex = index
    }


    /**
     * Rebuilt on each next-step click from the material tab and passed on as a parcelable list
     * under key_material_list.
     */
    var selectedMaterials: ArrayList<MaterialItem> = arrayListOf<MaterialItem>()
}
