/*
 * Shows materials as images and tracks which ones are picked. Each pick is written into the bean's
 * isSelected flag and into the public selectedIds and selectedUrls lists that callers read. A
 * click changes the flag and both lists together, then redraws the row so bind() swaps the
 * background.
 */
package com.welravel.pixdaddy.game.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.welravel.netutil.module.CacheMaterialBean
import com.welravel.pixdaddy.game.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 查看素材子页面素材集 - adapter
 */
class MaterialChildAdapter(
        private val context: Context,
        private val dataList: List<CacheMaterialBean>,
        multiSelect: Boolean
) : RecyclerView.Adapter<MaterialChildAdapter.MaterialHolder>() {

    /**
     * Starts as true but is always replaced by the constructor argument in init.
     */
    private var multiSelect: Boolean = true
    /**
     * Index of the last pick in multiSelect mode; -1 means nothing has been picked yet.
     */
    private var selectedPosition: Int = -1
    val selectedUrls: ArrayList<String> = ArrayList()
    val selectedIds: ArrayList<String> = ArrayList()

    init {
        this.multiSelect = multiSelect
        selectedUrls.clear()
        selectedIds.clear()
    }

    private fun onItemClick(position: Int, view: View) {

        // When multiSelect is true, a click first clears the previous pick, so each new pick
        // replaces the last one. For example, clicking item 2 and then item 5 clears item 2,
        // removes its id and url, and records 5 as selectedPosition.
        if (multiSelect) {
            if (selectedPosition != -1) {
                dataList[selectedPosition].isSelected = false
                selectedIds.remove(dataList[selectedPosition].id)
                selectedUrls.remove(dataList[selectedPosition].sourceUrl)
                notifyItemChanged(selectedPosition)
            }
            dataList[position].isSelected = !dataList[position].isSelected
            // A null id or url is stored as an empty string.
            selectedIds.add(dataList[position].id ?: "")
            selectedUrls.add(dataList[position].sourceUrl ?: "")
            selectedPosition = position
        } else {
            if (dataList[position].isSelected) {
                selectedIds.remove(dataList[position].id)
                selectedUrls.remove(dataList[position].sourceUrl)
            } else {
                selectedIds.add(dataList[position].id ?: "")
                selectedUrls.add(dataList[position].sourceUrl ?: "")
            }
            dataList[position].isSelected = !dataList[position].isSelected
        }
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: MaterialHolder, position: Int) {
        holder.bind(dataList[position])
        // The listener captures the position at bind time; notifyItemChanged rebinds the row and
        // so refreshes it.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialHolder {
        val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_material_holder, parent, false)
        return MaterialHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MaterialHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: ImageView? = itemView.findViewById(R.id.material_image)
        private val container : RelativeLayout? = itemView.findViewById(R.id.material_container)

        fun bind(materialBean: CacheMaterialBean) {
            if (materialBean.isSelected) {
                container?.setBackgroundResource(R.drawable.shape_bg_selected_material)
            } else {
                container?.setBackgroundResource(R.drawable.shape_bg_material)
            }
            Glide.with(image!!.context)
                    .load(materialBean.sourceUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image)
        }

    }
}
