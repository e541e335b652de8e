/*
 * Turns either a passed-in material list or an uploaded photo into a grid of role-tagged
 * materials, lets the user retag them, and submits the result as a production before opening the
 * web game screen. initData reads ParamsBean and then takes one of two paths. If the intent
 * carries key_material_list, the game config that arrives later fills configRoles, and
 * buildMaterialRoles tags each material from it. Otherwise the photo is uploaded, its URL is sent
 * for segmentation, and onSegmentResult builds materialRoles directly. The generate button runs
 * submitProduction, and the observed productionResult then navigates onward with the updated
 * params.
 */
package com.welravel.pixdaddy.game.ui.page

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.example.alioss.oss.UploadFileClient
import com.google.gson.Gson
import com.welravel.netutil.module.DataResult
import com.welravel.netutil.module.GameConfig
import com.welravel.netutil.module.MaterialRoleBean
import com.welravel.netutil.module.ProductionBean
import com.welravel.netutil.module.ProductionResult
import com.welravel.netutil.module.SegmentBean
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.bean.MaterialItem
import com.welravel.pixdaddy.game.databinding.ActivityMaterialSetBinding
import com.welravel.pixdaddy.game.ui.adapter.MaterialSetAdapter
import com.welravel.pixdaddy.game.ui.dialog.MaterialSetDialog
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel
import com.welravel.pixdaddy.base.BR
import kotlin.random.Random

@Route(path = "/game/gameMaterialSet")
class MaterialSetActivity : AppBaseActivity<ActivityMaterialSetBinding, GameViewModel>(), MaterialSetDialog.RoleChangeListener {

    /**
     * The adapter is built over materialRoles itself, so every later add or edit to that list only
     * needs a notify call to show.
     */
    private var adapter: MaterialSetAdapter? = null
    private var params: ParamsBean? = null
    /**
     * Role templates from the game config. They seed the role dialog and supply the tags in
     * buildMaterialRoles.
     */
    private var configRoles: ArrayList<MaterialRoleBean> = arrayListOf()
    /**
     * Raw materials passed in by the caller; title becomes the role id and content becomes the
     * role url.
     */
    private var materialItems: ArrayList<MaterialItem> = arrayListOf()
    private var materialRoles: ArrayList<MaterialRoleBean> = arrayListOf()
    private var selectedIds: ArrayList<String> = arrayListOf()
    private val uploadClient: UploadFileClient = UploadFileClient()
    private var coverUrl: String = ""
    /**
     * Index of the grid item whose role dialog was opened last; onRoleChanged writes the chosen
     * role back to this index.
     */
    private var selectedPosition: Int? = 0
    /**
     * One instance reused by every submit; submitProduction overwrites each field it sets on every
     * call.
     */
    private var production = ProductionBean()
    /**
     * Index of the item treated as holding "主角"; onRoleChanged moves that role away from it when
     * another item takes it.
     */
    private var mainRolePosition: Int? = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_material_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        selectedIds.clear()
        // key_param_bean is required here, and gameType must be non-null because it is
        // dereferenced with !! further down.
        params = intent.getSerializableExtra("key_param_bean") as ParamsBean
        // The progress dialog stays up until buildMaterialRoles, onSegmentResult or a failed
        // upload dismisses it.
        showDialog("图片处理中")
        if (intent.hasExtra("key_material_list")) {
            // materialItems must be set before the config arrives, because onRoleConfigLoaded
            // builds the grid from it.
            materialItems =
                intent.getParcelableArrayListExtra("key_material_list")!!
        } else {
            uploadPhoto()
        }
        binding.backButton.setOnClickListener { view -> onBackClicked(view) }
        binding.tvBackLast.setOnClickListener { view -> onCloseClicked(view) }
        binding.tvConfirm.setOnClickListener { view -> onGenerateClicked(view) }
        viewModel.productionResult.observe(this) { result ->
            onProductionResult(result)
        }
       viewModel.fetchGameConfig(params?.gameType!!)

