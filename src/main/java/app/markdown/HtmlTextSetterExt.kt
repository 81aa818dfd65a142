package app.markdown

import android.widget.TextView

/**
 * Extension form of [HtmlTextSetter.render], as LegalFragment calls it (`textView.render(md)`).
 */
fun TextView.render(markdown: String?) = HtmlTextSetter.render(this, markdown)
