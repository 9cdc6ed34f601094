/*
 * Shows the signed-in user's fisheries survey history. The list is requested from the server by
 * the user's email through FishriesViewModel, drawn by FisheriesHistoryListAdapter, and reloaded
 * by swipe-to-refresh. The view model and adapter are built in onCreate, and the first fetch runs
 * in onPostCreate, so both exist before any result arrives. Tapping a row opens
 * FisheriesSurveyDtailsActivity with that row's item under "survey_data".
 */
package com.app.view.fisheries.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.FisheriesHistorySurveyInfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.util.ItemOffsetDecoration
import com.app.view.fisheries.FisheriesDataSource
import com.app.view.fisheries.FishriesViewModel
import com.app.view.fisheries.adapter.FisheriesHistoryListAdapter
import com.ralrobex.assetmonitoring.R

class FisheriesSurveyHistory : BaseActivity(R.layout.activity_street_fruniture_survey_history) {

    private lateinit var fishriesViewModel: FishriesViewModel

    private lateinit var frunitureHistoryListAdapter: FisheriesHistoryListAdapter

    lateinit var userInfo: UserInfo

    val REQUEST_CODE: Int = 22
    /**
     * Holds the rows last handed to the adapter. Each successful response clears it before
     * refilling it, so a refresh replaces rows instead of appending to them.
     */
    var listCollection =
        ArrayList<FisheriesHistorySurveyInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.csc_mponline_survey_history)
        setBackOnToolbar()

        // The cast throws if no user info is stored, so this screen needs a stored user.
        userInfo = repository.localStorage.appPreference.getUserInfo() as UserInfo
        // This local name shadows the inherited repository, so for the rest of onCreate it means
        // the fisheries data source that wraps it.
        val repository = FisheriesDataSource.getInstance(repository)
        fishriesViewModel = ViewModelProviders.of(this, FishriesViewModel.FACTORY(repository)).get(
            FishriesViewModel::class.java
        )
        initObservers()


        frunitureHistoryListAdapter = FisheriesHistoryListAdapter()
        // Must be set before the RecyclerView creates its first holder, because the adapter passes
        // it on with a non-null assertion.
        frunitureHistoryListAdapter.itemClick = {
            startActivity(Intent(baseContext, FisheriesSurveyDtailsActivity::class.java).apply {
                putExtra("survey_data", it)
            })
        }
        findViewById<RecyclerView>(R.id.recycler_view_history).adapter = frunitureHistoryListAdapter

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has built the view model and adapter that the result handler uses.
        getFishriesSurveyHistoryList()
    }

    override fun initUI() {

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_history)
        recyclerView.setUp(baseContext)
        recyclerView.addItemDecoration(
            ItemOffsetDecoration(baseContext, R.dimen.recycler_margin))

        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            getFishriesSurveyHistoryList()
        }
    }


    private fun getFishriesSurveyHistoryList() {

        val mHashMap = HashMap<String, String>()
        // The request is keyed only by the stored user's email, and a missing email throws here.
        mHashMap.put("email", repository.localStorage.appPreference.getUserInfo()?.email!!)


        // Each status drives the refresh spinner: LOADING shows it, and SUCCESS and ERROR hide it.
        fishriesViewModel.listFromServer(mHashMap).observe(this, { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {

                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                        if (it.data!!.isSuccess) {

                            // A successful but empty response keeps the rows already shown and
                            // only shows a no-data toast.
                            if (!it.data!!.data.isNullOrEmpty()) {
                                listCollection.clear()
                                listCollection.addAll(it.data!!.data)

                                frunitureHistoryListAdapter.setItems(listCollection)
                                frunitureHistoryListAdapter.notifyDataSetChanged()

                            } else {
                                toast(this, getString(R.string.no_data_found))
                            }
                        } else {
                            // When the server reports failure, the list is emptied and the
                            // server's message is shown.
                            listCollection.clear()
                            frunitureHistoryListAdapter.setItems(listCollection)
                            frunitureHistoryListAdapter.notifyDataSetChanged()
                            toast(this, it.data!!.message)
                        }
                    }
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

    override fun initObservers() {

    }
}
