/*
 * Shows a dialog listing goods from the shared view model's goodsList and, on save, hands the
 * ticked items back to that view model before closing. The view model and adapter are created in
 * onAttach, so they exist before onActivityCreated launches initObservers, which observes the list
 * and attaches the adapter to the recycler view. initUI sets up the recycler layout and the save
 * button.
 */
package com.app.view.cooperative.fragmnet

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.app.base.BaseDialogFragment
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
import com.app.extension.setUp
import com.app.util.ItemOffsetDecoration
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
import com.app.view.cooperative.adapter.GoodsListAdapter
import com.ralrobex.assetmonitoring.R

import kotlinx.android.synthetic.main.fragment_add_goods_detail.view.*
import kotlinx.coroutines.launch

class GoodsWorkFragment : BaseDialogFragment(R.layout.fragment_add_goods_detail) {

    lateinit var buildingViewModel: CoorperativeViewModel
    lateinit var goodsListAdapter: GoodsListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val coorperativeDataSource = CooperativeDataSource.getInstance(repository)
        val factory = CoorperativeViewModel.FACTORY(coorperativeDataSource)
        // Scoped to the host activity, so the list passed to selectItem reaches any other fragment
        // that gets this view model from the same activity.
        buildingViewModel = ViewModelProviders.of(requireActivity(),factory).get(CoorperativeViewModel::class.java)
        goodsListAdapter = GoodsListAdapter()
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
        view!!.recycler_view_work.apply {
            setUp(context)

            addItemDecoration(ItemOffsetDecoration(context, R.dimen.recycler_margin))
        }
        view!!.btn_save.setOnClickListener {
            // Only entries with isSelected true are kept. Of three entries in selectedList with
            // two ticked, two are sent; with none ticked, an empty list is still sent and the
            // dialog still closes.
            val mList: MutableList<CoorperativeGoodsInfo> = mutableListOf()
            for (x in goodsListAdapter.selectedList) {
                if (x.isSelected)
                    mList.add(x)
            }
            buildingViewModel.selectItem(mList)
            dismiss()
        }
    }

    override fun initObservers() {
        // Item taps get an empty handler.
        goodsListAdapter.itemClick = { }
        buildingViewModel.goodsList.observe(this@GoodsWorkFragment, Observer {
            goodsListAdapter.setItems(it)
        })
        view!!.recycler_view_work.adapter = goodsListAdapter
    }

    companion object {

        fun newInstance() = GoodsWorkFragment()
    }
}
