/*
 * Feeds every touch to a ScaleGestureDetector, whose listener multiplies the running zoom by each
 * gesture step and applies the result as the view's scaleX and scaleY.
 */
package com.app.libraries.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image that the user can pinch to zoom, between its own size and five times it. */
class ZoomageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // coerceIn keeps the product between 1 and 5: a zoom of 4 times a factor of 1.5 gives
            // 6, which is stored as 5.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, 5f)
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
