/*
 * Shows the supplied GameTypeBean list in this dialog as a two-column grid. Item spacing comes
 * from DensityUtils.dp2px for 8f and is passed three times to GameTypeItemDecoration. The views
 * are built in onCreate, when the dialog is first created, and item taps go through
 * GameItemAdapter to the caller's ItemClickListener.
 */
package com.welravel.pixdaddy.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welravel.netutil.module.GameTypeResult.GameTypeBean
import com.welravel.pixdaddy.base.util.DensityUtils
import com.welravel.pixdaddy.main.R
import com.welravel.pixdaddy.main.adapter.GameItemAdapter
import com.welravel.pixdaddy.main.adapter.GameTypeItemDecoration

/**
 * 游戏类型选择弹窗
 */
class GameTypeDialog(context: Context, private val games: List<GameTypeBean>,
                     private val listener: GameItemAdapter.ItemClickListener) : Dialog(context, R.style.MyDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findViewById runs, or recycler_game is not found.
        setContentView(R.layout.dialog_game_type)
        val space = DensityUtils.dp2px(context, 8f)
        findViewById<RecyclerView>(R.id.recycler_game).apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GameTypeItemDecoration(space, space, space))
            // The listener is registered on the adapter before the adapter is attached to the
            // grid.
            adapter = GameItemAdapter(context, games).also { it.setOnItemViewClickListener(listener) }
        }
    }
}
