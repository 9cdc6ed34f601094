/*
 * Shows AgencyDetailInfo items in a RecyclerView, all with the same row layout, and passes row
 * taps to a caller-supplied callback. The adapter gives its itemClick to each holder as the holder
 * is created, and the holder's bind then fills or clears four text views.
 */
package com.app.view.adhaar.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.extension.setNText
import com.ralrobex.assetmonitoring.R

class AdhaarAgencyListAdapter : BaseAdapter<AgencyDetailInfo>() {

    /**
     * Must be set before the first holder is created, because getViewHolder asserts it non-null
     * and throws otherwise.
     */
    var itemClick: ((AgencyDetailInfo) -> Unit)? = null

    override fun getLayoutId(position: Int, obj: AgencyDetailInfo): Int {
        return R.layout.row_adhaar_agency_list
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // Captures the callback as it is now, so assigning itemClick later does not reach holders
        // that already exist.
        return AgencyItemHolder(view, itemClick!!)
    }

    class AgencyItemHolder(
        itemView: View,
        val itemClick: ((AgencyDetailInfo) -> Unit)
    ) : RecyclerView.ViewHolder(itemView), Binder<AgencyDetailInfo> {

        override fun bind(data: AgencyDetailInfo) {
            // Rows for inactive agencies show no details; a recycled view's last text is cleared.
            if (data.isact) {
                itemView.findViewById<TextView>(R.id.ag_name).setNText(data.ag_name)
                itemView.findViewById<TextView>(R.id.tv_cen_add).setNText(data.cen_add)
                itemView.findViewById<TextView>(R.id.tv_cont_per).setNText(data.cont_per)
                itemView.findViewById<TextView>(R.id.tv_sta_opeid).setNText(data.sta_opeid)
            } else {
                listOf(R.id.ag_name, R.id.tv_cen_add, R.id.tv_cont_per, R.id.tv_sta_opeid)
                    .forEach { itemView.findViewById<TextView>(it).setNText(null) }
            }
            // Replaced on every bind, so a tap reports the data last bound to this row, including
            // inactive agencies.
            itemView.setOnClickListener {
                itemClick(data)
            }
        }
    }
}
