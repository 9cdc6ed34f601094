/*
 * Shows GISCenterListnfo rows with each center's name and its totsur value, and forwards a tapped
 * row's item to itemClick. getLayoutId and getViewHolder give BaseAdapter one layout and holder
 * type for all rows, and bind fills each recycled row.
 */
package com.app.view.gissurvey.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.GISCenterListnfo
import com.app.extension.setNText
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.center_survey_list.view.*

class GISCenterListAdapter : BaseAdapter<GISCenterListnfo>() {

    // Must be set before rows are created, since getViewHolder passes it with !!.
    var itemClick: ((GISCenterListnfo) -> Unit)? = null

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = SurveyItemHolder(view, itemClick!!)

    override fun getLayoutId(position: Int, obj: GISCenterListnfo): Int {
        return R.layout.center_survey_list
    }

    class SurveyItemHolder(itemView: View, private val itemClick: (GISCenterListnfo) -> Unit) :
        RecyclerView.ViewHolder(itemView), Binder<GISCenterListnfo> {

        override fun bind(data: GISCenterListnfo) {
            itemView.tv_gis_center_name.setNText(data.center_name)
            itemView.tv_gis_center_count.setNText(data.totsur)
            // Each bind replaces the listener, so a tap always reports the row's current item.
            itemView.setOnClickListener {
                itemClick.invoke(data)
            }
        }
    }
}
