/*
 * Queues a file download through the system DownloadManager into the public Downloads folder, with
 * a notification on completion. The manager is fetched once at construction. Each start call
 * builds a new request and overwrites the stored URI and download id from the previous call.
 */
package com.app.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

class DownloadFile(context: Context) {

    var downloadManager: DownloadManager? = null
    var downloadUri: Uri? = null

    var downloadId: Long = 0

    init {
        downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun start(url: String) {
        // The text after the last slash of the URL becomes both the title and the file name,
        // including any query string.
        val filename = File(url).getName()
        downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(
            downloadUri
        )
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(true)
        // This later call wins, so roaming ends up disallowed despite the chained true above.
        request.setAllowedOverRoaming(false)
        request.setTitle(filename)
        request.setDescription("Downloading $filename")
        request.setVisibleInDownloadsUi(true)
        // The file is saved with one ".pdf" suffix, whether or not the URL ends in ".pdf".
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS.toString(),
            "/" + filename.removeSuffix(".pdf") + ".pdf"
        )
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        try {
            // If enqueue throws, downloadId keeps its earlier value, which is 0 before any
            // success.
            downloadId = downloadManager!!.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
