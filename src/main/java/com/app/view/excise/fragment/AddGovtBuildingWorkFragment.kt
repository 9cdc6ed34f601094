/*
 * Shows a dialog listing work items from the activity-scoped ExciseViewModel and hands the chosen
 * ones back to it. onAttach builds the view model and adapter first. Later, initObservers fills
 * the adapter from workList and attaches it to the RecyclerView. The save button filters the
 * adapter's selection, passes it to selectItem and closes the dialog.
 */
package com.app.view.excise.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseDialogFragment
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.extension.setUp
import com.app.util.ItemOffsetDecoration
import com.app.view.building.adapter.WorkListAdapter
import com.app.view.excise.ExciseDataSource
import com.app.view.excise.ExciseViewModel
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.launch

class AddGovtBuildingWorkFragment() : BaseDialogFragment(R.layout.fragment_excise_add_work_detail) {

    lateinit var workListAdapter: WorkListAdapter
    lateinit var buildingViewModel: ExciseViewModel

    companion object {
        fun newInstance() = AddGovtBuildingWorkFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to the activity, so other screens sharing that activity see the
        // same workList and the selection passed to selectItem. Inside run, this is the repository
        // handed to ExciseDataSource.getInstance.
        buildingViewModel = repository.run {
            ViewModelProviders.of(
                requireActivity(), ExciseViewModel.FACTORY(ExciseDataSource.getInstance(this))
            ).get(ExciseViewModel::class.java)
        }
        // Created here so initObservers and the save click can use it without hitting an
        // uninitialized lateinit.
        workListAdapter = WorkListAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch { initObservers() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUI() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).apply {
            setUp(context)
            addItemDecoration(ItemOffsetDecoration(context, R.dimen.recycler_margin))
        }
        view!!.findViewById<AppCompatButton>(R.id.btn_save).apply {
            setOnClickListener {
                val selectedItem = arrayListOf<WorkInfo>()
                // Keeps only entries whose isSelected is true, e.g. three entries with one cleared
                // yield two.
                for (item in workListAdapter.selectedList) if (item.isSelected) selectedItem.add(
                    item
                )
                // An empty selection is still passed on, and the dialog then closes.
                buildingViewModel.selectItem(selectedItem)
                dismiss()
            }
        }
    }

    override fun initObservers() {
        workListAdapter.itemClick = { }

        // Each new list posted to workList replaces the adapter's items.
        buildingViewModel.workList.observe(this, Observer {
            workListAdapter.setItems(it)
        })
        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).adapter = workListAdapter
    }
}
