/*
 * Starts ImagePickerActivity with a mode extra chosen by each entry point and a request code that
 * tells the caller's onActivityResult which kind of result came back. Every launcher builds its
 * Intent through the private intent helper, and only takeVideoOneMint adds the seconds extra.
 */
package com.app.libraries.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Takes a photo or a video with the device's camera, or picks a photo from the gallery, through
 * ImagePickerActivity. The caller gets the file's path in onActivityResult as the extra
 * TAG_FILE_PATH: photos under REQUEST_IMAGE_PICK, videos under 200 (takeVideo, takeVideofragment)
 * or 300 (takeVideoOneMint, at most one minute).
 */
object ImagePicker {
    /**
     * Public so callers can match it in onActivityResult; camera and gallery photos share this
     * code, so a caller cannot tell them apart by code.
     */
    const val REQUEST_IMAGE_PICK = 100
    private const val REQUEST_VIDEO = 200
    private const val REQUEST_VIDEO_ONE_MINUTE = 300
    const val TAG_FILE_PATH = "TAG_FILE_PATH"

    /** A camera gives one photo per call; multiSelect is kept for the callers that pass it. */
    fun openCamera(activity: Activity?, multiSelect: Boolean) =
        activity?.startActivityForResult(intent(activity, ImagePickerActivity.MODE_CAMERA), REQUEST_IMAGE_PICK)

    /**
     * requireContext throws if the fragment is not attached, and the result lands in the
     * fragment's own onActivityResult.
     */
    fun openCamera(fragment: Fragment, multiSelect: Boolean) =
        fragment.startActivityForResult(intent(fragment.requireContext(), ImagePickerActivity.MODE_CAMERA), REQUEST_IMAGE_PICK)

    /** A photo from the gallery. */
    fun select(activity: Activity, multiSelect: Boolean) =
        activity.startActivityForResult(intent(activity, ImagePickerActivity.MODE_GALLERY), REQUEST_IMAGE_PICK)

    fun takeVideo(activity: Activity) =
        activity.startActivityForResult(intent(activity, ImagePickerActivity.MODE_VIDEO), REQUEST_VIDEO)

    /**
     * The 60 sent as EXTRA_SECONDS becomes the capture duration limit in ImagePickerActivity, and
     * this result returns under 300 rather than 200.
     */
    fun takeVideoOneMint(activity: Activity) = activity.startActivityForResult(
        intent(activity, ImagePickerActivity.MODE_VIDEO).putExtra(ImagePickerActivity.EXTRA_SECONDS, 60), REQUEST_VIDEO_ONE_MINUTE)

    fun takeVideofragment(fragment: Fragment) =
        fragment.startActivityForResult(intent(fragment.requireContext(), ImagePickerActivity.MODE_VIDEO), REQUEST_VIDEO)

    private fun intent(context: Context, mode: String) =
        Intent(context, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_MODE, mode)
}
