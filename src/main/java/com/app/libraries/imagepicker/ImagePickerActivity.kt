/*
 * Runs as an invisible step between ImagePicker and the camera or gallery. onCreate fixes an
 * output file under cacheDir/media and launches the matching system intent once, and
 * onActivityResult turns the answer into a file path for its own caller before finishing. The
 * output path is carried through the saved instance state, so a result that arrives after the
 * activity was rebuilt still finds the same file.
 */
package com.app.libraries.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Hands over to the camera or the gallery, then answers its caller with the path of a file in the
 * app's cache: a photo compressed by FileCompressor, or the recorded video.
 */
class ImagePickerActivity : AppCompatActivity() {
    private lateinit var output: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = intent.getStringExtra(EXTRA_MODE)
        // A restored path is reused so the camera's write target is not lost on recreation; a new
        // file is named after System.currentTimeMillis(), with .mp4 only in video mode, so camera
        // and gallery photos both get .jpg.
        output = savedInstanceState?.getString(STATE_OUTPUT)?.let(::File)
            ?: File(File(cacheDir, "media").apply { mkdirs() }, "${System.currentTimeMillis()}" + if (mode == MODE_VIDEO) ".mp4" else ".jpg")
        // After recreation the system intent is already running, so launching it again would open
        // a second camera or picker.
        if (savedInstanceState != null) return
        // The write-permission flag added to every request lets the camera app write into the
        // FileProvider uri of output.
        val request = when (mode) {
            MODE_GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            MODE_VIDEO -> Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outputUri())
                .apply { if (intent.hasExtra(EXTRA_SECONDS)) putExtra(MediaStore.EXTRA_DURATION_LIMIT, intent.getIntExtra(EXTRA_SECONDS, 0)) }
            else -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outputUri())
        }.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(request, REQUEST)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_OUTPUT, output.path)
    }

    private fun outputUri(): Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", output)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        // A gallery pick arrives as a content uri in data, so its bytes are copied into output;
        // camera and video results were already written there through EXTRA_OUTPUT.
        if (resultCode == Activity.RESULT_OK && picked != null && intent.getStringExtra(EXTRA_MODE) == MODE_GALLERY) {
            contentResolver.openInputStream(picked)?.use { input -> output.outputStream().use { input.copyTo(it) } }
        }
        // An empty output means nothing was captured or copied and is reported as cancelled, and
        // an IOException from compression likewise ends in RESULT_CANCELED.
        if (resultCode == Activity.RESULT_OK && output.length() > 0) {
            val path = if (intent.getStringExtra(EXTRA_MODE) == MODE_VIDEO) output.path
            else try { FileCompressor(this).compressToFile(output).path } catch (e: IOException) { null }
            setResult(if (path == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().putExtra(ImagePicker.TAG_FILE_PATH, path))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val EXTRA_MODE = "MODE"
        const val EXTRA_SECONDS = "SECONDS"
        const val MODE_CAMERA = "camera"
        const val MODE_GALLERY = "gallery"
        const val MODE_VIDEO = "video"
        private const val STATE_OUTPUT = "OUTPUT"
        private const val REQUEST = 1
    }
}
