/*
 * Shows a full-screen-width dialog anchored to the bottom that lists roles through
 * MaterialRoleAdapter, starting from a preselected role name. Confirm reads the adapter's current
 * role name, role colour and colour, passes them to the listener, and then dismisses. Cancel only
 * dismisses. The constructor values are copied into fields in the init block, so they are set
 * before initViews builds the adapter from them.
 */
package com.welravel.pixdaddy.game.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.welravel.netutil.module.MaterialRoleBean
import com.welravel.pixdaddy.base.dialog.BaseDialog
import com.welravel.pixdaddy.game.R
import com.welravel.pixdaddy.game.databinding.DialogMaterialSetBinding
import com.welravel.pixdaddy.game.ui.adapter.MaterialRoleAdapter

/**
 * 素材图属性设置dialog
 */
class MaterialSetDialog(selectedRole: String?, roles: List<MaterialRoleBean>) :
    BaseDialog<DialogMaterialSetBinding>() {

    /**
     * Kotlin first sets this to null as declared, and the init block, which runs after the
     * declarations, then overwrites it with the constructor argument.
     */
    private var selectedRole: String? = null
    /**
     * There is no initializer here, and the compiler accepts that only because the init block
     * assigns it.
     */
    private var roles: List<MaterialRoleBean>
    private var roleAdapter: MaterialRoleAdapter? = null
    private var roleChangeListener: RoleChangeListener? = null

    /**
     * 属性改变监听
     */
    interface RoleChangeListener {
        /**
         * All three values come from the adapter, so they are all null when initViews has not
         * created roleAdapter.
         */
        fun onRoleChanged(roleName: String?, roleColor: String?, color: String?)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * The window behind the dialog is dimmed to half strength.
     */
    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_material_set
    }

    override fun getAnimStyle(): Int {
        return R.style.translate_Bottom_Anim
    }

    override fun initViews() {
        binding.recyclerMaterialRole.apply {
            //创建LinearLayoutManager
            val layoutManager: LinearLayoutManager = LinearLayoutManager(this@MaterialSetDialog.context)
            setLayoutManager(layoutManager) //设置LayoutManager
        }
        // context!! throws if the dialog is not attached when its views are built.
        roleAdapter = MaterialRoleAdapter(selectedRole, context!!, roles)
        binding.recyclerMaterialRole.adapter = roleAdapter
        binding.tvCancel.setOnClickListener { v -> onCancelClick(v) }
        binding.tvConfirm.setOnClickListener { v -> onConfirmClick(v) }
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    private fun onConfirmClick(v: View?) {
        // The listener is optional, and without one confirm only closes the dialog.
        roleChangeListener?.onRoleChanged(
            roleAdapter?.selectedRoleName,
            roleAdapter?.selectedRoleColor,
            roleAdapter?.selectedColor
        )
        dismiss()
    }

    fun addOnRoleChangeListener(listener: RoleChangeListener) {
        roleChangeListener = listener
    }

    init {
        this.selectedRole = selectedRole
        this.roles = roles
    }
}
