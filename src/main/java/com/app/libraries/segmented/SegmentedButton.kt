/*
 * Builds one RadioButton per item name inside this horizontal RadioGroup and reports each newly
 * checked button to the stored listener as its child index and text. The initial index must be set
 * before initWithItems, which checks that button right after adding the items.
 */
package com.app.libraries.segmented

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A row of mutually exclusive choices (a horizontal RadioGroup), set up with
 * segmented { setInitialCheckedIndex(0); initWithItems { names }; onSegmentChecked { info -> } }.
 */
class SegmentedButton(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {
    class SegmentSelectionInfo(val index: Int, val text: CharSequence)

    private var initialIndex = 0
    private var listener: ((SegmentSelectionInfo) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setOnCheckedChangeListener { _, checkedId ->
            val button = findViewById<RadioButton>(checkedId)
            // A cleared group reports checkedId -1, which finds no button, so the listener is not
            // called for it.
            if (button != null && button.isChecked) listener?.invoke(SegmentSelectionInfo(indexOfChild(button), button.text))
        }
    }

    operator fun invoke(setUp: SegmentedButton.() -> Unit) = setUp()

    fun setInitialCheckedIndex(index: Int) {
        initialIndex = index
    }

    fun initWithItems(items: () -> List<String>) {
        removeAllViews()
        // generateViewId gives each button a unique id, which RadioGroup needs to keep the choice
        // exclusive.
        items().forEach { name -> addView(RadioButton(context).apply { id = View.generateViewId(); text = name }) }
        setSelectedIndex(initialIndex)
    }

    fun onSegmentChecked(listener: (SegmentSelectionInfo) -> Unit) {
        this.listener = listener
    }

    fun setSelectedIndex(index: Int) {
        (getChildAt(index) as? RadioButton)?.isChecked = true
    }
}
