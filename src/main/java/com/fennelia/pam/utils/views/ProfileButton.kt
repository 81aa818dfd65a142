/*
 * A compound view that inflates profile_button_layout into itself to show a label and an icon.
 * Both are read once from the ProfileButtonStyleable attributes on the XML tag and can be replaced
 * later through the two setters.
 */
package com.fennelia.pam.utils.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennelia.pam.R

class ProfileButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var textView: TextView
    lateinit var imageView: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.profile_button_layout, this)

        textView = view.findViewById(R.id.option_label)
        imageView = view.findViewById(R.id.option_icon)

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileButtonStyleable,
            0, 0
        )
        val optionText: String?
        val optionIcon: Drawable?
        try {
            optionText = attributes.getString(R.styleable.ProfileButtonStyleable_optionText)
            optionIcon = attributes.getDrawable(R.styleable.ProfileButtonStyleable_optionIcon)
        } finally {
            attributes.recycle()
        }
        // An attribute left out of the XML gives null here, which leaves the label empty and
        // clears the icon.
        textView.text = optionText
        imageView.setImageDrawable(optionIcon)
    }

    fun setOptionDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    fun setOptionText(title: String?) {
        textView.text = title
    }
}
