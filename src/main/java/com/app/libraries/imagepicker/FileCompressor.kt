/*
 * Writes a scaled-down, re-encoded copy of an image file to disk. The chainable setters fill the
 * settings, which default to 612 by 816, JPEG, quality 30 and an images folder in the app cache.
 * compressToFile reads these settings at call time, so the setters must run first. compressImage
 * gets its bitmap from decodeSampledBitmapFromFile, which uses decodeFile for a subsampled,
 * EXIF-upright decode and then fits the result inside the bounds. compressImage then writes that
 * bitmap in the chosen format and quality.
 */
package com.app.libraries.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileCompressor(context: Context) {
    private var maxWidth = 612

    private var maxHeight = 816

    private var compressFormat = Bitmap.CompressFormat.JPEG

    private var quality = 30

    private var destinationDirectoryPath: String = context.cacheDir.path + File.separator + "images"

    /**
     * Each setter only stores its value and returns this, so calls chain; nothing is checked or
     * applied until a compress call.
     */
    fun setMaxWidth(maxWidth: Int): FileCompressor{
        maxWidth.also { this.maxWidth = it }

        return this
    }

    fun setMaxHeight(maxHeight: Int): FileCompressor{
        maxHeight.also { this.maxHeight = it }

        return this
    }

    fun setCompressFormat(compressFormat: Bitmap.CompressFormat): FileCompressor {
        compressFormat.also { this.compressFormat = it }

        return this
    }

    fun setQuality(quality: Int): FileCompressor {
        quality.also { this.quality = it }

        return this
    }

    fun setDestinationDirectoryPath(destinationDirectoryPath: String): FileCompressor {
        destinationDirectoryPath.also { this.destinationDirectoryPath = it }

        return this
    }

    @Throws(IOException::class)
    fun compressToFile(imageFile: File): File {
        return compressToFile(imageFile, imageFile.name)
    }

    @Throws(IOException::class)
    fun compressToFile(imageFile: File, compressedFileName: String): File {
        return compressImage(
            imageFile,
            this.maxWidth,
            this.maxHeight,
            this.compressFormat,
            this.quality,
            destinationDirectoryPath + File.separator + compressedFileName
        )
    }

    /**
     * Takes every setting as an argument instead of the stored fields; it returns a File for
     * destinationPath only after the bitmap was written, and signals any failure as an
     * IOException.
     */
    @Throws(IOException::class)
    fun compressImage(
        imageFile: File, reqWidth: Int, reqHeight: Int,
        compressFormat: Bitmap.CompressFormat?, quality: Int, destinationPath: String?
    ): File {
        var fileOutputStream: FileOutputStream? = null
        val file = File(destinationPath).parentFile

        // The result of mkdirs is not checked; if the folder still cannot be made, opening the
        // stream below fails with a FileNotFoundException, which is an IOException and is rethrown
        // unchanged.
        if (!file.exists()) {
            file.mkdirs()
        }

        try {
            // Any decode or compress failure is reported to the caller as an IOException.
            fileOutputStream = FileOutputStream(destinationPath)
            // write the compressed bitmap at the destination specified by destinationPath.
            val bitmap = decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight)
                ?: throw IOException("Unable to decode image: " + imageFile.path)
            if (!bitmap.compress(
                compressFormat!!,
                quality,
                fileOutputStream
            )) {
                throw IOException("Unable to compress image: " + imageFile.path)
            }
        } catch (e: Exception) {
            // IOExceptions pass through as they are; anything else, such as the
            // NullPointerException from a null compressFormat, is wrapped, so callers only need to
            // catch IOException.
            throw e as? IOException ?: IOException(e)
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.flush()
                fileOutputStream.close()
            }
        }

        // The path is returned only after the compressed bitmap was written.
        return File(destinationPath)
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun decodeSampledBitmapFromFile(imageFile: File, reqWidth: Int, reqHeight: Int): Bitmap? {
        // The decoded bitmap is scaled down to fit within reqWidth and reqHeight.
        val bitmap = decodeFile(imageFile.absolutePath) ?: return null
        // The smaller ratio decides so both sides fit: a 2000 by 1000 image with bounds 612 by 816
        // gives min(0.306, 0.816) = 0.306 and becomes 612 by 306.
        val scale = minOf(reqWidth.toFloat() / bitmap.width, reqHeight.toFloat() / bitmap.height)
        // A scale of 1 or more means the image already fits, so it is returned as decoded and
        // never enlarged.
        if (scale >= 1f) {
            return bitmap
        }
        // Each side is kept at least 1 pixel because createScaledBitmap rejects zero sizes: a 5000
        // by 5 strip at scale 0.1224 would otherwise get height 0.
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }


    /**
     * Returns null for a null path or on any failure; otherwise returns a bitmap decoded at
     * reduced size and turned upright according to the file's EXIF orientation tag.
     */
    fun decodeFile(sdCardFile: String?): Bitmap? {
        try {
            val bitmapOptions =
                BitmapFactory.Options()
            var bitmap: Bitmap? = null
            if (sdCardFile != null) {
                // Any exception in this block is swallowed and leaves bitmap null, so a failed
                // decode also ends in a null result.
                try {
                    // A bounds decode fills outWidth and outHeight; the loop below counts the
                    // halvings that keep both sides at or above desiredWidth.
                    bitmapOptions.inJustDecodeBounds = true
                    // With inJustDecodeBounds set, this call allocates no pixels; an unreadable
                    // file leaves both sizes at -1, so the loop stops at once with zero halvings.
                    BitmapFactory.decodeFile(sdCardFile, bitmapOptions)
                    var width = bitmapOptions.outWidth
                    var height = bitmapOptions.outHeight
                    var resizeScale = 0
                    val desiredWidth = 70
                    // Example: a 4000 by 3000 image halves five times, to 125 by 93, and stops
                    // because the next halving would take the height to 46, below 70.
                    while (true) {
                        if (width / 2 < desiredWidth || height / 2 < desiredWidth) {
                            break
                        }
                        width /= 2
                        height /= 2
                        resizeScale++
                    }
                    val bitmapOptions2 =
                        BitmapFactory.Options()
                    bitmapOptions2.inSampleSize = resizeScale
                    val decoded = BitmapFactory.decodeFile(sdCardFile, bitmapOptions2)
                    val ei = ExifInterface(sdCardFile)
                    val orientation = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    Log.e("ExifInteface .........", "rotation =$orientation")
                    Log.e("orientation", "" + orientation)
                    val m = Matrix()
                    // EXIF orientation 3 marks a picture stored upside down, so it is turned 180
                    // degrees into a new bitmap.
                    if (orientation == 3) {
                        m.postRotate(180f)
                        Log.e("in orientation", "" + orientation)
                        return Bitmap.createBitmap(
                            decoded, 0, 0, decoded.width,
                            decoded.height, m, true
                        )
                    } else if (orientation == 6) {
                        m.postRotate(90f)
                        Log.e("in orientation", "" + orientation)
                        return Bitmap.createBitmap(
                            decoded, 0, 0, decoded.width,
                            decoded.height, m, true
                        )
                    } else if (orientation == 8) {
                        m.postRotate(270f)
                        Log.e("in orientation", "" + orientation)
                        return Bitmap.createBitmap(
                            decoded, 0, 0, decoded.width,
                            decoded.height, m, true
                        )
                    }
                    bitmap = decoded
                } catch (e: Exception) {
                }
            }
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }
}
