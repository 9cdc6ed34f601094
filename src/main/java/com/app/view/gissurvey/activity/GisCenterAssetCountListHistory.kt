/*
 * Lists the GIS centers with their asset counts for the stored user's email, and opens a center's
 * asset history when it is tapped. onCreate builds the view model and adapter and wires the tap to
 * start GisAssetListHistory with the tapped item. onPostCreate runs the first request and a swipe
 * repeats it. The observer maps each LiveData status to the spinner, the adapter's items or a
 * toast, in the same way as the asset screen.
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
import com.app.view.gissurvey.adapter.GISCenterListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_gis_survey_history.*

class GisCenterAssetCountListHistory : BaseActivity(R.layout.activity_gis_survey_history) {

    val REQUEST_CODE = 22
    lateinit var userInfo: UserInfo
    var listCollection = ArrayList<GISCenterListnfo>()
    private lateinit var gisCenterListAdapter: GISCenterListAdapter
    private lateinit var gisViewModel: GISViewModel

    override fun initUI() {
        recycler_view_history.setUp(baseContext)
        recycler_view_history.addItemDecoration(ItemOffsetDecoration(baseContext, R.dimen.recycler_margin))
        swipeContainer.setOnRefreshListener {
            getGISSurveyCenterList()
        }
    }

    override fun initObservers() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getString(R.string.gis_center).also { title = it }
        setBackOnToolbar()
        userInfo = repository.localStorage.appPreference.userInfo as UserInfo
        val factory = GISViewModel.FACTORY(GISDataSource.getInstance(repository))

        gisViewModel = ViewModelProviders.of(this, factory).get(GISViewModel::class.java)
        initObservers()

        gisCenterListAdapter = GISCenterListAdapter()
        // The tapped GISCenterListnfo is passed as "center_data", the same key GisAssetListHistory
        // reads to pick the center whose assets it loads.
        gisCenterListAdapter.itemClick = {
            val intent= Intent(baseContext,GisAssetListHistory::class.java)
            intent.putExtra("center_data",it)
            startActivity(intent)
        }

        recycler_view_history.adapter = gisCenterListAdapter
    }

    // This runs after onCreate, so gisViewModel and the adapter exist when the first request
    // fires.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getGISSurveyCenterList()
    }

    private fun getGISSurveyCenterList() {
        val parms: HashMap<String, String> = HashMap()
        // If no user or email is stored, calling toString on the null gives the text "null", and
        // that text is sent as the email.
        parms["email"] = repository.localStorage.appPreference.userInfo?.email.toString()
        parms["flg"] = "WGCSAM"
        parms["dist"] = ""
        // CenterCode and dist are sent empty here. The per-center screen fills CenterCode from the
        // chosen center instead.
        parms["CenterCode"] = ""

        // Each call observes a fresh LiveData from centerlistFromServer, and its status drives the
        // refresh spinner.
        gisViewModel.centerlistFromServer(parms).observe(this, {
            it?.let { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        swipeContainer.isRefreshing = false
                        if ((it.data as Response<*>).isSuccess) {
                            // A successful but empty or null payload only shows a toast, and the
                            // rows already shown stay in place.
                            if (!((it.data as Response<*>).data as Collection<*>?).isNullOrEmpty()) {
                                listCollection.clear()
                                listCollection.addAll((it.data as Response<*>).data as Collection<GISCenterListnfo>)
                                gisCenterListAdapter.setItems(listCollection)
                                gisCenterListAdapter.notifyDataSetChanged()
                            } else {
                                toast(this, getString(R.string.no_data_found))
                            }
                        } else {
                            // A failed response clears the list and then shows the server's
                            // message.
                            listCollection.clear()
                            gisCenterListAdapter.setItems(listCollection)
                            gisCenterListAdapter.notifyDataSetChanged()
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
