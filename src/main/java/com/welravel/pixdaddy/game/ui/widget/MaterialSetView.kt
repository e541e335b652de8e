/*
 * Compound view that inflates a material-set layout into itself and exposes the image, color mark,
 * name, mark row and check icon as public views that callers fill in and show or hide.
 */
package com.welravel.pixdaddy.game.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welravel.pixdaddy.base.widget.CircleImageView
import com.welravel.pixdaddy.game.R

class MaterialSetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var materialContainer: FrameLayout
    lateinit var materialImage: ImageView
    lateinit var markColor: CircleImageView
    lateinit var markName: TextView
    lateinit var markLayout: LinearLayout
    lateinit var checkIcon: ImageView

    init {
        // Inflating with this view as the root attaches the layout's children directly to this
        // FrameLayout, so each findViewById below searches only this view's own subtree.
        val view = LayoutInflater.from(context).inflate(R.layout.view_material_set, this)
        materialContainer = view.findViewById(R.id.material_container)
        materialImage = view.findViewById(R.id.material_image)
        markColor = view.findViewById(R.id.mark_color)
        markName = view.findViewById(R.id.mark_name)
        checkIcon = view.findViewById(R.id.iv_check)
        markLayout = view.findViewById(R.id.mark_ll)
    }

    fun setOnMaterialClickListener(onMaterialClickListener: OnMaterialClickListener) {
    }

    interface OnMaterialClickListener
}
