/*
 * Binds asset history entries into rows of one layout, each showing the activity, sub-activity and
 * name, with a Show details button that expands the row in place. getViewHolder hands each
 * SurveyItemHolder the adapter's itemClick. bind resets the expanded views before filling them, so
 * recycled rows start collapsed. Expanding builds a three-column image grid from the entry's
 * comma-separated image field when it has one.
 */
package com.app.view.ayush.adapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.AyushHistroyListnfo
import com.app.extension.setNText
import com.ralrobex.assetmonitoring.R

class AyushAssetListAdapter : BaseAdapter<AyushHistroyListnfo>() {
    var itemClick: ((AyushHistroyListnfo) -> Unit)? = null

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // itemClick must be assigned before the RecyclerView asks for its first holder, or the !!
        // throws.
        return SurveyItemHolder(view, itemClick!!)
    }

    override fun getLayoutId(position: Int, obj: AyushHistroyListnfo): Int {
        return R.layout.ayush_asset_list
    }

    class SurveyItemHolder(itemView: View, val itemClick: (AyushHistroyListnfo) -> Unit) :
        RecyclerView.ViewHolder(itemView), Binder<AyushHistroyListnfo> {
        override fun bind(data: AyushHistroyListnfo) = with(itemView) {
            val context = context
            findViewById<TextView>(R.id.tv_ayush_category_name).setNText(data.activities_name)
            findViewById<TextView>(R.id.tv_ayush_type).setNText(data.subactivities_name)
            findViewById<TextView>(R.id.tv_ayush_name).setNText(data.ayush_name)


            // Expanding changes only this row's views; they are switched back to the collapsed
            // state each time the holder is bound to an item.
            findViewById<RelativeLayout>(R.id.show_details_relative_layout).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.show_details_linear_layout).visibility = View.GONE
            // Dropping the adapter keeps a recycled row from showing another entry's images.
            findViewById<RecyclerView>(R.id.recyclerView_image).adapter = null
            findViewById<Button>(R.id.show_details).setOnClickListener {
                findViewById<RelativeLayout>(R.id.show_details_relative_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.show_details_linear_layout).visibility =
                    View.VISIBLE
                // The linear manager stays only when the entry has no images; otherwise the grid
                // below replaces it.
                findViewById<RecyclerView>(R.id.recyclerView_image).layoutManager =
                    LinearLayoutManager(
                        context
                    )
                if (data.image != null) {
                    val list: ArrayList<String> =
                        ArrayList(data.image!!.split(","))
                    val adapter = ImageAdapter(list)
                    findViewById<RecyclerView>(R.id.recyclerView_image).layoutManager =
                        GridLayoutManager(context, 3)
                    findViewById<RecyclerView>(R.id.recyclerView_image).adapter = adapter
                }

            }

            // Tapping anywhere on the row, rather than on the button, passes this row's entry to
            // itemClick.
            setOnClickListener {
                itemClick(data)
            }
        }


    }

}
