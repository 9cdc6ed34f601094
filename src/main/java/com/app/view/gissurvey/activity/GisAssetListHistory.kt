/*
 * Shows the asset history for one GIS center in a pull-to-refresh list. The center arrives as the
 * "center_data" extra, and its centercode is the key for the request to
 * GISViewModel.getGISCenterAssetHistory. The order of setup matters: onCreate reads the center and
 * builds the view model and adapter, then onPostCreate runs the first load, and a swipe runs the
 * same load again. Each load observes the returned LiveData and turns LOADING, SUCCESS and ERROR
 * into spinner changes, list updates or toasts.
 */
package com.app.view.gissurvey.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.GISCenterListnfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.util.ItemOffsetDecoration
import com.app.view.gissurvey.GISDataSource
import com.app.view.gissurvey.GISViewModel
import com.app.view.gissurvey.adapter.GISAssetListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_gis_center_asset_history.*

class GisAssetListHistory : BaseActivity(R.layout.activity_gis_center_asset_history) {

    val REQUEST_CODE = 22
    lateinit var userInfo: UserInfo
    var listCollection = ArrayList<GISCenterListnfo>()
    private lateinit var gisAssetListAdapter: GISAssetListAdapter
    private lateinit var gisViewModel: GISViewModel
    // Set in onCreate from the intent extra; it stays null if the extra was not supplied.
    var gisCenterListnfo: GISCenterListnfo? = null

    override fun initUI() {
        recycler_view_history_asset.setUp(baseContext)
        recycler_view_history_asset.addItemDecoration(ItemOffsetDecoration(baseContext, R.dimen.recycler_margin))
        // A swipe runs the same request again, so gisViewModel and gisCenterListnfo must already
        // be assigned by onCreate.
        swipeContainer.setOnRefreshListener {
            getGISSurveyCenterList()
        }
    }

    override fun initObservers() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Asset List"
        setBackOnToolbar()

        userInfo = repository.localStorage.appPreference.userInfo as UserInfo
        gisCenterListnfo = intent.getParcelableExtra("center_data")
        val factory = GISViewModel.FACTORY(GISDataSource.getInstance(repository))

        gisViewModel = ViewModelProviders.of(this, factory).get(GISViewModel::class.java)
        initObservers()

        gisAssetListAdapter = GISAssetListAdapter()
        gisAssetListAdapter.itemClick = {
        }

        recycler_view_history_asset.adapter = gisAssetListAdapter
    }

    // This runs after onCreate, so the view model, adapter and center are ready before the first
    // load.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getGISSurveyCenterList()
    }

    private fun getGISSurveyCenterList() {
        val parms: HashMap<String, String> = HashMap()
        parms["flg"] = "WGS"
        parms["dist"] = ""
        // The !! throws if the activity was started without a "center_data" extra.
        parms["CenterCode"] = gisCenterListnfo!!.centercode.toString()

        // The LiveData status drives the refresh spinner: LOADING shows it, while SUCCESS and
        // ERROR hide it.
        gisViewModel.getGISCenterAssetHistory(parms).observe(this, {
            it?.let { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        swipeContainer.isRefreshing = false
                        if ((it.data as Response<*>).isSuccess) {
                            // A successful but null or empty payload only shows a toast and leaves
                            // the rows from the previous load on screen.
                            if (!((it.data as Response<*>).data as Collection<*>?).isNullOrEmpty()) {
                                listCollection.clear()
                                listCollection.addAll((it.data as Response<*>).data as Collection<GISCenterListnfo>)
                                gisAssetListAdapter.setItems(listCollection)
                                gisAssetListAdapter.notifyDataSetChanged()
                            } else {
                                toast(this, getString(R.string.no_data_found))
                            }
                        } else {
                            // A response that is not successful clears the list before showing the
                            // server's message, so stale rows are not shown beside an error.
                            listCollection.clear()
                            gisAssetListAdapter.setItems(listCollection)
                            gisAssetListAdapter.notifyDataSetChanged()
                            toast(this, (it.data as Response<*>).message)
                        }
                    }

                    Status.ERROR -> {
                        toast(this, getString(R.string.network_error))
                        swipeContainer.isRefreshing = false
                    }

                    Status.LOADING -> {
                        swipeContainer.isRefreshing = true

                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
