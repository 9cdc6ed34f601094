/*
 * Binds each CoptHistoryListInfo into a coorperative_asset_list row that shows the organisation
 * and location, starts collapsed, and expands in place when its show-details button is tapped. A
 * tap elsewhere on the row passes the bound item to itemClick, which the adapter hands to each
 * holder when it creates it. The holder also has table fillers that take a
 * CoorperativeHistroyListnfoNew and fill a DataTable with a fixed header and one row per entry
 * before inflating it. bind never calls these fillers, so they run only when other code calls
 * them.
 */
package com.app.view.cooperative.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseAdapter
import com.app.data.repository.local.db.entity.CoorperativeHistroyListnfoNew
import com.app.data.repository.local.db.entity.CoptHistoryListInfo
import com.app.extension.setNText
import com.app.libraries.datatable.DataTable
import com.app.libraries.datatable.model.DataTableHeader
import com.app.libraries.datatable.model.DataTableRow
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.coorperative_asset_list.view.*

class CoorperativeAssetListAdapter : BaseAdapter<CoptHistoryListInfo>() {

    // Must be assigned before RecyclerView asks for the first holder, because getViewHolder
    // unwraps it with !! and throws NullPointerException while it is null. Each holder keeps the
    // lambda it was given, so assigning a new callback later does not reach holders that already
    // exist.
    var itemClick: ((CoptHistoryListInfo) -> Unit)? = null

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return SurveyItemHolder(view, itemClick!!)
    }

    // Every item uses the same layout whatever its position or data, so the adapter has a single
    // view type.
    override fun getLayoutId(position: Int, obj: CoptHistoryListInfo): Int {
        return R.layout.coorperative_asset_list
    }

    // The callback is stored as a non-null function, so bind can call it without checks.
    class SurveyItemHolder(itemView: View, val itemClick: ((CoptHistoryListInfo) -> Unit)) : RecyclerView.ViewHolder(itemView),
        Binder<CoptHistoryListInfo> {

        override fun bind(data: CoptHistoryListInfo) {
            val context = itemView.context


            // The values go through string templates with a ": " prefix, so a null org_name or
            // location_name would show as ": null".
            itemView.tv_copt_pacs_Seed_Federation_Marketing.setNText(": ${data.org_name}")
            itemView.tv_copt_select_premises.setNText(": ${data.location_name}")
            // Expanding swaps the summary layout for the details layout; each bind starts the row
            // collapsed, so a recycled holder does not keep the state it last had.
            itemView.show_details_relative_layout.visibility=View.VISIBLE
            itemView.show_details_linear_layout.visibility=View.GONE
            // This listener only expands the row. Nothing here collapses it again; a row returns
            // to the summary only when it is bound again.
            itemView.show_details.setOnClickListener {
                itemView.show_details_relative_layout.visibility=View.GONE
                itemView.show_details_linear_layout.visibility=View.VISIBLE


                // LinearLayoutManager(context) lays items out vertically. Each tap on show_details
                // installs a new manager, which replaces the one set by the previous tap.
                itemView.recyclerView_image.layoutManager=LinearLayoutManager(context)

            }
            // A tap on show_details is handled by that view's own listener, so only taps on other
            // parts of the row reach this callback.
            itemView.setOnClickListener {
                itemClick(data)
            }
        }


        /**
         * Fills an eight-column building table. Each row adds its values in the same order as the
         * header items, so the i-th value appears under the i-th heading. Each value is built as
         * "" + field, which uses toString(), so a null field shows as the text "null".
         */
        @SuppressLint("SetTextI18n")
        fun setBuildingDetailTable(context: Context, dtAreaAddBuildingItem: DataTable, list: CoorperativeHistroyListnfoNew) {

            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_building_name), 1)
                .item(context.getString(R.string.cpt_building_godown_area1), 1)
                .item(context.getString(R.string.cpt_building_godown_area2), 1)
                .item(context.getString(R.string.cpt_building_godown_area3), 1)
                .item(context.getString(R.string.cpt_building_cold_storage_area), 1)
                .item(context.getString(R.string.cpt_building_office_area), 1)
                .item(context.getString(R.string.cpt_building_csc_area), 1)
                .item(context.getString(R.string.cpt_building_shop_pdc_area), 1)
                .build()

            // Each building gives one row, and its rowId is set to the entity's id. An empty
            // cooperativeBuildingInfos leaves the table with the header and no rows.
            val row = mutableListOf<DataTableRow>()
            list.cooperativeBuildingInfos.forEach { it2 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it2.buildingName)
                        .value("" + it2.godown1Area)
                        .value("" + it2.godown2Area)
                        .value("" + it2.godown3Area)
                        .value("" + it2.coldArea)
                        .value("" + it2.officeArea)
                        .value("" + it2.cscArea)
                        .value("" + it2.shopPDCArea)
                        .build()
                        .apply {
                            rowId = it2.id
                        })
            }

            // header and rows are assigned before inflate(context), which builds the table views
            // from them; calling inflate first would show the previous contents.
            dtAreaAddBuildingItem.header = item
            dtAreaAddBuildingItem.rows = row
            dtAreaAddBuildingItem.inflate(context)
        }

        /**
         * Builds a four-column cold storage table in the same way: name, goods, area and capacity,
         * one row for each cooperativeColdStorageInfos entry, with its rowId set to that entry's
         * id.
         */
        @SuppressLint("SetTextI18n")
        fun setColdStorageTable(context: Context, dtAreaAddBuildingItem: DataTable, list: CoorperativeHistroyListnfoNew) {
            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_building_name), 1)
                .item(context.getString(R.string.copt_Goods_Options), 1)
                .item(context.getString(R.string.area), 1)
                .item(context.getString(R.string.copt_Capacity), 1)
                .build()

            val row = arrayListOf<DataTableRow>()
            list.cooperativeColdStorageInfos.forEach { it1 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it1.coldStorageName)
                        .value("" + it1.coldGoodsName)
                        .value("" + it1.coldArea)
                        .value("" + it1.coldCapacity)
                        .build()
                        .apply { rowId = it1.id })

            }

            dtAreaAddBuildingItem.header = item
            dtAreaAddBuildingItem.rows = row
            dtAreaAddBuildingItem.inflate(context)
        }

        /**
         * Builds a three-column CSC table: name, registration number and area, one row for each
         * cooperativeCSCInfos entry, with its id as rowId.
         */
        @SuppressLint("SetTextI18n")
        fun setCSCStorageTable(context: Context, dtAreaAddCSCItem: DataTable, list: CoorperativeHistroyListnfoNew) {
            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_name), 1)
                .item(context.getString(R.string.cpt_registration_no), 1)
                .item(context.getString(R.string.cpt_area), 1)
                .build()

            val row = arrayListOf<DataTableRow>()
            list.cooperativeCSCInfos.forEach { it1 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it1.cscName)
                        .value("" + it1.cscRegistrationNo)
                        .value("" + it1.cscArea)
                        .build()
                        .apply { rowId = it1.id }
                )
            }

            dtAreaAddCSCItem.header = item
            dtAreaAddCSCItem.rows = row
            dtAreaAddCSCItem.inflate(context)
        }

        /**
         * Builds a two-column table from cooperativeDharmkataInfos: name and capacity, with each
         * row keyed by the entry's id. If the list holds two entries, the table has two rows under
         * its header.
         */
        @SuppressLint("SetTextI18n")
        fun setDharmakataStorageTable(context: Context, dtAreaAddDharmakataItem: DataTable, list: CoorperativeHistroyListnfoNew) {
            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_dharmkata_name), 1)
                .item(context.getString(R.string.cpt_dharmkata_capacity), 1)
                .build()

            val row = arrayListOf<DataTableRow>()
            list.cooperativeDharmkataInfos.forEach { it1 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it1.dharamkataName)
                        .value("" + it1.capacity)
                        .build()
                        .apply { rowId = it1.id }
                )
            }

            dtAreaAddDharmakataItem.header = item
            dtAreaAddDharmakataItem.rows = row
            dtAreaAddDharmakataItem.inflate(context)
        }


        /**
         * Builds a two-column office table: name and area from cooperativeOfficeInfos, one row
         * each, with the entry's id as rowId.
         */
        @SuppressLint("SetTextI18n")
        fun setOfficeStorageTable(context: Context, dtOfficeStorageItem: DataTable, list: CoorperativeHistroyListnfoNew) {
            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_office_name), 1)
                .item(context.getString(R.string.cpt_office_area), 1)
                .build()

            val row = arrayListOf<DataTableRow>()
            list.cooperativeOfficeInfos.forEach { it1 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it1.officeName)
                        .value("" + it1.officeArea)
                        .build()
                        .apply { rowId = it1.id }
                )
            }

            dtOfficeStorageItem.header = item
            dtOfficeStorageItem.rows = row
            dtOfficeStorageItem.inflate(context)
        }

        /**
         * Builds a three-column open land table. The third column is the tinShed value, placed
         * under the cpt_office_tinshed heading.
         */
        @SuppressLint("SetTextI18n")
        fun setOpenLandStorageTable(context: Context, dtOpenLandStorageItem: DataTable, list: CoorperativeHistroyListnfoNew) {
            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_OpenLand_name), 1)
                .item(context.getString(R.string.cpt_OpenLand_area), 1)
                .item(context.getString(R.string.cpt_office_tinshed), 1)
                .build()

            val row = arrayListOf<DataTableRow>()
            list.cooperativeOpenLandInfos.forEach { it1 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it1.openLandName)
                        .value("" + it1.openLandArea)
                        .value("" + it1.tinShed)
                        .build()
                        .apply { rowId = it1.id }
                )
            }

            dtOpenLandStorageItem.header = item
            dtOpenLandStorageItem.rows = row
            dtOpenLandStorageItem.inflate(context)
        }


        /**
         * Builds a two-column shop PDS table: name and area from cooperativeShopPDSInfos, one row
         * each, with the entry's id as rowId.
         */
        @SuppressLint("SetTextI18n")
        fun setShoPDSStorageTable(context: Context, dtPDSStorageItem: DataTable, list: CoorperativeHistroyListnfoNew) {
            val item = DataTableHeader.Builder()
                .item(context.getString(R.string.cpt_shoppds_name), 1)
                .item(context.getString(R.string.cpt_shoppds_area), 1)
                .build()

            val row = arrayListOf<DataTableRow>()
            list.cooperativeShopPDSInfos.forEach { it1 ->
                row.add(
                    DataTableRow.Builder()
                        .value("" + it1.shopPDSName)
                        .value("" + it1.shopPDSArea)
                        .build()
                        .apply { rowId = it1.id }
                )
            }

            // As in the other fillers, the header and rows are set before inflate so the table is
            // built from this list.
            dtPDSStorageItem.header = item
            dtPDSStorageItem.rows = row
            dtPDSStorageItem.inflate(context)
        }

    }
}
