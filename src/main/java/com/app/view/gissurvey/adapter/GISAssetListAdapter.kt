/*
 * Shows GISCenterListnfo rows with center name and asset type, each with a details panel that
 * stays collapsed until its show_details control is tapped. The tap fills make, model, status and
 * remark and builds a nested image list. getLayoutId and getViewHolder supply BaseAdapter with the
 * row layout and holder, and SurveyItemHolder.bind fills each row. A tap on the row itself passes
 * the item to itemClick, and ImageAdapter loads each image entry with Glide.
 */
package com.app.view.gissurvey.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.GISCenterListnfo
import com.app.extension.setNText
import com.bumptech.glide.Glide
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.center_asset_list.view.*

class GISAssetListAdapter : BaseAdapter<GISCenterListnfo>() {

    // Must be assigned before any row holder is created, because getViewHolder unwraps it with !!.
    var itemClick: ((GISCenterListnfo) -> Unit)? = null

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = SurveyItemHolder(view, itemClick!!)

    // Every row uses the same layout, whatever its position or data.
    override fun getLayoutId(position: Int, obj: GISCenterListnfo): Int {
        return R.layout.center_asset_list
    }

    class SurveyItemHolder(itemView: View, private val itemClick: (GISCenterListnfo) -> Unit) :
        RecyclerView.ViewHolder(itemView), Binder<GISCenterListnfo> {

        override fun bind(data: GISCenterListnfo) {
            val context = itemView.context
            itemView.tv_gis_center_name.setNText(data.center_name)
            itemView.tv_gis_center_asset_type.setNText(data.asset_type)
            // Details are filled only on tap, so each bind starts the row collapsed.
            // Expansion state is held by the view, not by the data.
            itemView.show_details_relative_layout.visibility = View.VISIBLE
            itemView.show_details_linear_layout.visibility = View.GONE
            // The listener captures this bind's data, so a recycled row opens the details of the
            // item it currently shows.
            itemView.show_details.setOnClickListener {
                itemView.show_details_relative_layout.visibility = View.GONE
                itemView.show_details_linear_layout.visibility = View.VISIBLE

                itemView.tv_gis_asset_make.setNText(data.make)
                itemView.tv_gis_asset_model.setNText(data.model)
                itemView.tv_gis_asset_status.setNText(data.status)
                itemView.tv_gis_asset_remark.setNText(data.remark)

                // A new layout manager and adapter are built on every tap, replacing any image
                // list left from an earlier item.
                val layoutManager = LinearLayoutManager(context)
                itemView.recyclerView_image.layoutManager = layoutManager
                // The image field must be non-null once details are opened. It is treated as
                // comma-separated URLs, so "a.jpg,b.jpg" yields two entries and two image rows.
                val imageUrls = data.image!!.split(",").toTypedArray()
                val adapter1 = GISAssetListAdapter.ImageAdapter(imageUrls)
                itemView.recyclerView_image.adapter = adapter1
            }

            // Passes the item bound at this moment to the callback set on the outer adapter.
            itemView.setOnClickListener {
                itemClick.invoke(data)
            }
        }
    }

    class ImageAdapter(private val imageList: List<String>) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        /**
         * Lets the holder pass the split array directly. asList wraps the array instead of
         * building a new collection.
         */
        constructor(imageList: Array<String>) : this(imageList.asList())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.gis_item_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val imageUrl = imageList[position]
            // Glide is tied to the row's context and loads each entry as given, one image per
            // position.
            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .into(holder.imageView)
        }

        override fun getItemCount(): Int = imageList.size

        class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The lookup runs once per holder, so rebinding reuses the found view.
             */
            val imageView: ImageView = itemView.findViewById(R.id.imageView)
        }
    }
}
