/*
 * Shows a dialog list of goods from CoptViewModel and writes the ticked ones back to it. onAttach
 * settles the view model, resets the goods selection and builds the adapter. onActivityCreated
 * then runs initObservers, which feeds each goodsList value into the adapter and attaches the
 * adapter to the recycler view. The save button set up in initUI collects the adapter's selected
 * entries, hands them to selectGoodsActivityItem and closes the dialog, so the choice reaches
 * whatever shares that view model.
 */
package com.app.view.copt.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import com.app.view.copt.adapter.GoodsListAdapter
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.launch

class ColdStorageGoodsFragment : BaseDialogFragment(R.layout.fragment_cold_storage) {

    lateinit var coptViewModel: CoptViewModel
    lateinit var goodsListAdapter: GoodsListAdapter

    companion object {
        /**
         * The view model is handed in here; a picker that the system restores without it takes
         * the one of the cold storage dialog in onAttach.
         */
        fun newInstance(coptViewModel: CoptViewModel): ColdStorageGoodsFragment {
            val fragment = ColdStorageGoodsFragment()
            fragment.coptViewModel = coptViewModel
            return fragment
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Used only when newInstance did not set the field. first throws NoSuchElementException if
        // the parent manager holds no AddColdStorageFragment, and the factory is used only if that
        // fragment has no CoptViewModel yet.
        if (!this::coptViewModel.isInitialized) coptViewModel = ViewModelProviders.of(
            parentFragmentManager.fragments.first { it is AddColdStorageFragment },
            CoptViewModel.FACTORY(CoptDataSource.getInstance(repository)))[CoptViewModel::class.java]

        // Clear any previous selection before the list is shown
        coptViewModel.selectGoodsActivityItem(listOf())
        goodsListAdapter = GoodsListAdapter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // lifecycleScope runs on Dispatchers.Main.immediate, so initObservers runs at once on the
        // main thread, after onViewCreated, when view is no longer null.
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
            Log.d("ABCD", "BTN CLICK START")
            var itemList = arrayListOf<MasterInfo>()
            // Keeps only entries whose isSelected is true: three entries with two ticked yield a
            // list of two, and none ticked sends an empty list.
            goodsListAdapter.selectedList.forEach { item ->
                if (item.isSelected) {
                    Log.d("ABCD", "ITEM ADD")
                    itemList.add(item)
                }
            }
            Log.d("ABCD", "BTN CLICK END")
            coptViewModel.selectGoodsActivityItem(itemList)
            dismiss()
        }
    }

    override fun initObservers() {
        goodsListAdapter.itemClick = {

        }
        coptViewModel.goodsList.observe(this, Observer {
            goodsListAdapter.setItems(it)
        })

        view!!.findViewById<RecyclerView>(R.id.recycler_view_work).adapter = goodsListAdapter
    }
}
