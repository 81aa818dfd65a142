/*
 * Shows the selected tab's label in bold and all other labels in normal weight. On first attach,
 * it adds a selection listener that bolds the new tab and un-bolds the old one, then bolds tab 0.
 * The setTabTextColors override re-applies bold after the base class restyles the labels.
 */
package com.fennelia.pam.utils.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class BoldSelectedTabLayout(context: Context?, attr: AttributeSet?) :
    TabLayout(context!!, attr) {
    /**
     * Set on first attach so that detaching and reattaching does not add a second listener or
     * re-bold tab 0.
     */
    var initialized = false

    // Re-applies the bold style to the selected tab after the base class has updated the tabs
    override fun setTabTextColors(first: Int, second: Int) {
        super.setTabTextColors(first, second)
        setTabBold(selectedTabPosition, true)
    }

    fun setTabBold(index: Int, bold: Boolean) {
        // Child 0 is the tab strip. An index outside it, such as -1 from selectedTabPosition when
        // no tab is selected, yields null, so the method returns without change.
        val tab = (getChildAt(0) as ViewGroup).getChildAt(index) as? LinearLayout ?: return
        if (bold) {
            val tabTextView = tab.getChildAt(1) as TextView
            tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
        } else {
            val tabTextView = tab.getChildAt(1) as TextView
            tabTextView.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!initialized) {
            initialized = true
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabBold(tab.position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabBold(tab.position, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            setTabBold(0, true)
        }
    }
}
