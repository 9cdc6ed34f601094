/*
 * Shows a history list of cooperative records loaded through CoorperativeViewModel. onCreate
 * builds the view model and adapter, initUI sets up the list and pull-to-refresh, and onPostCreate
 * starts the first load. Each load observes the returned LiveData and maps LOADING, SUCCESS and
 * ERROR to the refresh spinner, the list contents and toasts. listCollection is the single backing
 * list handed to the adapter.
 */
package com.app.view.cooperative.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.CoptHistoryListInfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.util.ItemOffsetDecoration
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
import com.app.view.cooperative.adapter.CoorperativeAssetListAdapter
import com.ralrobex.assetmonitoring.R

class CoorperativeListHistory : BaseActivity(R.layout.activity_coorperative_asset_history) {

    private lateinit var coorperativeViewModel: CoorperativeViewModel
    private lateinit var coorperativeAssetListAdapter: CoorperativeAssetListAdapter
    /**
     * Reused across loads: it is cleared and refilled in place, then passed again to the adapter
     * via setItems.
     */
    var listCollection: ArrayList<CoptHistoryListInfo> = arrayListOf()
    lateinit var userInfo: UserInfo

    val REQUEST_CODE = 22
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.coorperative_survey_list)
        setBackOnToolbar()
        // Needs a stored user; the non-null cast throws if the preference holds null.
        userInfo = repository.localStorage.appPreference.userInfo as UserInfo

        // ViewModelProviders returns the same instance for this activity across configuration
        // changes, so the data source is only wired in on first creation.
        coorperativeViewModel =
            ViewModelProviders.of(this, CoorperativeViewModel.FACTORY(CooperativeDataSource.getInstance(repository)))
                .get(CoorperativeViewModel::class.java)
        initObservers()

        coorperativeAssetListAdapter = CoorperativeAssetListAdapter().apply {
            itemClick = {
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view_history_asset).apply {
            adapter = coorperativeAssetListAdapter
        }
    }

    override fun initObservers() {
    }



    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate, so the view model and adapter already exist when the
        // first request is made.
        getCoorperativeSurveyCenterList()

    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recycler_view_history_asset).apply {
            setUp(baseContext)
            addItemDecoration(ItemOffsetDecoration(baseContext, R.dimen.recycler_margin))
        }

        // A pull-to-refresh runs the same request again.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            getCoorperativeSurveyCenterList()
        }

    }

    private fun getCoorperativeSurveyCenterList() {
        val params = HashMap<String, String>()
        params["FLG"] = "HISIMAGE"
        params["dist_cd"] = ""
        // created_by comes from the stored user's email; the !! throws if that email is null.
        params["created_by"] = repository.localStorage.appPreference.userInfo?.email!!
        params["society_id"] = "0"
        // The observer is bound to this activity's lifecycle, so results only reach it while the
        // activity is started.
        coorperativeViewModel.getCoorperativeAssetHistoryNew(params).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                        if (it.data!!.isSuccess) {
                            // Only a non-empty list replaces the shown items; an empty successful
                            // result keeps the previous items and just shows a toast.
                            if (it.data.data.isNullOrEmpty().not()) {
                                listCollection.clear()
                                listCollection.addAll(
                                    it.data.data as Collection<CoptHistoryListInfo>
                                )
                                coorperativeAssetListAdapter.setItems(listCollection)
                                coorperativeAssetListAdapter.notifyDataSetChanged()

                            } else
                                toast(this, getString(R.string.no_data_found))
                        } else {
                            // When the response reports failure, the list is emptied before the
                            // server message is shown.
                            listCollection.clear()
                            coorperativeAssetListAdapter.setItems(listCollection)
                            coorperativeAssetListAdapter.notifyDataSetChanged()

                            toast(this, it.data.message)
                        }
                    }
                    // On a network error the spinner stops but the current list is left unchanged.
                    Status.ERROR -> {
                        toast(this, getString(R.string.network_error))
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                    }

                    Status.LOADING -> {
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = true
                    }
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


    }
}
