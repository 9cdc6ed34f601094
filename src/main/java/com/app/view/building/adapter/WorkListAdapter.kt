/*
 * Binds WorkInfo items to checkbox rows for a multi-select list. Selection is stored in each
 * item's isSelected field, not in the row view, so it survives view recycling. Row taps are sent
 * to the itemClick callback.
 */
package com.app.view.building.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.extension.setNText
import com.ralrobex.assetmonitoring.R

class WorkListAdapter : BaseAdapter<WorkInfo>() {
    /**
     * This must be assigned before the RecyclerView creates any holder, because getViewHolder
     * hands it over with a non-null assertion.
     */
    var itemClick: ((WorkInfo) -> Unit)? = null

    override fun getLayoutId(position: Int, obj: WorkInfo): Int {
        return R.layout.row_spinner_multi_select_item
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return WorkItemHolder(view, itemClick!!)
    }

    class WorkItemHolder(itemView: View, var itemClick: (WorkInfo) -> Unit) : RecyclerView.ViewHolder(itemView), BaseAdapter.Binder<WorkInfo> {
        override fun bind(data: WorkInfo) {
            itemView.findViewById<TextView>(R.id.tv_work_name).setNText(data.name)
            itemView.setOnClickListener {
                itemClick(data)
            }
            // The listener is cleared before isChecked is restored. Otherwise a recycled row's old
            // listener would fire during the restore and flip isSelected on the newly bound item.
            itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = data.isSelected
            itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
                data.isSelected = !data.isSelected
            }
        }
    }
}
