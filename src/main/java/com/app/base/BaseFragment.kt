/*
 * Pages extend this with a layout id. onCreateView inflates it without attaching, and
 * onViewCreated calls initUI once the view exists. initObservers is never called here, so each
 * page calls it itself.
 */
package com.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.app.data.repository.Repository

/**
 * A page with its own layout; initUI runs once the view exists.
 */
abstract class BaseFragment(@LayoutRes private val layoutId: Int) : Fragment() {

    // Readable as repository and as getRepository()
    val repository: Repository
        /**
         * requireContext throws when the fragment is not attached.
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
}