        //选择角色窗口
        binding.materialContainer.layoutManager = GridLayoutManager(this, 4)
        adapter = MaterialSetAdapter(this, materialRoles)
        binding.materialContainer.adapter = adapter
        viewModel.gameConfig.observe(this) { gameConfig ->
            onRoleConfigLoaded(gameConfig)
        }
        adapter?.setOnMaterialAttributeClickListener(object : MaterialSetAdapter.OnMaterialAttributeClickListener {
            override fun onMaterialSelected(position: Int, name: String?) {
                // Remembered so that the dialog's onRoleChanged callback knows which item to
                // update.
                selectedPosition = position
                val materialSetFragment =
                    MaterialSetDialog(name, configRoles)
                materialSetFragment.show(supportFragmentManager, "")
                materialSetFragment.addOnRoleChangeListener(this@MaterialSetActivity)
            }

            override fun onContainerClick(position: Int) {
                val bean = materialRoles[position]
                // Flips selection; submitProduction includes every item whose isSelected is not
                // false.
                bean.isSelected = !materialRoles[position].isSelected!!
                adapter?.notifyItemChanged(position)
            }
        })
    }

    private fun uploadPhoto() {
        // The upload result reaches onUploadResult through uploadPicToOssLD, and segmentation then
        // reaches onSegmentResult through gameSegmentResult.
        uploadClient.getOSSTokenAndUploadPic(this, "shanghai", params?.photoPath, "picture")
        uploadClient.uploadPicToOssLD.observe(this) { result ->
            onUploadResult(result)
        }
        viewModel.gameSegmentResult.observe(this) { bean ->
            onSegmentResult(bean)
        }
    }

    private fun onUploadResult(result: DataResult<*>) {
        if (!result.responseStatus.isSuccess) {
            dismissDialog()
            ToastUtils.showShort("图片上传失败，请稍后重试")
            return
        }
        // Kept as the production cover; on the material-list path no upload happens, so coverUrl
        // stays empty.
        coverUrl = result.result as String
        // The local file is decoded only to pass its pixel width and height to segmentation.
        val bitmap = BitmapFactory.decodeFile(params?.photoPath)
        viewModel.segmentGameImage(params?.gameType ?: "", coverUrl, bitmap.width, bitmap.height)
    }

    private fun onSegmentResult(bean: SegmentBean) {
        // Each segmented piece becomes a selected item; a null color falls back to "00000000". No
        // id is set, so these items add only empty ids at submit.
        bean.art?.forEach { info ->
            val item = MaterialRoleBean()
            item.isSelected = true
            item.roleColor = info.colorStr ?: "00000000"
            item.roleName = info.roleName ?: ""
            item.color = info.color ?: "00000000"
            item.url = info.byse
            materialRoles.add(item)
        }
        adapter?.notifyDataSetChanged()
        dismissDialog()
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        finish()
    }

    private fun onGenerateClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        showDialog("加载中...")
        submitProduction()
    }

    private fun onProductionResult(result: ProductionResult) {
        dismissDialog()
        // The returned ids and url are copied into params so that the game screen receives them
        // under the same key.
        params?.gameId = result.gameId
        params?.productionId = result.productionId
        params?.webGameUrl = result.gameResourceUrl
        ARouter.getInstance().build("/game/gamePlayWeb").withSerializable("key_param_bean", params)
            .navigation()
    }

    private fun onRoleConfigLoaded(gameConfig: GameConfig) {
        // Templates start unselected and are appended, so configRoles grows with every config the
        // observer receives.
        gameConfig.roleList?.forEach { role ->
            val item = MaterialRoleBean()
            item.isSelected = false
            item.roleColor = role.colorStr
            item.roleName = role.roleName
            item.color = role.color
            configRoles.add(item)
        }
        buildMaterialRoles();
    }

    private fun submitProduction() {
        production.gameId = params?.gameId
        production.desc = params?.gameName
        production.name = params?.gameName
        production.channelNo = params?.channelNo
        production.coverUrl = coverUrl

        // Cleared so that a repeated submit does not count ids from an earlier attempt.
        selectedIds.clear();
        val mainRole = ProductionBean.Role()
        val mainUrls = arrayListOf<String>()
        val enemyRole = ProductionBean.Role()
        val enemyUrls = arrayListOf<String>()
        val npcRole = ProductionBean.Role()
        val npcUrls = arrayListOf<String>()
        val coinRole = ProductionBean.Role()
        val coinUrls = arrayListOf<String>()
        val ballRole = ProductionBean.Role()
        val backgroundUrls = arrayListOf<String>()
        for (it in materialRoles) {
            // Null counts as selected here, so only items explicitly set to false are left out.
            if (it.isSelected != false) {
                val material= it.id ?: ""
                selectedIds.add(material);
                // When several items share a role, the last one's color and name win, and all
                // their urls collect in that role's list. Any other name, including the empty one
                // from buildMaterialRoles, goes to the background group with blank color and name.
                when(it.roleName){
                   "主角" -> {
                       mainRole.color = it.color
                       mainRole.roleName = it.roleName
                       mainUrls.add(it.url ?: "")
                   }
                    "敌人" -> {
                        enemyRole.color = it.color
                        enemyRole.roleName = it.roleName
                        enemyUrls.add(it.url ?: "")
                    }
                    "收集物" -> {
                        coinRole.color = it.color
                        coinRole.roleName = it.roleName
                        coinUrls.add(it.url ?: "")
                    }
                    "障碍物" -> {
                        npcRole.color = it.color
                        npcRole.roleName = it.roleName
                        npcUrls.add(it.url ?: "")
                    }
                    else -> {
                        ballRole.color = ""
                        ballRole.roleName = ""
                        backgroundUrls.add(it.url ?: "")
                    }
                }
            }
        }
        mainRole.sourceUrls = mainUrls
        enemyRole.sourceUrls = enemyUrls
        coinRole.sourceUrls = coinUrls
        npcRole.sourceUrls = npcUrls
        ballRole.sourceUrls = backgroundUrls
        val gameItems = arrayListOf<ProductionBean.Role>();
        // Only roles that got at least one url are sent, always in the order main, enemy, coin,
        // npc, background. For example, selected items tagged 主角, 敌人 and "" yield [mainRole,
        // enemyRole, ballRole].
        if(mainUrls.isNotEmpty()){
            gameItems.add(mainRole)
        }
        if(enemyUrls.isNotEmpty()){
            gameItems.add(enemyRole)
        }
        if(coinUrls.isNotEmpty()){
            gameItems.add(coinRole)
        }
        if(npcUrls.isNotEmpty()){
            gameItems.add(npcRole)
        }
        if(backgroundUrls.isNotEmpty()){
            gameItems.add(ballRole)
        }
        production.gameConfigInfos = gameItems
        // The limit counts every selected item, including those with empty ids, and is checked
        // only after the role groups are built.
        if(selectedIds.size>30){
            dismissDialog()
            ToastUtils.showShort("最多可选择30个元素")
            return
        }
        val spb = SpannableStringBuilder()
        if(selectedIds.isNotEmpty()) {
            // Non-empty ids are joined with commas and empty ones are skipped, so ids ["a", "",
            // "b"] give "a,b".
            for ((index, id) in selectedIds.withIndex()) {
                if(!TextUtils.equals(id, "")){
                    val materialSpan = if (spb.isEmpty()) {
                        "$id"
                    } else {
                        ",$id"
                    }
                    spb.append(materialSpan)
                }
            }
        }
        // The cached-materials request goes out only when at least one real id exists, but the
        // production is created either way.
        if(!TextUtils.equals(spb.toString(),"")) {
            viewModel.fetchCachedMaterials(spb.toString())
        }
        val json = Gson().toJson(production)
        // Its response returns through the productionResult observer set up in initData.
        viewModel.createProduction(json)
    }

    private fun buildMaterialRoles() {
        // An empty list means the segmentation path is in use, and that path builds materialRoles
        // itself.
        if (materialItems.isEmpty()) {
            return
        }
        //角色类型为空，即选中元素时默认赋予色值，没有角色类型
        if (configRoles.isEmpty()) {
            // Without config roles, each material is selected with the same fixed color and an
            // empty role name, so submitProduction files all of them in the background group.
            materialItems.forEach { item ->
                val materialRole = MaterialRoleBean()
                materialRole.isSelected = true
                materialRole.roleColor = "6459FF"
                materialRole.roleName = ""
                materialRole.color = "6459FF"
                materialRole.url = item.content
                materialRole.id = item.title
                materialRoles.add(materialRole)
            }
            adapter?.notifyDataSetChanged()
            dismissDialog()
            return
        }
        // With n config roles, size is n - 1. The first material always takes configRoles[0] and
        // every later one a random index in 1..n-1, so only the first item starts with role 0.
        // With 5 roles: size = 4, nextInt(4) gives 0..3, index 1..4. With one role, all take it.
        val size = configRoles.size - 1;
        var index = 0
        materialItems.forEachIndexed { i, item ->
            if(i == 0){
                index = 0
            }else if(size > 0){
               index = Random.nextInt(size) + 1
            }
            val materialRole = MaterialRoleBean()
            materialRole.isSelected = true
            materialRole.roleColor = configRoles[index].roleColor
            materialRole.roleName = configRoles[index].roleName
            materialRole.color = configRoles[index].color
            materialRole.url = item.content
            materialRole.id = item.title
            materialRoles.add(materialRole)
        }
        // The first material always takes configRoles[0], so the code treats index 0 as the
        // initial main-role holder.
        mainRolePosition = 0
        adapter?.notifyDataSetChanged()
        dismissDialog()
    }

    //选择角色回调
    override fun onRoleChanged(role: String?, roleColor: String?, color: String?) {
        // 在这里接收选中的数据并进行处理
        materialRoles[selectedPosition!!].roleName = role;
        materialRoles[selectedPosition!!].roleColor = roleColor;
        materialRoles[selectedPosition!!].color = color;
        adapter?.notifyItemChanged(selectedPosition!!)
        // For "protect" games no reassignment happens, so several items can end up tagged "主角".
        if(TextUtils.equals(params?.gameType,"protect")) return
        // When another item becomes "主角", the item that held that role before is moved to "收集物"
        // for "niao" games and to "敌人" otherwise. mainRolePosition then follows the new holder.
        if(TextUtils.equals(role,"主角") && mainRolePosition != selectedPosition){
            // Both branches give the former holder a fixed name, roleColor and color, then refresh
            // its row before mainRolePosition moves.
            if(TextUtils.equals(params?.gameType,"niao")){
                materialRoles[mainRolePosition!!].roleName = "收集物"
                materialRoles[mainRolePosition!!].roleColor = "279CFF"
                materialRoles[mainRolePosition!!].color = "blue"
                adapter?.notifyItemChanged(mainRolePosition!!)
                mainRolePosition = selectedPosition
            }else{
                materialRoles[mainRolePosition!!].roleName = "敌人"
                materialRoles[mainRolePosition!!].roleColor = "FF4E39"
                materialRoles[mainRolePosition!!].color = "red"
                adapter?.notifyItemChanged(mainRolePosition!!)
                mainRolePosition = selectedPosition
            }
        }
    }
}
