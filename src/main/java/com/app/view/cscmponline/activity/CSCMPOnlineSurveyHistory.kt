/*
 * Shows the signed-in user's survey history from the server in a list, with pull-to-refresh and
 * tap-to-view of an item's image. onCreate builds the view model from the shared data source and
 * creates the adapter, and onPostCreate then starts the first fetch, so both exist before any
 * result arrives. Each fetch sends a request keyed by the user's email and reacts to the returned
 * LiveData states: loading shows the refresh spinner, success replaces the list contents, and
 * failures show a toast.
 */
package com.app.view.cscmponline.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.CSCMpOnlineSurveyInfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.util.ItemOffsetDecoration
import com.app.view.cscmponline.CSCMPOnlineDataSource
import com.app.view.cscmponline.CSCMPOnlineViewModel
import com.app.view.cscmponline.adapter.CSCMPOnlineHistoryListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_csc_mponline_survey_history.*

class CSCMPOnlineSurveyHistory :
    BaseActivity(R.layout.activity_csc_mponline_survey_history) {

    // Request code passed to startActivityForResult when the image viewer opens; onActivityResult
    // does not check it.
    val REQUEST_CODE: Int = 22

    lateinit var cscmpOnlineHistoryListAdapter: CSCMPOnlineHistoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.csc_mponline_survey_history)
        setBackOnToolbar()
        // The non-null assertion throws if no user info is stored in preferences.
        this.userInfo = repository.localStorage.appPreference.userInfo!!
        val cscmpOnlineDataSource = CSCMPOnlineDataSource.getInstance(repository)
        cscmpOnlineViewModel = ViewModelProviders.of(
            this, CSCMPOnlineViewModel.FACTORY(cscmpOnlineDataSource)
        ).get(CSCMPOnlineViewModel::class.java)
        initObservers()
        cscmpOnlineHistoryListAdapter = CSCMPOnlineHistoryListAdapter()
        // Each tap opens the image viewer with the tapped item's img1 value under the "URL" extra.
        cscmpOnlineHistoryListAdapter.itemClick = {
            val intent = Intent(baseContext, ImageViewActivity::class.java)
            intent.putExtra("URL", it.img1)
            startActivityForResult(intent, REQUEST_CODE)
        }
        recycler_view_history.adapter = cscmpOnlineHistoryListAdapter
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getCSCMPSurveyHistoryList()
    }

    override fun initObservers() {
    }

    override fun initUI() {
        recycler_view_history.setUp(baseContext)
        val itemOffsetDecoration =
            ItemOffsetDecoration(baseContext, R.dimen.recycler_margin)
        recycler_view_history.addItemDecoration(itemOffsetDecoration)
        // Pull-to-refresh runs the same fetch that onPostCreate starts.
        swipeContainer.setOnRefreshListener { getCSCMPSurveyHistoryList() }
    }

    lateinit var cscmpOnlineViewModel: CSCMPOnlineViewModel

    lateinit var userInfo: UserInfo

    // Backing list for the adapter, cleared and refilled in place on each response so the adapter
    // always holds this same list.
    var listCollection = ArrayList<CSCMpOnlineSurveyInfo>()

    private fun getCSCMPSurveyHistoryList() {
        val request = HashMap<String, String>()
        // The request holds the stored user's email under "UserID" and throws if the user or email
        // is missing.
        request["UserID"] = repository.localStorage.appPreference.userInfo?.email!!
        cscmpOnlineViewModel.listFromServer(request).observe(this) { listResource ->
            if (listResource != null) {
                when (listResource.status) {
                    Status.SUCCESS -> {
                        swipeContainer?.isRefreshing = false
                        // isSuccess is the server's own flag inside a delivered response; when it
                        // is false the list is emptied and the server message is toasted.
                        if (listResource.data!!.isSuccess) {
                            val collections = listResource.data!!.data as Collection<*>?
                            if (!collections.isNullOrEmpty()) {
                                listCollection.clear()
                                // Unchecked cast: every element is assumed to be a
                                // CSCMpOnlineSurveyInfo.
                                listCollection.addAll(collections as Collection<CSCMpOnlineSurveyInfo>)
                                cscmpOnlineHistoryListAdapter.setItems(listCollection)
                                cscmpOnlineHistoryListAdapter.notifyDataSetChanged()
                            } else {
                                toast(getString(R.string.no_data_found))
                            }
                        } else {
                            listCollection.clear()
                            cscmpOnlineHistoryListAdapter.setItems(listCollection)
                            cscmpOnlineHistoryListAdapter.notifyDataSetChanged()
                            toast(listResource.data!!.message)
                        }

                    }
                    // A network error stops the spinner but leaves the current list unchanged.
                    Status.ERROR -> {
                        toast(getString(R.string.network_error))
                        swipeContainer?.isRefreshing = false
                    }
                    Status.LOADING -> swipeContainer?.isRefreshing = true

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
