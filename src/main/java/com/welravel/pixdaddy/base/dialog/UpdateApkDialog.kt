/*
 * Shows an in-app update prompt and drives the whole update from it: the dialog text and whether
 * it can be dismissed come from the NewVersionBean. Tapping update either installs an APK already
 * saved for that version or has DownloadManager fetch it to a fixed path. The download id ties
 * together three pieces: a completion broadcast receiver that triggers the install, a background
 * polling thread that feeds the progress bar, and a store fallback. The store fallback runs if
 * enqueueing throws or the download fails or disappears. Views are only looked up after onCreate
 * has set the layout, so initViews and the progress methods depend on that order.
 */
package com.welravel.pixdaddy.base.dialog

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welravel.netutil.module.NewVersionBean
import com.welravel.pixdaddy.base.R
import com.welravel.pixdaddy.base.util.ThreadHelper

import java.io.File

class UpdateApkDialog(val updateBean: NewVersionBean, val mContext: Context) : Dialog(mContext) {

    /**
     * Builds the target file from buildApkPath and enqueues a request that writes there. It then
     * registers the completion receiver and starts polling, both keyed by the returned id. Any
     * exception from parsing the URL or enqueueing sends the user to the app store instead.
     */
    fun startDownload() {
        val file = File(buildApkPath())
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        try {
            val uri: Uri = Uri.parse(updateBean.downloadUrl)
            val request: DownloadManager.Request = DownloadManager.Request(uri)
            request.setDestinationUri(Uri.fromFile(file))
            // The same id is the only thing the receiver and the poller use to tell this download
            // apart from others on the device.
            val id: Long = downloadManager.enqueue(request)
            registerDownLoadFinishReceiver(id)
            showDownloadProgress(id)
        } catch (e: Exception) {
            // 下载失败，跳转商店
            openMarket(mContext.packageName)
        }
    }


    /**
     * Produces app-specific external Downloads dir + "pixdaddy_<version>.apk", e.g. version 2.1.0
     * gives .../pixdaddy_2.1.0.apk. The same version always maps to the same path, which lets
     * onUpdateClick and the receiver find a finished download again.
     */
    fun buildApkPath(): String {
        var path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.plus("/")
        var name = "pixdaddy_${updateBean.version}"

        LogUtils.e(path + name.plus(".apk"))
        return path + name.plus(".apk")
    }

    fun initViews() {
        // Only type 0 leaves the dismiss button visible; any other value, and also a null type
        // (null?.toInt() is null, not 0), forces the update.
        if (updateBean.type?.toInt() == 0) {
            // 可关闭
            findViewById<TextView>(R.id.tv_no_update).visibility = View.VISIBLE
        } else {
            // 不可以关闭
            findViewById<TextView>(R.id.tv_no_update).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_discover_new_version).text = updateBean.title
        findViewById<TextView>(R.id.tv_update_info).text = updateBean.content
        findViewById<TextView>(R.id.tv_no_update).setOnClickListener { dismissOnClick(it) }
        findViewById<TextView>(R.id.tv_update_now).setOnClickListener { onUpdateClick(it) }

    }

    fun installApk(apkPath: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            //判读版本是否在, android 7.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val apkFile = File(apkPath)
                // 授予临时读取权限
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val apkUri = FileProvider.getUriForFile(
                    context,
                    "${mContext.packageName}.fileProvider",
                    apkFile
                )
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.fromFile(File(apkPath)),
                    "application/vnd.android.package-archive"
                )
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            mContext.startActivity(intent)

            //杀死该应用进程
            Process.killProcess(Process.myPid())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开应用市场
     */
    fun openMarket(packageName: String) {
        try {
            val uri = "market://details?id=$packageName"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("打开应用商店失败")
        }
    }

    /**
     * 注册下载完成广播
     * @param downloadId
     */
    fun registerDownLoadFinishReceiver(downloadId: Long) {
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, so the receiver
        // compares the id extra (defaulting to -1) with its own. It unregisters itself on the
        // first match so it fires only once.
        val intentFilter: IntentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val completeDownLoadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId == completeDownLoadId) {
                    context.unregisterReceiver(this)
                    // 失败的下载也会发出完成广播，没有文件就不安装
                    if (File(buildApkPath()).exists()) installApk(buildApkPath())
                }
            }
        }
        getContext().registerReceiver(receiver, intentFilter)
    }

    /**
     * 显示下载进度
     * @param id
     */
    fun showDownloadProgress(id: Long) {
        // Swaps the buttons for the progress views, so the dismiss button is hidden during a
        // download even for an optional update.
        findViewById<ProgressBar>(R.id.update_progress).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_update_progress).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_no_update).visibility = View.GONE
        findViewById<TextView>(R.id.tv_update_now).visibility = View.GONE
        // Polling runs on a separate thread because each loop iteration blocks on a
        // DownloadManager query.
        Thread(Runnable { pollDownloadProgress(id) }).start()
    }

    /**
     * 轮询更新ui
     * @param id
     */
    private fun pollDownloadProgress(id: Long) {
        // Each iteration queries the download's row. A missing row (cancelled or removed) or a
        // failed status closes the cursor, dismisses the dialog and opens the store on the main
        // thread, then stops. Otherwise it posts the current percentage.
        var isRunning: Boolean = true
        while (isRunning) {
            val query: DownloadManager.Query = DownloadManager.Query()
            query.setFilterById(id)
            val downloadManager: DownloadManager =
                getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor: Cursor = downloadManager.query(query)
            if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                // 下载失败或被取消，跳转商店
                cursor.close()
                ThreadHelper.runOnMain {
                    dismiss()
                    openMarket(mContext.packageName)
                }
                return
            }
            val downloadSoFar: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val downloadTotal: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val status: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // On success the final percentage is still posted below before the loop ends.
                dismiss()
                isRunning = false
            }
            // The multiplication is done in Long so large byte counts can't overflow Int. For
            // example, 52,428,800 of 104,857,600 bytes gives 5,242,880,000 / 104,857,600 = 50.
            val progress: Int = ((downloadSoFar * 100L) / downloadTotal).toInt()
            ThreadHelper.runOnMain {
                updateProgressUi(progress)
            }
            cursor.close()
        }
    }

    /**
     * 更新进度ui
     * @param pro
     */
    private fun updateProgressUi(pro: Int) {
        findViewById<ProgressBar>(R.id.update_progress).setProgress(pro)
        findViewById<TextView>(R.id.tv_update_progress).text = "$pro%"
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    /**
     * Reuses an APK already downloaded for this version instead of fetching it again.
     */
    private fun onUpdateClick(v: View) {
        val path = buildApkPath()
        val exist = File(path).exists()
        // 是否存在apk文件
        // 1.存在安装
        if (exist) {
            installApk(path)
        } else {
            startDownload()
        }
    }

    /**
     * The layout must be set before initViews, because initViews looks its views up with
     * findViewById.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去掉背景色
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_update_apk)
        //点击空白处不能取消
        setCanceledOnTouchOutside(false)
        initViews()
    }

    // 不交给父类处理，返回键不会关闭弹窗
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
