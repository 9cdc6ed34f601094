/*
 * Dialogs extend this with a layout id. The view is inflated from it and initUI runs afterwards,
 * while calling initObservers is left to the subclass. Helpers find views, show toasts and build
 * spinner lists against the attached context.
 */
package com.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.toast

/**
 * A dialog with its own layout; initUI runs once the view exists.
 */
abstract class BaseDialogFragment(@LayoutRes private val layoutId: Int) : DialogFragment() {

    // Readable as repository and as getRepository()
    val repository: Repository
        /**
         * requireContext throws unless the dialog is attached, so read this only between attach
         * and detach.
         */
        @JvmName("repository") get() = Repository.getInstance(requireContext().applicationContext)

    fun getRepository() = repository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    abstract fun initUI()

    abstract fun initObservers()

    fun toast(context: Context, message: String?) = context.toast(message)

    /**
     * Throws before the view exists, after it is destroyed, or when no view has that id.
     */
    fun <T : View> findViewById(@IdRes id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Renamed for Java because the extension below compiles to the same JVM signature, with the
     * list as its first parameter.
     */
    @JvmName("promptAndOtherOf")
    fun setPromptAndOther(list: List<MasterInfo>, prompt: Boolean, other: Boolean) = list.setPromptAndOther(prompt, other)

    /**
     * With the defaults, a three-item list comes back as four rows: the prompt, then the three
     * items.
     */
    fun List<MasterInfo>.setPromptAndOther(setPrompt: Boolean = true, setOther: Boolean = false): ArrayList<MasterInfo> =
        withPromptAndOther(requireContext(), setPrompt, setOther)
}
