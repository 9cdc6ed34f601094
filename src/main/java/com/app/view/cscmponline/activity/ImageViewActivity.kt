/*
 * Shows one image full screen in a zoomable view: it reads the image address and an optional
 * shared-element transition name from the launching intent, loads the image with Glide, and closes
 * through the back action when the clear button is tapped.
 */
package com.app.view.cscmponline.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.extension.setStatusBarColor
import com.app.libraries.photoview.ZoomageView
import com.app.util.IMAGE_TRANSITION_NAME
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.assetmonitoring.R

class ImageViewActivity : AppCompatActivity(R.layout.activity_image_viewer) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.colorPrimary)
        super.onCreate(savedInstanceState)
        val transition = intent.getStringExtra(IMAGE_TRANSITION_NAME)
        // The name is set only when the launcher passed one, and it must equal the source view's
        // name for the shared-element animation to link them.
        if (transition != null) findViewById<ZoomageView>(R.id.imageView).transitionName = transition
        findViewById<ImageView>(R.id.btn_clear).setOnClickListener { onBackPressed() }
        val url = intent.getStringExtra("URL")
            // The placeholder shows until loading ends, and only the decoded resource is kept in
            // the disk cache.
            Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_baseline_image_24)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(findViewById<ZoomageView>(R.id.imageView))
    }
}
