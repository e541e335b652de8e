/*
 * Shows a list of works in a RecyclerView and opens a work for play on tap. When the list is
 * deletable and comes from one of two sources, it also lets the user delete a work. A long press
 * or the delete controls lead through DeleteDialog to a delete request, and only its success
 * removes the row from the works list. The remaining rows are then rebound, and onEmpty is called
 * once nothing is left. Tapping a row first posts a play-start report, whose result is only
 * logged, and then navigates to the web play route with a ParamsBean.
 */
package com.welravel.pixdaddy.user.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.net.RxNet
import app.net.callback.ResponseCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.WorkBean
import com.welravel.pixdaddy.base.contract.ParamsBean
import com.welravel.pixdaddy.user.R
import com.welravel.pixdaddy.user.databinding.WorkItemBinding
import com.welravel.pixdaddy.user.ui.dialog.DeleteDialog
import io.reactivex.disposables.Disposable

class WorksAdapter(
    context: Context,
    workList: ArrayList<WorkBean>,
    source: String,
    deletable: Boolean,
    onEmpty: (() -> Unit)?
) :
    RecyclerView.Adapter<WorksAdapter.ViewHolder>() {

    private var context: Context
    private var works: ArrayList<WorkBean>
    private var source: String // 进入页面来源：我的作品 (productions)，收藏的作品(collections)
    /**
     * Called after a successful delete leaves the list empty; it may be null.
     */
    val onEmpty: (() -> Unit)?
    private val deletable: Boolean

    init {
        this.context = context
        this.works = workList
        this.source = source
        this.deletable = deletable
        this.onEmpty = onEmpty
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 注意添加parent模板
        val binding = DataBindingUtil.inflate<WorkItemBinding>(
            LayoutInflater.from(context),
            R.layout.work_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(works[position])
        // Listeners capture the adapter position at bind time; the full rebind after each removal
        // keeps these positions current.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
        // Delete handling is wired only for the two sources named on the source field, and only
        // when deletable is true.
        if ((source == "productions" || source == "collections") && deletable) {
            holder.itemView.setOnLongClickListener {
                onItemLongClick(position, holder, it)
            }
            holder.binding.deleteLayout.setOnClickListener {
                onDeleteClick(holder, position, it)
            }
            holder.binding.deleteIcon.setOnClickListener {
                onDeleteIconClick(holder, position, it)
            }
        }
    }

    private fun onItemClick(position: Int, v: View?) {
        val productionId = works[position].id
        val gameId = works[position].gameId
        val webUrl = works[position].resourceUrl
        // A work needs both an id and a resource URL to be opened; gameId is passed on unchecked.
        if (TextUtils.isEmpty(productionId) || TextUtils.isEmpty(webUrl)) {
            ToastUtils.showShort("作品链接错误")
            return
        }
        // The start report is sent without waiting, and navigation goes ahead whether it succeeds
        // or not.
        startGamePlay(gameId, productionId)
        val paramsBean = ParamsBean()
        paramsBean.webGameUrl = webUrl
        paramsBean.productionId = productionId
        paramsBean.fromSource = source
        ARouter.getInstance().build("/game/gamePlayWeb")
            .withSerializable("key_param_bean", paramsBean).navigation()
    }

    /**
     * Marks the bean so its row shows the delete state, then rebinds the holder; returning true
     * consumes the long press.
     */
    private fun onItemLongClick(position: Int, holder: ViewHolder, v: View?): Boolean {
        works[position].isShowDelete = true
        holder.bind(works[position])
        return true
    }

    private fun onDeleteClick(holder: ViewHolder, position: Int, v: View?) {
        showDeleteDialog(holder.itemView.context, works[position].id, position, holder)

    }

    private fun onDeleteIconClick(holder: ViewHolder, position: Int, v: View?) {
        showDeleteDialog(holder.itemView.context, works[position].id, position, holder)
    }

    /**
     * The item view's context must be an AppCompatActivity, since the dialog is shown on its
     * support fragment manager. Cancelling clears the delete flag and rebinds the row, while
     * confirming sends the delete request for the captured id.
     */
    private fun showDeleteDialog(context: Context, id: String, position: Int, holder: ViewHolder) {
        DeleteDialog(
            {
                works[position].isShowDelete = false
                holder.bind(works[position])
            },
            {
                deleteWork(id)
            }
        ).show(
            (context as AppCompatActivity).supportFragmentManager,
            "DeleteDialog"
        )
    }

    private fun deleteWork(id: String) {
        // Sends the work id as the productionId parameter to the delete endpoint.
        RxNet.getInstance().getWithParams(
            "/pix/app/ugc/v1/production/del",
            mapOf("productionId" to id), String::class.java,
            object : ResponseCallback<String> {
                override fun start(disposable: Disposable?) {
                }

                override fun success(data: String?) {
                    // Only a successful response removes the item, looked up by its id since an
                    // earlier removal may have moved it or taken it already. On failure the list
                    // stays as it was and a toast is shown.
                    val position = works.indexOfFirst { it.id == id }
                    if (position < 0) return
                    works.removeAt(position)
                    notifyItemRemoved(position)
                    // Rebinds every remaining row so click listeners pick up their shifted
                    // positions; for example, after removing index 1 of 4, the former index 3
                    // rebinds as 2.
                    notifyItemRangeChanged(0, works.size)
                    if (works.size == 0) {
                        onEmpty?.invoke()
                    }
                }

                override fun failed(code: String?, msg: String?) {
                    ToastUtils.showShort(R.string.usr_production_delete_failed)
                }

                override fun complete() {
                }
            }
        )
    }

    override fun getItemCount(): Int {
        return works.size
    }


    /**
     * Keeps the data binding so click handlers can rebind the same row and reach its delete views.
     */
    class ViewHolder(binding: WorkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding = binding

        fun bind(workBean: WorkBean) {
            binding.setWork(workBean)
        }
    }

    // 创建一个上传监听
    class UploadCallback : ResponseCallback<Any> {
        /**
         * Only logs the result of the play-start report; start and complete do nothing.
         */
        override fun success(data: Any?) {
            //上传游戏数据成功
            LogUtils.e("pixdaddy_play", "上传")
        }

        override fun failed(code : String?,msg: String?) {
            //上传游戏数据失败
            LogUtils.e("pixdaddy_play", "上传" + msg)
        }

        override fun start(disposable: Disposable?) {
        }

        override fun complete() {
        }
    }

    /**
     * Posts gameId and productionId as a JSON map; the response is read as Any and used only for
     * logging.
     */
    private fun startGamePlay(gameId: String, productionId: String) {
        //游戏中
        val startBodyMap = mutableMapOf<String?, Any?>()
        startBodyMap["gameId"] = gameId
        startBodyMap["productionId"] = productionId
        RxNet.getInstance().postJsonMap(
            "/pix/app/ugc/v1/game/template/playgame/start",
            startBodyMap,
            Any::class.java,
            UploadCallback()
        )
    }
}
