package com.app.view.cooperative.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
import com.app.extension.setNText
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.row_spinner_multi_select_item.view.*

class GoodsListAdapter : BaseAdapter<CoorperativeGoodsInfo>() {
    var itemClick: ((CoorperativeGoodsInfo) -> Unit)? = null
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // Throws when itemClick has not been set before the list creates its first holder.
        return WorkItemHolder(view, itemClick!!)
    }

    override fun getLayoutId(position: Int, obj: CoorperativeGoodsInfo): Int {
        return R.layout.row_spinner_multi_select_item
    }

    class WorkItemHolder(
        itemView: View,
        var itemClick: (CoorperativeGoodsInfo) -> Unit
    ) : RecyclerView.ViewHolder(itemView),
        Binder<CoorperativeGoodsInfo> {
        override fun bind(data: CoorperativeGoodsInfo) {
            with(itemView) {
                tv_work_name.setNText(data.goods_name)
                setOnClickListener { itemClick(data) }
                // The stored flag is applied before the change listener is attached, and the
                // listener left from the previous bind of this recycled view is cleared first
                // so it cannot flip the new item.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = data.isSelected
                // The listener toggles the flag instead of copying isCheck, so the flag stays
                // correct only while every change fires this listener exactly once.
                checkbox.setOnCheckedChangeListener { compoundButton, isCheck ->
                    data.isSelected = !data.isSelected
                }
            }
        }
    }
}
