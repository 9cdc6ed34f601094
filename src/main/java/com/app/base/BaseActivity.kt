/*
 * Screens extend this with a layout id and fill in initUI. onCreate inflates that layout before
 * calling initUI, so views can be found there. It also keeps at most one blocking progress dialog
 * at a time, and hands toasts, network checks and spinner lists to extension functions.
 */
package com.app.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.hasNetworkAvailable
import com.app.extension.toast

/**
 * Sets the screen's layout and calls initUI right after it; each screen calls initObservers
 * itself once its view models exist.
 */
abstract class BaseActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    // Readable as repository and as getRepository()
    val repository: Repository
        /**
         * Computed on every read, from the application context rather than the activity. The
         * JvmName stops this getter from clashing on the JVM with the explicit getRepository()
         * below.
         */
        @JvmName("repository") get() = Repository.getInstance(applicationContext)

    fun getRepository() = repository

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initUI()
    }

    abstract fun initUI()

    abstract fun initObservers()

    /**
     * Shows the Up arrow in the action bar; pressing it goes back.
     */
    fun setBackOnToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun showProgressDialog(message: String) {
        // Dismisses any dialog already showing, so a second call replaces it instead of leaving
        // one that nothing can close.
        hideProgressDialog()
        progressDialog = ProgressDialog(this).apply {
            setMessage(message)
            // Back presses and outside taps cannot close it; only hideProgressDialog does.
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun toast(context: Context, message: String?) = context.toast(message)

    fun hasNetworkAvailable(context: Context) = context.hasNetworkAvailable()

    fun setPromptAndOther(list: List<MasterInfo>, prompt: Boolean, other: Boolean): ArrayList<MasterInfo> =
        list.withPromptAndOther(this, prompt, other)
}
