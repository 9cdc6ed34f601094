/*
 * Lists MasterInfo entries as checkbox rows for the other-activity screen, with one WorkItemHolder
 * per recycled row view. Each bind picks the label from the fragment's app locale and routes row
 * clicks to itemClick. Checkbox changes write straight into the entry's isSelected flag, which the
 * owner can read back from the data list.
 */
package com.app.view.copt.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.setNText
import com.app.view.copt.fragment.OtherActivityFragment
import com.ralrobex.assetmonitoring.R

class OtherListAdapter(private val otherActivityFragment: OtherActivityFragment) :
  BaseAdapter<MasterInfo>() {
  /**
   * May stay null while rows are created, since null is only rejected when a row is actually
   * clicked.
   */
  var itemClick: ((item: MasterInfo) -> Unit)? = null

  override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
    // Hands over the callback's current value, so reassigning itemClick later does not reach
    // holders that already exist.
    return WorkItemHolder(view, otherActivityFragment, itemClick)
  }

  override fun getLayoutId(position: Int, obj: MasterInfo): Int {
    return R.layout.row_spinner_multi_select_item
  }

  class WorkItemHolder(
    itemView: View,
    private val otherActivityFragment: OtherActivityFragment,
    private val itemClick: ((item: MasterInfo) -> Unit)?
  ) : RecyclerView.ViewHolder(itemView), BaseAdapter.Binder<MasterInfo> {

    override fun bind(data: MasterInfo) {
      // A stored locale of "hi" or "HI" selects value_h, and any other locale selects value_e.
      if (otherActivityFragment.repository.localStorage.appLocale.toUpperCase() == "HI") {
        itemView.findViewById<TextView>(R.id.tv_work_name).setNText(data.value_h)
      } else {
        itemView.findViewById<TextView>(R.id.tv_work_name).setNText(data.value_e)
      }
      itemView.setOnClickListener {
        // Throws if no callback was set when this holder was created.
        itemClick!!(data)
      }
      // drop the listener of a previously bound item before restoring the checked state
      itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
      itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = data.isSelected
      // Toggling keeps the flag matched to the box, because the box was set from isSelected just
      // above while no listener was attached.
      itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
        data.isSelected = !data.isSelected
      }
    }
  }
}
