/*
 * Shows a dialog for one product. Its report text opens the /home/report route through ARouter,
 * passing the product id as the productId extra.
 */
package report

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.welravel.pixdaddy.home.R
import com.alibaba.android.arouter.launcher.ARouter

class ReportDialog(productionId: String, mContext: Context) : Dialog(mContext) {
    private val productId: String = productionId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report)
        // Clears the window background, so only the layout's own drawing shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            ARouter.getInstance().build("/home/report").withString("productId",productId).navigation()
        }
    }
}
