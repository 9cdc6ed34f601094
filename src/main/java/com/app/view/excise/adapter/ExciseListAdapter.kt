/*
 * Binds excise history records to list rows that all use one layout. Each row starts collapsed.
 * Tapping its show-details button hides the summary panel, shows the details panel and, when the
 * record has images, fills a nested three-column grid through ImageAdapter. A tap anywhere on the
 * row passes the record to the itemClick lambda given by the adapter's owner.
 */
package com.app.view.excise.adapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.ExciseHistroyListnfo
import com.app.extension.setNText
import com.app.view.ayush.adapter.ImageAdapter
import com.ralrobex.assetmonitoring.R

class ExciseListAdapter() : BaseAdapter<ExciseHistroyListnfo>() {

    /**
     * This must be non-null before the first view holder is created, because getViewHolder
     * dereferences it with !! and would throw.
     */
    var itemClick: ((type: ExciseHistroyListnfo) -> Unit)? = null

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return SurveyItemHolder(view, itemClick!!)
    }

    override fun getLayoutId(position: Int, obj: ExciseHistroyListnfo): Int {
        // The when has only an else branch, so every item uses excise_asset_list whatever obj
        // holds.
        return when (obj) {
            else -> R.layout.excise_asset_list

        }
    }

    class SurveyItemHolder(
        itemView: View, val itemClick: (ExciseHistroyListnfo) -> Unit
    ) : RecyclerView.ViewHolder(itemView), Binder<ExciseHistroyListnfo> {

        /**
         * Visibility and the image adapter are reset on every bind, because a recycled holder may
         * still show another record's expanded details.
         */
        override fun bind(data: ExciseHistroyListnfo) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tv_excise_premises_category).setNText(data.excise_category_name)
            itemView.findViewById<TextView>(R.id.tv_excise_premises_type).setNText(data.excise_type_name)
            itemView.findViewById<TextView>(R.id.tv_excise_premises_name).setNText(data.premises_name)


            itemView.findViewById<RelativeLayout>(R.id.show_details_relative_layout).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.show_details_linear_layout).visibility = View.GONE
            itemView.findViewById<RecyclerView>(R.id.recyclerView_image).adapter = null

            // The listener captures this record, and binding the holder again replaces it.
            itemView.findViewById<Button>(R.id.show_details).setOnClickListener {
                itemView.findViewById<RelativeLayout>(R.id.show_details_relative_layout).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.show_details_linear_layout).visibility =
                    View.VISIBLE

                // The linear manager stays in place only when the record has no images; otherwise
                // the grid below replaces it.
                val layoutmanager = LinearLayoutManager(context)
                itemView.findViewById<RecyclerView>(R.id.recyclerView_image).layoutManager =
                    layoutmanager

                if(data.image!=null){
                    val image = data.image!!

                    // The image field holds comma-separated paths
                    val imagePaths = image.split(",")
                    // For example, an image value of "a,b,c" gives three entries, which fill one
                    // row of the three-column grid.
                    val paths = ArrayList(imagePaths)
                    val adapterlist = ImageAdapter(paths)
                    itemView.findViewById<RecyclerView>(R.id.recyclerView_image).layoutManager =
                        GridLayoutManager(context, 3)
                    itemView.findViewById<RecyclerView>(R.id.recyclerView_image).adapter =
                        adapterlist
                }
            }

            // This uses the lambda captured when the holder was created, so changing itemClick
            // later does not affect holders that already exist.
            itemView.setOnClickListener {
                itemClick(data)
            }
        }

    }

}
