/*
 * Shows the signed-in user's excise survey history in a pull-to-refresh list. onCreate reads the
 * stored user, builds the view model from the shared data source through its factory, and attaches
 * the list adapter. onPostCreate makes the first request, and every swipe on the refresh layout
 * makes it again. Each request sends a flag with the user's email and district code. The LiveData
 * that comes back drives the refresh spinner and refills listCollection before the adapter is
 * notified.
 */
package com.app.view.excise.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.ExciseHistroyListnfo
import com.app.extension.setUp
import com.app.extension.toast
import com.app.util.ItemOffsetDecoration
import com.app.view.excise.ExciseDataSource
import com.app.view.excise.ExciseViewModel
import com.app.view.excise.adapter.ExciseListAdapter
import com.ralrobex.assetmonitoring.R

class ExciseListHistory : BaseActivity(R.layout.activity_excise_asset_history) {
    val REQUEST_CODE = 22
    lateinit var userInfo: UserInfo

    private lateinit var exciseListAdapter: ExciseListAdapter
    private lateinit var coorperativeViewModel : ExciseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.excise_survey_list)
        setBackOnToolbar()
        // The cast throws if no user info is stored, so this screen needs a signed-in user before
        // it opens.
        this.userInfo = repository.getLocalStorage().getAppPreference().getUserInfo() as UserInfo

        val dataSource = ExciseDataSource.getInstance(repository)
        coorperativeViewModel = ViewModelProviders.of(this, ExciseViewModel.FACTORY(dataSource)).get(ExciseViewModel::class.java)

        initObservers()

        // itemClick has to be set before any rows are shown, because the adapter's getViewHolder
        // dereferences it with !!.
        exciseListAdapter = ExciseListAdapter()
        // Item clicks are not acted on in this screen
        exciseListAdapter.itemClick = { }
        findViewById<RecyclerView>(R.id.recycler_view_history_asset).setAdapter(exciseListAdapter)

    }



    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getCoorperativeSurveyCenterList()
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recycler_view_history_asset).apply {
            setUp(baseContext)
            addItemDecoration(ItemOffsetDecoration(baseContext, R.dimen.recycler_margin))
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).run {
            setOnRefreshListener {
                getCoorperativeSurveyCenterList()
            }
        }

    }

    /**
     * One list instance is reused for every fetch: it is cleared and refilled, so the adapter
     * always holds this same object.
     */
    var listCollection = ArrayList<ExciseHistroyListnfo>()
    override fun initObservers() {
    }

    private fun getCoorperativeSurveyCenterList() {
        // The request carries three parameters: the fixed flag HISUSER, plus the creator email and
        // district code taken from the stored user.
        val map = HashMap<String,String>()
        map.put("Flg","HISUSER")
        // Either !! throws if the stored user, its email or its district code is null.
        map.put("created_by",repository.getLocalStorage().getAppPreference().getUserInfo()?.email!!)
        map.put("dist_cd",repository.getLocalStorage().getAppPreference().getUserInfo()?.dist_cd!!)
        // The view model's LiveData is observed with this activity as lifecycle owner, so every
        // refresh registers another observer.
        coorperativeViewModel.getExciseHistroyListnfo(map).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false

                    if (it.data!!.isSuccess()) {
                        it.data.data.let {
                            // A null or empty result keeps the rows already on screen and only
                            // shows a toast.
                            if (it!= null && it.isNotEmpty()) {
                                listCollection.clear()
                                listCollection.addAll(it)
                                exciseListAdapter.setItems(listCollection)
                                exciseListAdapter.notifyDataSetChanged()
                            } else {
                                toast(getString(R.string.no_data_found))
                            }
                        }
                    } else {
                        // When the server reports failure, the list is emptied and the server's
                        // own message is shown.
                        listCollection.clear()
                        exciseListAdapter.setItems(listCollection)
                        exciseListAdapter.notifyDataSetChanged()
                        toast(it.data!!.message)
                    }
                }
                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                }
                Status.LOADING -> {
                    // The spinner turns on while loading, and both the success and error branches
                    // turn it off.
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = true
                }
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
