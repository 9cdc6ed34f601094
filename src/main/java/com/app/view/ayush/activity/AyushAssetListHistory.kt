/*
 * Shows the signed-in user's asset history in a swipe-to-refresh list. onCreate builds the
 * AyushViewModel through its factory and attaches an AyushAssetListAdapter, then onPostCreate runs
 * the first load, and the swipe container's refresh listener set in initUI repeats it. Each load
 * sends a request tagged with the user's email and watches the returned LiveData. It turns the
 * LOADING, SUCCESS and ERROR states into the spinner state, the list contents or a toast.
 * listCollection is the single list handed to the adapter, and each successful result refills it
 * in place.
 */
package com.app.view.ayush.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.AyushHistroyListnfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.util.ItemOffsetDecoration
import com.app.view.ayush.AyushDataSource
import com.app.view.ayush.AyushViewModel
import com.app.view.ayush.adapter.AyushAssetListAdapter
import com.ralrobex.assetmonitoring.R

class AyushAssetListHistory : BaseActivity(R.layout.activity_ayush_asset_history) {

    private lateinit var ayushAssetListAdapter: AyushAssetListAdapter
    lateinit var userInfo: UserInfo
    val REQUEST_CODE = 22

    private lateinit var gisViewModel: AyushViewModel

    override fun initObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("Asset List")
        setBackOnToolbar()
        // The cast fails if no user info has been stored, so this screen needs a signed-in user
        // before it opens.
        userInfo = repository.localStorage.appPreference.getUserInfo() as UserInfo

        val factory = AyushViewModel.FACTORY(AyushDataSource.getInstance(repository))
        gisViewModel = ViewModelProviders.of(this, factory).get(AyushViewModel::class.java)
        initObservers()

        ayushAssetListAdapter = AyushAssetListAdapter()
        // The handler does nothing, but it must be set before the list creates rows, because the
        // adapter's getViewHolder dereferences itemClick with !!.
        ayushAssetListAdapter.itemClick = {

        }
        findViewById<RecyclerView>(R.id.recycler_view_history_asset).adapter = ayushAssetListAdapter
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getGISSurveyCenterList()
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recycler_view_history_asset).setUp(baseContext)
        findViewById<RecyclerView>(R.id.recycler_view_history_asset).addItemDecoration(ItemOffsetDecoration(baseContext, R.dimen.recycler_margin))
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            getGISSurveyCenterList()
        }
    }

    var listCollection = ArrayList<AyushHistroyListnfo>()
    private fun getGISSurveyCenterList() {
        val params = HashMap<String, String>()
        params["Flg"] = "HISUSER"
        // Both the stored user info and its email must be non-null here, otherwise the !! throws
        // before any request is made.
        params["created_by"] = repository.localStorage.appPreference.getUserInfo()?.email!!

        gisViewModel.getAyushAssetHistory(params).observe(this, {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Any answer from the server stops the spinner, whatever its isSuccess
                        // flag says.
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                        if (it.data!!.isSuccess) {
                            // An empty or null data list keeps whatever rows were shown before and
                            // only shows the no-data toast.
                            if (!it.data!!.data.isNullOrEmpty()) {
                                // Clearing first makes a refresh replace the rows instead of
                                // appending them: 3 rows followed by a 2-row answer leaves 2.
                                listCollection.clear()
                                listCollection.addAll(it.data!!.data as Collection<AyushHistroyListnfo>)
                                ayushAssetListAdapter.setItems(listCollection)
                                ayushAssetListAdapter!!.notifyDataSetChanged()
                            } else {
                                toast(this, getString(R.string.no_data_found))
                            }
                        } else {
                            // A reply marked unsuccessful empties the list and shows the server's
                            // own message.
                            listCollection.clear()
                            ayushAssetListAdapter.setItems(listCollection)
                            ayushAssetListAdapter!!.notifyDataSetChanged()
                            toast(this, it.data!!.message)
                        }
                    }

                    Status.LOADING -> {
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                            true
                    }

                    // Transport failures leave the current rows in place.
                    Status.ERROR -> {
                        //Handle Error
                        toast(this, getString(R.string.network_error))
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                            false
                    }
                    else ->{}
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


}
