/*
 * Wraps the map's view in a FrameLayout that sees every touch before the map does.
 */
package com.app.viewcomponent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * A map inside a scrolling form: it tells its listener when a finger goes down on or moves over
 * the map, so the form can stop scrolling and let the map pan.
 */
class WorkaroundMapFragment : SupportMapFragment() {
    @set:JvmName("assignListener")
    var listener: OnTouchListener? = null

    fun interface OnTouchListener {
        fun onTouch()
    }

    fun setListener(listener: OnTouchListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val map = super.onCreateView(inflater, container, savedInstanceState)
        // The wrapper, not the map view, is returned as the fragment's view, so all touches pass
        // through its dispatchTouchEvent.
        return TouchableWrapper(requireContext()).apply { addView(map) }
    }

    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            // The listener is called before the event is passed on, and the event is always passed
            // on, so the map still pans; UP and CANCEL are not reported.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) listener?.onTouch()
            return super.dispatchTouchEvent(event)
        }
    }
}
