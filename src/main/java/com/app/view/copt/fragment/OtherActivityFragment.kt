/*
 * Shows a dialog list of other activities from CoptViewModel and stores the ticked ones through
 * selectOtherActivityItem before closing. onAttach takes the view model from the host activity's
 * scope. initObservers, launched from onActivityCreated, pushes each otherItemList value into the
 * adapter and attaches the adapter. The save button from initUI collects the ticked entries. No
 * selection is reset on attach, so an earlier choice held by the view model is left as it is.
 */
package com.app.view.copt.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseDialogFragment
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.setUp
import com.app.util.ItemOffsetDecoration
import com.app.view.copt.CoptDataSource
import com.app.view.copt.CoptViewModel
import com.app.view.copt.adapter.OtherListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.launch

class OtherActivityFragment : BaseDialogFragment(R.layout.fragment_security_system) {

    lateinit var coptViewModel: CoptViewModel
    lateinit var otherListAdapter: OtherListAdapter

    companion object {
        fun newInstance(): OtherActivityFragment {
            return OtherActivityFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to the activity, so every fragment of that activity asking for CoptViewModel gets
        // this same instance; the factory runs only when none exists yet.
        coptViewModel = ViewModelProviders.of(
            requireActivity(),
            CoptViewModel.FACTORY(CoptDataSource.getInstance(repository))
        ).get(CoptViewModel::class.java)
        otherListAdapter = OtherListAdapter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUI() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).run {
            setUp(context)
            addItemDecoration(ItemOffsetDecoration(context, R.dimen.recycler_margin))
        }

        view!!.findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener { view ->

            var itemList = arrayListOf<MasterInfo>()
            // Unticked entries are dropped; with nothing ticked, an empty list is still passed on.
            otherListAdapter.selectedList.forEach { item ->
                if (item.isSelected) {
                    itemList.add(item)
                }
            }
            coptViewModel.selectOtherActivityItem(itemList)
            dismiss()
        }
    }

    override fun initObservers() {
        otherListAdapter.itemClick = {

        }

        // Observed with the fragment as owner, so updates reach the adapter only while the
        // fragment is at least started.
        coptViewModel.otherItemList.observe(this, Observer {
            otherListAdapter.setItems(it)
        })

        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).adapter = otherListAdapter
    }
}
