/*
 * Shows surveys loaded from the server in a list, with a segmented control that filters them by
 * construction status. Each successful load replaces listSurvey, the master copy, and every
 * segment choice derives the adapter's items from it rather than from what is on screen. Loads run
 * after creation, on swipe-to-refresh, and when the edit screen returns RESULT_OK. The view model
 * must be assigned before initObservers runs, because the observers read it.
 */
package com.app.view.survey.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.libraries.segmented.SegmentedButton
import com.app.util.ItemOffsetDecoration
import com.app.view.survey.SurveyDataSource
import com.app.view.survey.SurveyViewModel
import com.app.view.survey.adater.SurveyListAdapter
import com.ralrobex.assetmonitoring.R

class SurveyListingActivity : BaseActivity(R.layout.activity_survey_listting) {

    /**
     * Tags the edit-screen launch so onActivityResult can recognise its result.
     */
    val REQUEST_CODE = 22
    lateinit var surveyViewModel: SurveyViewModel
    lateinit var surveyListAdapter: SurveyListAdapter
    /**
     * Holds the last successful server result; a failed or empty response leaves it, and the list
     * on screen, unchanged.
     */
    var listSurvey: ArrayList<SurveyInfo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.existing_survey)
        setBackOnToolbar()
        surveyViewModel = ViewModelProviders
            .of(
                this,
                SurveyViewModel.FACTORY(
                    SurveyDataSource.getInstance(getRepository())
                )
            )
            .get(SurveyViewModel::class.java)
        // Must follow the view model assignment above, since the lateinit property would throw if
        // read earlier.
        initObservers()
        surveyListAdapter = SurveyListAdapter()
        // The clicked survey travels as the "SURVEY_DETAIL" extra, and the screen is started for a
        // result so a save can trigger a reload.
        surveyListAdapter.itemClick = {
            val intent = Intent(baseContext, EditSurveyActivity::class.java)
            intent.putExtra("SURVEY_DETAIL", it)
            startActivityForResult(intent, REQUEST_CODE)
        }
        findViewById<RecyclerView>(R.id.recycler_view_history).adapter = surveyListAdapter
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has set up the adapter and view model that the load callback uses.
        getSurveyList()

    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recycler_view_history).apply {
            setUp(baseContext)
            addItemDecoration(
                ItemOffsetDecoration(baseContext,
                    R.dimen.recycler_margin
                )
            )
        }
        // A pull-to-refresh repeats the same server load.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            getSurveyList()
        }
    }

    override fun initObservers() {

        surveyViewModel.statusList.observe(this, { lstStatus ->
            // Status with id "1" is not offered as a segment
            val list = lstStatus.filter { status -> status.id != "1" }
            // For statuses with ids "1", "2" and "3" named A, B and C, the segments become ["All",
            // "B", "C"].
            val listItem  = ArrayList(list.map { it -> it.name })
            listItem.add(0, "All")
            findViewById<SegmentedButton>(R.id.segmented).invoke {
                setInitialCheckedIndex(0)
                initWithItems {
                    listItem
                }
                // Statuses are matched by comparing the segment's text with constructionStatus, so
                // the two strings must be identical for a survey to appear.
                onSegmentChecked { segmentSelectionInfo ->
                    if ("All"  == segmentSelectionInfo.text.toString()) {
                        surveyListAdapter.setItems(listSurvey)
                    } else {
                        val listFilter =  listSurvey.filter { info ->
                            info.constructionStatus  == segmentSelectionInfo.text.toString()
                        }
                        surveyListAdapter.setItems(listFilter)
                    }

                }
            }
        })

    }

    private fun getSurveyList() {
        // Each call observes the LiveData returned by getSurveyListFromServer; LOADING shows the
        // refresh spinner, and both SUCCESS and ERROR hide it.
        surveyViewModel.getSurveyListFromServer().observe(this, { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                            false
                        // The list is replaced only when the response reports success and actually
                        // carries data.
                        if (resource.data!!.isSuccess && it.data?.data != null) {
                            listSurvey.clear()
                            listSurvey.addAll(it.data.data!!)
                            // Resetting to the "All" segment keeps the selected filter consistent
                            // with the full list set on the next line.
                            findViewById<SegmentedButton>(R.id.segmented).setSelectedIndex(0)
                            surveyListAdapter.setItems(listSurvey)
                        }
                    }
                    Status.ERROR -> {
                        toast(getString(R.string.network_error))
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                            false
                    }
                    Status.LOADING -> {
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                            true
                    }

                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only for this request code when the edit screen reports RESULT_OK, so a
        // cancelled edit triggers no fetch.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            getSurveyList()
        }
    }
}
