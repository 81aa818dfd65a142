/*
 * A compound view that inflates a text, a toggle icon and a gradient into itself. It fills the
 * text from the first attribute of its styleable. Clicks on the toggle go to
 * ExpandableToggleListener, which gets this view, the icon and the gradient. The expanded flag and
 * textView are public for that listener or callers to read and change, and setOptionText replaces
 * the text later.
 */
package com.fennelia.pam.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.legal.ExpandableToggleListener
import com.fennelia.pam.R

class ExpandableTextView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    lateinit var textView: TextView
    @JvmField
    var expanded = false

    init {
        // Inflating with this as the root attaches the children to this layout, so the lookups
        // below find them in it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_expandable_textview, this)
        textView = view.findViewById<View>(R.id.layout_expandable_textview_text) as TextView
        val toggle = view.findViewById<View>(R.id.layout_expandable_textview_toggle) as ImageView
        val gradeint = view.findViewById<View>(R.id.layout_expandable_textview_gradient) as View

        // Index 0 reads the first attribute of the ExpandableTextView styleable; getString gives
        // null when it is absent, which leaves the text empty.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
        val text = try {
            ta.getString(0)
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            ta.recycle()
        }
        textView.text = text

        toggle.setOnClickListener(ExpandableToggleListener(this, toggle, context, gradeint))
    }

    fun setOptionText(text: String?) {
        textView.text = text
    }
}
