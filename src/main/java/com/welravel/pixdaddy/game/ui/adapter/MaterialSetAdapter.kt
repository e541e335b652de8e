/*
 * Shows a list of MaterialRoleBean items as RecyclerView rows. Each row has an image loaded with
 * Glide, an optional label strip for the role name and colour, a check icon that reflects
 * selection, and a container tinted with the role colour. Taps on the label strip and on the
 * container are passed by position to one registered listener. The adapter reads dataList
 * directly, so a caller that changes the list must also make the matching RecyclerView notify
 * call.
 */
package com.welravel.pixdaddy.game.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravel.netutil.module.MaterialRoleBean
import com.welravel.pixdaddy.base.widget.CircleImageView
import com.welravel.pixdaddy.game.R
import com.bumptech.glide.Glide

/**
 * 素材属性adapter
 */
class MaterialSetAdapter(
    var context: Context,
    var dataList: ArrayList<MaterialRoleBean>
) : RecyclerView.Adapter<MaterialSetAdapter.MaterialSetHolder>() {
    /**
     * This stays null until setOnMaterialAttributeClickListener is called, and until then every
     * row tap is ignored.
     */
    private var listener: OnMaterialAttributeClickListener? = null

    /**
     * 素材属性选中回调
     */
    interface OnMaterialAttributeClickListener {
        /**
         * The name is the tapped row's roleName, read when the tap happens, so it can be null.
         */
        fun onMaterialSelected(position: Int, name: String?)

        fun onContainerClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MaterialSetHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_material_set, parent, false)
        return MaterialSetHolder(itemView)
    }

    override fun onBindViewHolder(holder: MaterialSetHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
        // Both lambdas capture the position given to this bind, so the listener receives the row's
        // index as of its last bind.
        holder.markLayout?.setOnClickListener { onMaterialItemClick(position, it) }
        holder.container?.setOnClickListener { onContainerClick(position, it) }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnMaterialAttributeClickListener(listener: OnMaterialAttributeClickListener) {
        this.listener = listener
    }

    private fun onMaterialItemClick(position: Int, v: View?) {
        listener?.onMaterialSelected(position, dataList[position].roleName)
    }

    private fun onContainerClick(position: Int, v: View?) {
        listener?.onContainerClick(position)
    }

    class MaterialSetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: FrameLayout? = itemView.findViewById(R.id.material_container)
        var image: ImageView? = itemView.findViewById(R.id.material_image)
        var markColor: CircleImageView? = itemView.findViewById(R.id.mark_color)
        var markName: TextView? = itemView.findViewById(R.id.mark_name)
        var checkIcon: ImageView? = itemView.findViewById(R.id.iv_check)
        var markLayout: LinearLayout? = itemView.findViewById(R.id.mark_ll)
        /**
         * Each part of the row is set on every bind, in both the shown and hidden branches,
         * because recycled holders keep the state of the previous item.
         */
        fun bind(info: MaterialRoleBean) {
            if (TextUtils.isEmpty(info.roleName)) {
                markName?.visibility = View.GONE
                markLayout?.visibility = View.GONE
            } else {
                markName?.visibility = View.VISIBLE
                markLayout?.visibility = View.VISIBLE
                markName?.text = info.roleName ?: ""
                // roleColor is used as bare hex digits with '#' added in front, so "FF0000"
                // becomes "#FF0000" and Color.parseColor reads it as opaque red.
                markColor?.setCircleBackgroundColor(Color.parseColor("#" + (info.roleColor ?: "")))
                // "CC" becomes the alpha byte of an #AARRGGBB string, so "FF0000" gives
                // "#CCFF0000" and the strip is about 80% opaque (204/255).
                markLayout?.setBackgroundColor(Color.parseColor("#CC" + (info.roleColor ?: "")))
            }
            // No role colour leaves the container transparent ("00000000").
            container?.setBackgroundColor(if (TextUtils.isEmpty(info.roleColor)) Color.TRANSPARENT else Color.parseColor("#" + info.roleColor))

            // isSelected is nullable, and null is treated the same as false, so the row shows the
            // off icon.
            if (info.isSelected == true) {
                checkIcon?.setBackgroundResource(R.mipmap.icon_check_on_circle)
            } else {
                checkIcon?.setBackgroundResource(R.mipmap.icon_check_off_circle_white)
            }

            // 加载素材图片
            Glide.with(image!!)
                .load(info.url ?: "")
                .fitCenter()
                .into(image!!)
        }
    }
}
