/*
 * Shows survey records as rows in a RecyclerView list, with one row layout for every item. The
 * adapter passes its itemClick callback to each holder it creates. Each holder's bind fills the
 * row's text fields, picks the status text and indicator colour from the status id, and sends row
 * taps to that callback. itemClick must be set before the first holder is created.
 */
package com.app.view.survey.adater

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.extension.setNText
import com.app.util.DateTimeUtil
import com.ralrobex.assetmonitoring.R

class SurveyListAdapter : BaseAdapter<SurveyInfo>() {

    /**
     * Holders copy this callback when they are created, so changing it later only affects holders
     * made after the change.
     */
    public var itemClick :((data: SurveyInfo) -> Unit)? = null

    class SurveyItemHolder(itemView: View, val itemClick: (data: SurveyInfo) -> Unit) : RecyclerView.ViewHolder(itemView), Binder<SurveyInfo> {

        override fun bind(data : SurveyInfo) {
                itemView.findViewById<TextView>(R.id.tv_survey_id).setNText(data.surveyId)
                itemView.findViewById<TextView>(R.id.tv_asset_type).setNText(data.assetType)
                itemView.findViewById<TextView>(R.id.tv_project_name).setNText(data.projectName)
                // Status "4" carries its own free-text description
                if(data.constructionStatusId == "4") {
                    itemView.findViewById<TextView>(R.id.tv_status).setNText(data.constructionStatusOther)
                }else{
                    itemView.findViewById<TextView>(R.id.tv_status).setNText(data.constructionStatus)
                }
                itemView.findViewById<TextView>(R.id.tv_date).setNText(DateTimeUtil.getDateInFormat(data.surveyDate))

                // Ids other than 1 to 3, including "4", clear the indicator colour, so a recycled
                // indicator does not keep its previous colour. toInt() throws if the id is not a plain integer.
                when (data.constructionStatusId.toInt()) {
                    1 -> itemView.findViewById<View>(R.id.view_indicator).setBackgroundColor(itemView.context.resources.getColor(R.color.green))
                    2 -> itemView.findViewById<View>(R.id.view_indicator).setBackgroundColor(itemView.context.resources.getColor(R.color.colorPrimaryDark))
                    3 -> itemView.findViewById<View>(R.id.view_indicator).setBackgroundColor(itemView.context.resources.getColor(R.color.red))
                    else -> itemView.findViewById<View>(R.id.view_indicator).background = null
                }
                // The listener is replaced on every bind, so a recycled row reports the item it
                // currently shows rather than an earlier one.
                itemView.setOnClickListener {
                    itemClick.invoke(data)
                }

        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if itemClick is still null when the list creates its first holder.
        return SurveyItemHolder(view, itemClick!!)
    }

    /**
     * The position and item are ignored, so every row uses the same layout.
     */
    override fun getLayoutId(position: Int, obj: SurveyInfo): Int {
        return R.layout.row_survey_list
    }
}
