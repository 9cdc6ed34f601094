/*
 * Lists the signed-in user's street furniture survey history fetched from the server and refreshed
 * by swipe. onCreate creates the view model and the list adapter, whose item click opens
 * StreetFrunitureDtailsActivity with the tapped record under "survey_data". The first fetch runs
 * in onPostCreate, and later fetches come from the swipe listener set in initUI. Each fetch
 * observes a resource whose status drives the refresh spinner, the shared listCollection shown by
 * the adapter, and toast messages.
 */
package com.app.view.street.activity

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.base.BaseActivity
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.StreetFrunitureHistorySurveyInfo
import com.app.extension.toast
import com.app.extension.setUp
import com.app.util.ItemOffsetDecoration
import com.app.view.street.StreetSurveyDataSource
import com.app.view.street.StreetSurveyViewModel
import com.app.view.street.adapter.StreetFrunitureHistoryListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_street_fruniture_survey_history.*

import java.util.HashMap

class StreetFrunitureSurveyHistory : BaseActivity(R.layout.activity_street_fruniture_survey_history) {
    lateinit var userInfo: UserInfo
    lateinit var streetFrunitureHistoryListAdapter: StreetFrunitureHistoryListAdapter
    lateinit var streetSurveyViewModel: StreetSurveyViewModel
    val REQUEST_CODE = 22
    /**
     * This single list is handed to the adapter and is cleared and refilled in place on each
     * successful fetch.
     */
    var listCollection: ArrayList<StreetFrunitureHistorySurveyInfo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.csc_mponline_survey_history)
        setBackOnToolbar()
        // Throws if no user is stored in preferences, so the screen cannot open without a
        // signed-in user.
        userInfo = getRepository().localStorage.appPreference.userInfo
            ?: throw NullPointerException("null cannot be cast to non-null type com.app.data.model.UserInfo")
        val viewModelFactory = StreetSurveyViewModel.FACTORY(
            StreetSurveyDataSource.getInstance(
                getRepository()
            )
        )
        streetSurveyViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(StreetSurveyViewModel::class.java!!)
        initObservers()
        streetFrunitureHistoryListAdapter = StreetFrunitureHistoryListAdapter()
        // The key "survey_data" must match the one the details activity reads, and the record must
        // be Parcelable for putExtra.
        streetFrunitureHistoryListAdapter.itemClick = ({
            val dataIntent = Intent(baseContext, StreetFrunitureDtailsActivity::class.java)
            dataIntent.putExtra("survey_data", it)
            startActivity(dataIntent)
        })
        recycler_view_history.adapter = streetFrunitureHistoryListAdapter
    }

    /**
     * The fetch runs after onCreate has finished, so the view model and the adapter exist by the
     * time results arrive.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getCSCMPSurveyHistoryList()
    }

    override fun initUI() {
        recycler_view_history.setUp(baseContext)
        recycler_view_history.addItemDecoration(
            ItemOffsetDecoration(
                baseContext,
                R.dimen.recycler_margin
            )
        )
        // Each swipe starts a new fetch and registers a new observer on the LiveData it returns.
        swipeContainer.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { getCSCMPSurveyHistoryList() })
    }

    override fun initObservers() {

    }

    private fun getCSCMPSurveyHistoryList() {
        val query = HashMap<String, String>()
        // Preferences are read again here instead of using the userInfo field. The !! on the next
        // line throws if the user or email is missing.
        val userInfo = getRepository().localStorage.appPreference.userInfo
        query["email"] = userInfo?.email!!
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        streetSurveyViewModel!!.listFromServer(query).observe(this, Observer { updateResource ->
            if (updateResource == null) return@Observer
            when (updateResource.status) {
                Status.SUCCESS -> {
                    swipeContainer!!.isRefreshing = false
                    // Status.SUCCESS only means the call completed; isSuccess is the server's own
                    // verdict on the request.
                    if (updateResource.data!!.isSuccess) {
                        // A null or empty result only shows a toast and leaves the previous rows
                        // on screen.
                        if (updateResource.data!!.data == null || updateResource.data!!.data!!.isEmpty()) toast(
                            getString(
                                R.string.no_data_found
                            )
                        ) else {
                            // Clearing first makes a refresh replace the list: with 3 rows shown,
                            // a result of 5 gives 5 rows, not 8.
                            listCollection.clear()
                            listCollection.addAll((updateResource.data as Response).getData() as Collection<StreetFrunitureHistorySurveyInfo>)
                            streetFrunitureHistoryListAdapter.setItems(listCollection)
                            streetFrunitureHistoryListAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // A server-side failure empties the list before showing the server's
                        // message.
                        listCollection.clear()
                        streetFrunitureHistoryListAdapter.setItems(listCollection)
                        streetFrunitureHistoryListAdapter.notifyDataSetChanged()
                        toast(updateResource.data!!.message)
                    }
                }
                // On a network error the current rows stay visible and only the spinner stops.
                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    swipeContainer.isRefreshing = false
                }
                // LOADING turns the spinner on, so the first load shows progress even without a
                // swipe.
                Status.LOADING -> swipeContainer.isRefreshing = true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
