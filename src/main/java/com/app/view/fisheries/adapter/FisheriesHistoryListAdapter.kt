/*
 * Binds each fisheries history item into one shared row layout, filling four text fields and an
 * optional image. Row taps are passed back to the hosting screen through the itemClick callback.
 * The screen must set that callback before rows are created, because each view holder takes its
 * own non-null copy when it is built.
 */
package com.app.view.fisheries.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.FisheriesHistorySurveyInfo
import com.app.extension.setNText
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ralrobex.assetmonitoring.R

class FisheriesHistoryListAdapter : BaseAdapter<FisheriesHistorySurveyInfo>() {

    var itemClick: ((item: FisheriesHistorySurveyInfo) -> Unit)? = null

    /**
     * itemClick is asserted non-null here, so creating a holder throws if it is still unset.
     */
    override fun getViewHolder(view: View, viewType: Int) = SurveyItemHolder(view,itemClick!!)
    override fun getLayoutId(position: Int, obj: FisheriesHistorySurveyInfo) = R.layout.fisheries_survey_list

    /**
     * Keeps the click callback it was built with, and looks up its views by id on every bind.
     */
    class SurveyItemHolder(itemView: View,    val itemClick: (item: FisheriesHistorySurveyInfo) -> Unit) : RecyclerView.ViewHolder(itemView), BaseAdapter.Binder<FisheriesHistorySurveyInfo> {

        override fun bind(data: FisheriesHistorySurveyInfo) {

            itemView.findViewById<TextView>(R.id.beneficiaries_name).setNText(data.beneficiaries)

            itemView.findViewById<TextView>(R.id.fish_activity).setNText(data.activities_name)

            itemView.findViewById<TextView>(R.id.tv_surveyid).setNText(data.surveyid)


            // The date field shows financial_year.
            itemView.findViewById<TextView>(R.id.survey_date).setNText(data.financial_year)

            // The image is loaded only for a non-empty II1. A recycled row whose new item has none
            // has its previous image cleared.
            if (data.II1 != null && data.II1 != "") {
                Glide.with(itemView.context).load(data.II1)
                    .into(itemView.findViewById<ShapeableImageView>(R.id.image_collection))
            } else {
                val imageView = itemView.findViewById<ShapeableImageView>(R.id.image_collection)
                Glide.with(itemView.context).clear(imageView)
                imageView.setImageDrawable(null)
            }

            // Reassigned on every bind, so a recycled row reports its current item and not the one
            // it showed first.
            itemView.setOnClickListener {
                   itemClick.invoke(data)
            }

        }

    }
}
