/*
 * Shows report reasons as single-choice labels. A tap stores the tapped row's adapter position in
 * selectedPosition and refreshes every row. Each row's bind then gives the selected background
 * only to the row whose position equals selectedPosition.
 */
package com.welravel.pixdaddy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravel.netutil.module.ReportReason
import com.welravel.pixdaddy.home.R

class ReportReasonAdapter constructor(dataList:List<ReportReason>, context: Context) : RecyclerView.Adapter<ReportReasonAdapter.ReportReasonHolder>() {
    private val dataList: List<ReportReason>
    private val context: Context
    /**
     * -1 means nothing is selected; null is also treated as no selection by bind.
     */
    var selectedPosition: Int? = -1
        private set

    companion object{
        private fun onHolderClick(adapter:ReportReasonAdapter, holder:ReportReasonHolder,view: View){
            // adapterPosition can be -1 (NO_POSITION) while the layout is changing, which then
            // clears the selection.
            adapter.selectedPosition = holder.adapterPosition
            // A full refresh is needed so the previously selected row also rebinds and loses its
            // highlight.
            adapter.notifyDataSetChanged()
        }
    }

    init {
        this.dataList = dataList
        this.context = context
    }

    override fun onBindViewHolder(holder: ReportReasonHolder, position: Int) {
        holder.bind(selectedPosition, dataList[position], holder.adapterPosition)
        // The listener is set again on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener { ReportReasonAdapter.onHolderClick(this, holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportReasonHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_report_reason_item, parent, false)
        return ReportReasonHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ReportReasonHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private var reasonText: TextView? = itemView.findViewById(R.id.tv_report_reason)

        fun bind(selectedPosition:Int?, reportReason: ReportReason, position: Int)  {
            reasonText?.text = reportReason.reasonInfo
            // Only a non-null selectedPosition equal to this row's position selects the row. For
            // example, with selectedPosition 2, row 2 is highlighted and rows 0, 1 and 3 are not;
            // with -1 or null, every row is unselected.
            if(selectedPosition == null || selectedPosition != -1){
                if(selectedPosition != null && selectedPosition == position){
                    reasonText?.setBackgroundResource(R.drawable.shape_label_selected)
                }else{
                    reasonText?.setBackgroundResource(R.drawable.shape_label_unselected)
                }
            }else{
                reasonText?.setBackgroundResource(R.drawable.shape_label_unselected)
            }
        }
    }
}
