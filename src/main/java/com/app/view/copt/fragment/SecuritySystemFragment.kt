/*
 * Shows a dialog listing security items from a view model shared with the hosting activity, and
 * sends the checked items back to that view model on save. The view model and adapter are created
 * in onAttach, before any view exists. initObservers runs from a coroutine launched in
 * onActivityCreated; it attaches the adapter and feeds it each emitted list.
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
import com.app.view.copt.adapter.SecurityListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.launch

class SecuritySystemFragment : BaseDialogFragment(R.layout.fragment_security_system) {

    lateinit var coptViewModel: CoptViewModel
    lateinit var goodsListAdapter: SecurityListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModelFactory = CoptViewModel.FACTORY(CoptDataSource.getInstance(repository))
        // Scoping to requireActivity lets other fragments of this activity receive the same
        // CoptViewModel, so they can see the saved selection.
        coptViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CoptViewModel::class.java)
        goodsListAdapter = SecurityListAdapter(this)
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

        val saveButton = view!!.findViewById<AppCompatButton>(R.id.btn_save)

        saveButton.setOnClickListener{

            // Pass only the checked entries back to the shared view model
            val selectedSecurityList: ArrayList<MasterInfo> = ArrayList()
            // For example, three items with only the second checked yield a one-element list; if
            // none are checked, an empty list is still passed on.
            goodsListAdapter.selectedList.forEach {
                if(it.isSelected)
                    selectedSecurityList.add(it)
            }
            coptViewModel.selectSecurityItem(selectedSecurityList)

            // The selection is stored before the dialog closes.
            dismiss()
        }
    }

    override fun initObservers() {

        // Item clicks need no handling here
        goodsListAdapter.itemClick = {
        }

        coptViewModel.securityItemList.observe(this, Observer {
            // Each emission replaces what the adapter shows.
            goodsListAdapter.setItems(it)
        })

        // This uses the same RecyclerView as initUI; view!! throws if there is no view yet.
        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).adapter = goodsListAdapter
    }

    companion object {
        fun newInstance() = SecuritySystemFragment()
    }
}
