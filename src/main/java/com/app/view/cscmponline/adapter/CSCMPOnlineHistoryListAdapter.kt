/*
 * Lists saved online survey records in a RecyclerView, one row per record with its id, type,
 * record date, active flag and first image. The base adapter asks this class for a layout and a
 * view holder per row. Each holder takes the click callback when it is created, so itemClick must
 * be set before the list first builds rows.
 */
package com.app.view.cscmponline.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.CSCMpOnlineSurveyInfo
import com.app.extension.setNText
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ralrobex.assetmonitoring.R

class CSCMPOnlineHistoryListAdapter : BaseAdapter<CSCMpOnlineSurveyInfo>() {

    /**
     * Holders copy this value when they are created, so setting it later does not reach rows that
     * already exist.
     */
    var itemClick: ((CSCMpOnlineSurveyInfo) -> Unit)? = null

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        SurveyItemHolder(view, itemClick!!)

    /**
     * Every row uses the same layout whatever its position or record.
     */
    override fun getLayoutId(position: Int, obj: CSCMpOnlineSurveyInfo): Int =
        R.layout.csc_mponline_survey_list

    class SurveyItemHolder(
        itemView: View,
        val itemClick: (data: CSCMpOnlineSurveyInfo) -> Unit
    ) : RecyclerView.ViewHolder(itemView),
        BaseAdapter.Binder<CSCMpOnlineSurveyInfo> {

        override fun bind(data: CSCMpOnlineSurveyInfo) {
            itemView.apply {
                findViewById<TextView>(R.id.beneficiaries_name).setNText(data.surveyid)
                findViewById<TextView>(R.id.survey_type).setNText(data.surveytype)
                findViewById<TextView>(R.id.survey_date).setNText(data.rec_dt)
                findViewById<TextView>(R.id.tv_height_of_building).setNText(data.isactive)
                // Rows with no image clear the view, so a recycled view does not keep the image it
                // last showed.
                if (!data.img1.isNullOrEmpty()) {
                    Glide.with(context).load(data.img1)
                        .load(data.img1)
                        .into(findViewById<ShapeableImageView>(R.id.image_collection))
                } else {
                    val imageView = findViewById<ShapeableImageView>(R.id.image_collection)
                    // Clearing cancels any Glide load still pending for this view, so a late
                    // result cannot bring back an earlier row's image.
                    Glide.with(context).clear(imageView)
                    imageView.setImageDrawable(null)
                }
                // The listener is replaced on each bind, so a recycled row view always reports the
                // record it shows now.
                setOnClickListener {
                    itemClick(data)
                }
            }
        }
    }
}
