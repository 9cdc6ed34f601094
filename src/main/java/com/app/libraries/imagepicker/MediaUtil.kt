/*
 * Holds stateless media helpers. They open a video file in another app, resolve a MediaStore
 * content Uri to a file path, and turn an image file into Base64 text, either re-encoded as JPEG
 * or byte for byte. The lookup and encoding helpers catch their own failures and return an empty
 * string instead of throwing.
 */
package com.app.libraries.imagepicker

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object MediaUtil {
    /**
     * Plays a recorded video file in an external player, handing it over through the app's
     * FileProvider; without an installed player nothing opens.
     */
    fun playVideo(context: Context, filePath: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("messageVideo", "No activity to play video", e)
        }
    }

    /**
     * Reads the DATA column of the first row. A null Uri, failed query, missing column or empty
     * result all end in the catch, and the cursor is closed on every path.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri?): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATA)
            val cr: ContentResolver = context.contentResolver
            cursor = cr.query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return ""
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 30 before Base64, so the text holds
     * the recompressed pixels, not the file's bytes. A missing or undecodable file leaves bm null,
     * and the resulting exception yields an empty string.
     */
    fun encodeImage(filePath: String?): String {
        var imgStr: String

        try {
            val imagefile = File(filePath)

            var fis: FileInputStream? = null
            fis = try {
                FileInputStream(imagefile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }

            val bm = BitmapFactory.decodeStream(fis)
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 30, baos)
            val b = baos.toByteArray()
            imgStr = Base64.encodeToString(b, Base64.DEFAULT)
        } catch (e: Exception) {
            imgStr = ""
        }

        return imgStr
    }

    fun toBase64String(filePath: String?): String {
        var encoded = ""
        try {
            val file = File(filePath)
            // The encoder is closed before output is read because it writes its final padded block
            // only on close.
            ByteArrayOutputStream().use { output -> Base64OutputStream(output, Base64.DEFAULT).use { encoder -> FileInputStream(file).use { input -> input.copyTo(encoder) }; encoder.close(); encoded = output.toString() } }
        } catch (e: Exception) {
        }
        return encoded
    }
}
