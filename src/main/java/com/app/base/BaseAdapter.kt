/*
 * Subclasses give a layout id per item and a holder per layout. The layout id serves as the view
 * type, so onCreateViewHolder inflates it directly, and each holder's bind gets its item.
 */
package com.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows pick their layout per item and bind through Binder.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The shown items; multi-select lists read each item's own selection flag from here.
     */
    var selectedList: List<T> = emptyList()
        private set

    fun setItems(list: List<T>) {
        selectedList = list
        notifyDataSetChanged()
    }

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    abstract fun getLayoutId(position: Int, obj: T): Int

    /**
     * getLayoutId must return a layout resource, because this value is inflated as one. Items with
     * the same layout share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = getLayoutId(position, selectedList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    /**
     * Every holder from getViewHolder must implement Binder of the same T, or this cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(selectedList[position])
    }

    override fun getItemCount(): Int = selectedList.size

    interface Binder<T> {
        fun bind(data: T)
    }
}
