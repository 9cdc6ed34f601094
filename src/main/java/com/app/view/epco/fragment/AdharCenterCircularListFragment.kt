/*
 * Shows a list of locally stored agency records for one status, and opens a verification screen
 * for a tapped record. getInstance stores the status in the fragment arguments. onAttach reads
 * that status back, takes the host as a string callback and builds the survey view model.
 * onViewCreated creates the adapter with its click handler, attaches it and requests the list,
 * whose LiveData feeds the adapter through listObserver. Any RESULT_OK returned to the fragment
 * requests the list again.
 */
package com.app.view.epco.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseFragment
import com.app.command.OnCallback
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.extension.setUp
import com.app.view.adhaar.acitvity.AdharCenterVerificationActivity
import com.app.view.adhaar.adapter.AdhaarAgencyListAdapter
import com.app.view.survey.SurveyDataSource
import com.app.view.survey.SurveyViewModel
import com.ralrobex.assetmonitoring.R
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdharCenterCircularListFragment :
    BaseFragment(R.layout.fragment_center_list) {
    val REQUEST_CODE = 22


    lateinit var listAdapter: AdhaarAgencyListAdapter
    lateinit var onCallback: OnCallback<String>
    lateinit var surveyViewModel: SurveyViewModel
    lateinit var status: String
    /**
     * Each emitted list replaces the adapter's items. listAdapter must exist before the first
     * emission, and onViewCreated assigns it before it calls getAgencyList.
     */
    var listObserver: Observer<List<AgencyDetailInfo>> = Observer {
        listAdapter.setItems(it)
    }

    companion object {
        fun getInstance(status: String): AdharCenterCircularListFragment {
            val fragment = AdharCenterCircularListFragment()
            val bundle = Bundle()
            bundle.putString("STATUS", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnCallback, or this cast throws ClassCastException
        // during attach.
        onCallback = context as OnCallback<String>
        surveyViewModel = ViewModelProviders.of(
            this,
            SurveyViewModel.FACTORY(
                SurveyDataSource.getInstance(getRepository())
            )
        ).get(SurveyViewModel::class.java)
        // The status falls back to "0" when the arguments carry no STATUS, for example when the
        // fragment is not made through getInstance.
        status = requireArguments().getString(
            "STATUS",
            "0"
        )
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view_history).setUp(requireContext())
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).apply {
            setOnRefreshListener {
                getAgencyList()
            }
        }
        // Swipe refresh is switched off right after its listener is set, so that listener runs
        // only if something enables the layout again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
            .apply {
            isEnabled = false
        }
    }

    override fun initObservers() {

    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        listAdapter = AdhaarAgencyListAdapter().apply {
            // The handler is set before the adapter is attached, so rows get it when they are
            // first created.
            itemClick = { data ->
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val intent =
                            Intent(
                                requireContext(),
                                AdharCenterVerificationActivity::class.java
                            )
                        // The whole record goes under REGISTRAR_DETAIL, with its auid and mst_code
                        // also sent as separate extras. If the record is not Serializable the cast
                        // throws, and the catch below only prints the error.
                        intent.putExtra(
                            "REGISTRAR_DETAIL",
                            data as Serializable
                        )
                        intent.putExtra(
                            "acuid",
                            data.auid
                        )
                        intent.putExtra(
                            "SurveyType",
                            data.mst_code
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_history).adapter = listAdapter
        getAgencyList()
    }

    fun getAgencyList() {
        try {
            // The observer is tied to the view lifecycle, so it stops receiving lists once the
            // fragment's view is destroyed.
            surveyViewModel.getAgencyListFromLocal(status).observe(
                viewLifecycleOwner, listObserver
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Any RESULT_OK reloads the list, because the request code is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            getAgencyList()
        }
    }
}
