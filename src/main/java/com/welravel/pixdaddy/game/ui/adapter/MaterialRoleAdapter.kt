/*
 * Lists roles, each with a colour swatch and a name, and keeps one selected role. Selection is
 * tracked by name, and a check icon is drawn on every row whose name equals selectedRoleName. A
 * click copies the clicked row's name and both colours into the public fields and rebinds every
 * row.
 */
package com.welravel.pixdaddy.game.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravel.netutil.module.MaterialRoleBean
import com.welravel.pixdaddy.base.widget.CircleImageView
import com.welravel.pixdaddy.game.R

/**
 * 查看素材子页面创建角色 - adapter
 */
class MaterialRoleAdapter(
        selectedRoleName: String?,
        private val context: Context,
        private val dataList: List<MaterialRoleBean>
) : RecyclerView.Adapter<MaterialRoleAdapter.MaterialRoleHolder>() {

    /**
     * The two colours start as those of the role passed in by name, and stay empty when no role has
     * that name; a click replaces them.
     */
    private val passedRole = dataList.firstOrNull { it.roleName == selectedRoleName }
    var selectedRoleColor: String? = passedRole?.roleColor ?: ""
    var selectedColor: String? = passedRole?.color ?: ""
    /**
     * Keeps the passed name even when no role matches it. For example, a name absent from dataList
     * leaves both colours empty and no row checked.
     */
    var selectedRoleName: String? = selectedRoleName

    private fun onItemClick(position: Int, view: View) {
        selectedRoleName = dataList[position].roleName
        selectedRoleColor = dataList[position].roleColor
        selectedColor = dataList[position].color

        // Every row is rebound because the previously checked row can be anywhere in the list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MaterialRoleHolder, position: Int) {
        holder.bind(dataList[position])
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialRoleHolder {
        val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_material_role, parent, false)
        return MaterialRoleHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MaterialRoleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val roleName: TextView? = itemView.findViewById(R.id.role_name)
        private val roleColor: CircleImageView? = itemView.findViewById(R.id.role_color)
        private val selectedIcon: ImageView? = itemView.findViewById(R.id.role_selected)

        fun bind(bean: MaterialRoleBean?) {
            // roleColor must be hex digits without a leading '#', so FF8800 becomes #FF8800.
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            roleColor?.setCircleBackgroundColor(Color.parseColor("#" + bean?.roleColor))
            roleName?.text = bean?.roleName

            // Kotlin's equals on String? is null-safe, so a null role name matches only a null
            // selectedRoleName.
            if (bean?.roleName.equals(this@MaterialRoleAdapter.selectedRoleName)) {
                selectedIcon?.setBackgroundResource(R.mipmap.icon_check_on_circle)
            } else {
                selectedIcon?.setBackgroundResource(R.mipmap.icon_check_off_circle)
            }
        }
    }
}
