/*
 * A dialog that shows the work list from the activity-shared BuildingViewModel as checkbox rows.
 * Saving sends the checked items to the view model and closes the dialog. The view model and
 * adapter are created in onAttach. The observer, the click callback and the adapter attachment are
 * set up in initObservers, launched from onActivityCreated once the view exists.
 */
package com.app.view.building.fragment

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
import com.app.view.authentication.activity.BuildingDataSource
import com.app.view.authentication.activity.BuildingViewModel
import com.app.view.building.adapter.WorkListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.launch

class AddWorkFragment : BaseDialogFragment(R.layout.fragment_add_work_detail) {

    companion object {
        fun newInstance(): AddWorkFragment {
            return AddWorkFragment()
        }
    }

    lateinit var buildingViewModel: BuildingViewModel
    lateinit var workListAdapter: WorkListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Using the host activity as owner gives the same view model instance the activity holds,
        // so the list passed to selectItem is visible to the activity and to its other fragments.
        buildingViewModel = ViewModelProviders.of(
            requireActivity(),
            BuildingViewModel.FACTORY(BuildingDataSource.getInstance(repository))
        ).get(BuildingViewModel::class.java)

        workListAdapter = WorkListAdapter()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // lifecycleScope launches on the main thread, so the observer registration and the
        // RecyclerView lookup inside initObservers run on the UI thread after the view has been
        // created.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUI() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view_work)
        recyclerView.setUp(recyclerView.context)
        recyclerView.addItemDecoration(ItemOffsetDecoration(recyclerView.context, R.dimen.recycler_margin))

        view!!.findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener {
            // Only items with isSelected set are copied. For example, if three items are listed
            // and the second and third are checked, selectItem receives a two-item list. With none
            // checked, it receives an empty list.
            val tempList = ArrayList<WorkInfo>()
            workListAdapter.selectedList.forEach {
                if (it.isSelected) {
                    tempList.add(it)
                }
            }
            buildingViewModel.selectItem(tempList)
            dismiss()
        }
    }

    override fun initObservers() {
        // This is assigned before the adapter is attached below, because the adapter's holders
        // read itemClick with a non-null assertion when they are created.
        workListAdapter.itemClick = {

        }
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each emitted
        // list goes straight to setItems.
        buildingViewModel.workList.observe(this@AddWorkFragment, Observer { result ->
            workListAdapter.setItems(result)
        })
        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).adapter = workListAdapter
    }
}
