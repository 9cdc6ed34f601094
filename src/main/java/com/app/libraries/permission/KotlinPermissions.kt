/*
 * A fluent builder stores the permission list and three callbacks. ask then either answers at once
 * when everything is already granted, or adds a headless RequestFragment that asks the system for
 * the missing permissions only. The answer comes back to onResult, which removes the fragment and
 * calls exactly one callback. Set the callbacks before ask, because ask may call accepted
 * synchronously.
 */
package com.app.libraries.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and reports the answer once: onAccepted when all are granted,
 * onForeverDenied when one was refused with "don't ask again", else onDenied.
 *
 *     KotlinPermissions.with(activity).permissions(A, B).onAccepted { }.onDenied { }.ask()
 */
class KotlinPermissions private constructor(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()
    private var accepted: (List<String>) -> Unit = {}
    private var denied: (List<String>) -> Unit = {}
    private var foreverDenied: (List<String>) -> Unit = {}

    fun permissions(vararg permissions: String) = apply { this.permissions = permissions.toList() }

    fun onAccepted(callback: (List<String>) -> Unit) = apply { accepted = callback }

    fun onDenied(callback: (List<String>) -> Unit) = apply { denied = callback }

    fun onForeverDenied(callback: (List<String>) -> Unit) = apply { foreverDenied = callback }

    fun ask() {
        // Only permissions not yet granted are requested: with A granted and B missing, the dialog
        // shows B alone, yet accepted still receives both A and B.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            accepted(permissions)
            return
        }
        val fragment = RequestFragment()
        fragment.request = this
        // commitNow attaches the fragment synchronously, and the fragment must be attached before
        // requestPermissions is called on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    internal fun onResult(fragment: Fragment, permissions: Array<out String>, grantResults: IntArray) {
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        // getOrNull counts a permission without a matching grant result as refused.
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            refused.isEmpty() -> accepted(this.permissions)
            // shouldShowRequestPermissionRationale is false after a refusal with "don't ask
            // again", so one such permission sends the whole refused list to foreverDenied.
            refused.any { !fragment.shouldShowRequestPermissionRationale(it) } -> foreverDenied(refused)
            else -> denied(refused)
        }
    }

    /** Headless fragment that receives the system's answer. */
    class RequestFragment : Fragment() {
        internal var request: KotlinPermissions? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) request?.onResult(this, permissions, grantResults)
        }
    }

    companion object {
        private const val TAG = "KotlinPermissions"
        private const val REQUEST_CODE = 4242

        fun with(activity: FragmentActivity) = KotlinPermissions(activity)
    }
}
