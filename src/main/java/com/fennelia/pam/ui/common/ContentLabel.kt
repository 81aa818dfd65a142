/*
 * Compound view that inflates item_content_label into itself and shows a badge made of two tinted
 * background images, an icon and a title. setLabelType(Content) maps the content's flag and
 * flagDetail strings to a LabelType. When nothing matches, it hides the view without collapsing
 * it. Otherwise it hands off to a private overload that applies that type's tint, icon and string.
 * bindLabel is a separate static path that shows free text in the recipe colour with the icon
 * removed.
 */
package com.fennelia.pam.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennelia.pam.R
import com.fennelia.pam.data.home.objects.Content

class ContentLabel(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    enum class LabelType {
        NEW,
        FEATURED,
        TRENDING,
        BOOK_BOWLS,
        BOOK_SNACKS
    }

    /**
     * Assigned once in init from the inflated layout; every later use still goes through a safe
     * call.
     */
    var backgroundStartView: ImageView? = null
    var backgroundEndView: ImageView? = null
    var iconView: ImageView? = null
    var titleView: TextView? = null

    init {
        // Passing this as root attaches the layout to the view itself and returns this, so the
        // lookups below search its own children.
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_content_label, this);
        // Each as cast throws if its id is missing or names another view type, so the layout and
        // these ids must stay in step.
        backgroundStartView = inflate.findViewById<View>(R.id.item_content_label_background_start) as ImageView;
        backgroundEndView = inflate.findViewById<View>(R.id.item_content_label_background_end) as ImageView;
        iconView = inflate.findViewById<View>(R.id.item_content_label_icon) as ImageView;
        titleView = inflate.findViewById<View>(R.id.item_content_label_title) as TextView;
    }

    companion object {
        @JvmStatic
        fun bindLabel(contentLabel: ContentLabel, title: String?) {
            val imageView = contentLabel.backgroundStartView;
            imageView?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(contentLabel.getContext(), R.color.recipe_main)));
            val imageView2 = contentLabel.backgroundEndView;
            imageView2?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(contentLabel.getContext(), R.color.recipe_main)));
            val imageView3 = contentLabel.iconView;
            imageView3?.setVisibility(View.GONE);
            val textView = contentLabel.titleView;
            textView?.setText(title);
        }
    }

    fun setLabelType(content: Content?) {
        val flag = content?.flag;
        val flagDetail = content?.flagDetail;
        var labelType: LabelType? = null;
        // Matching is exact and case sensitive; for example "New" or an unknown flag leaves
        // labelType null and the label hidden.
        if (flag != null) {
            // A "book" flag needs flagDetail "book_1" for BOOK_BOWLS or "book_2" for BOOK_SNACKS;
            // any other detail, null included, leaves labelType null.
            when (flag) {
                "featured" ->
                    labelType = LabelType.FEATURED;
                "new" ->
                    labelType = LabelType.NEW;
                "book" ->
                    if (flagDetail == "book_1") {
                        labelType = LabelType.BOOK_BOWLS;
                    } else if (flagDetail == "book_2") {
                        labelType = LabelType.BOOK_SNACKS;
                    }
                "trending" ->
                    labelType = LabelType.TRENDING;
            }
        }
        when (labelType) {
            // Hidden, the label keeps its space in the layout.
            null -> setVisibility(View.INVISIBLE);
            else -> {
                setVisibility(View.VISIBLE);
                // The argument is typed LabelType, so this call resolves to the private overload
                // rather than recursing into this method.
                setLabelType(labelType as LabelType);
            }
        }
    }

    /**
     * Each branch sets the same three parts: both background tints, the icon drawable and the
     * title text. A label reused for other content gets all three replaced, and a new LabelType
     * needs its own branch with a colour, drawable and string.
     */
    private fun setLabelType(labelType: LabelType) {
        when (labelType) {
            LabelType.NEW -> {
                val imageView = this.backgroundStartView;
                imageView?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_new)));
                val imageView2 = this.backgroundEndView;
                imageView2?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_new)));
                val imageView3 = this.iconView;
                imageView3?.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.content_label_new));
                val textView = this.titleView;
                textView?.setText(getContext().getString(R.string.content_label_new));
            }
            LabelType.FEATURED -> {
                val imageView4 = this.backgroundStartView;
                imageView4?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_featured)));
                val imageView5 = this.backgroundEndView;
                imageView5?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_featured)));
                val imageView6 = this.iconView;
                imageView6?.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.content_label_featured));
                val textView2 = this.titleView;
                textView2?.setText(getContext().getString(R.string.content_label_featured));
            }
            LabelType.TRENDING -> {
                val imageView7 = this.backgroundStartView;
                imageView7?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_trending)));
                val imageView8 = this.backgroundEndView;
                imageView8?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_trending)));
                val imageView9 = this.iconView;
                imageView9?.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.content_label_trending));
                val textView3 = this.titleView;
                textView3?.setText(getContext().getString(R.string.content_label_trending));
            }
            LabelType.BOOK_BOWLS -> {
                val imageView10 = this.backgroundStartView;
                imageView10?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_book)));
                val imageView11 = this.backgroundEndView;
                imageView11?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_book)));
                val imageView12 = this.iconView;
                imageView12?.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.content_label_book));
                val textView4 = this.titleView;
                textView4?.setText(getContext().getString(R.string.content_label_book_1));
            }
            // Both book types share the content_label_book colour and icon and differ only in
            // their title. For example, flag "book" with flagDetail "book_2" ends here and shows
            // content_label_book_2.
            LabelType.BOOK_SNACKS -> {
                val imageView13 = this.backgroundStartView;
                imageView13?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_book)));
                val imageView14 = this.backgroundEndView;
                imageView14?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.content_label_book)));
                val imageView15 = this.iconView;
                imageView15?.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.content_label_book));
                val textView5 = this.titleView;
                textView5?.setText(getContext().getString(R.string.content_label_book_2));
            }
        }
    }
}
