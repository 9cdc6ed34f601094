/*
 * Binds each StreetFrunitureHistorySurveyInfo to one fixed row layout, fills four text fields and
 * an image, and passes row taps to itemClick. BaseAdapter asks for the layout id and then the
 * holder. The holder keeps the callback it was given when it was created. So itemClick must be set
 * before the first holder is built, and a later change reaches only holders built after it.
 */
package com.app.view.street.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.StreetFrunitureHistorySurveyInfo
import com.app.extension.setNText
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ralrobex.assetmonitoring.R

class StreetFrunitureHistoryListAdapter : BaseAdapter<StreetFrunitureHistorySurveyInfo>() {
    /**
     * Must be non-null before the list creates its first holder, or getViewHolder throws a
     * NullPointerException.
     */
    var itemClick: ((StreetFrunitureHistorySurveyInfo) -> Unit)? = null
    /**
     * Every item uses the same layout, whatever its position or content.
     */
    override fun getLayoutId(position: Int, obj: StreetFrunitureHistorySurveyInfo): Int {
        return R.layout.street_fruniture_survey_list
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // The callback is captured here, once per holder.
        return SurveyItemHolder(view, itemClick!!)
    }
    class SurveyItemHolder(itemView: View, val itemClick: (StreetFrunitureHistorySurveyInfo) -> Unit) :
        RecyclerView.ViewHolder(itemView), BaseAdapter.Binder<StreetFrunitureHistorySurveyInfo> {
        override fun bind(data: StreetFrunitureHistorySurveyInfo) {

            itemView.findViewById<TextView>(R.id.beneficiaries_name).setNText(data.classNameE)
            itemView.findViewById<TextView>(R.id.survey_type).setNText(data.streetFurType)
            itemView.findViewById<TextView>(R.id.survey_date).setNText(data.recDate)
            itemView.findViewById<TextView>(R.id.tv_height_of_building).setNText(data.buildingHeight)

            // The image is loaded only for a non-null, non-empty path; otherwise the view is
            // cleared so the recycled holder shows no earlier image.
            when{
                data.image1 != null && data.image1 != "" -> {
                    Glide.with(itemView.context)
                        .load(data.image1)
                        .into(itemView.findViewById<ShapeableImageView>(R.id.image_collection))
                }
                else -> Glide.with(itemView.context)
                    .clear(itemView.findViewById<ShapeableImageView>(R.id.image_collection))
            }


            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            itemView.setOnClickListener {
                itemClick(data)
            }

        }
    }
}
