/*
 * Shows a full-screen dialog of sort options as radio buttons, tinted by content type, and reports
 * the user's pick to a listener. Options given to newInstance are copied and shown at once. When
 * none are given, onCreateView shows a progress bar, loads them from AppConfigRepository on a
 * background coroutine and renders them on the main thread, or shows a connection toast and
 * dismisses on failure. The checked-change listener ignores events until populateRadioButtons has
 * finished, which the optionsRendered flag enforces. A pick clears every copied option, marks the
 * chosen one, passes the whole list to the listener and closes the dialog.
 */
package app.ui.sort

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.common.ContentType
import app.data.appconfig.AppConfigRepository
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.http.safecall.Result
import app.ui.legal.ColorStates

class SortDialog : DialogFragment() {

    /**
     * The dialog's own copies of the options, which the selection code changes in place; null
     * means they still have to be loaded.
     */
    private var sortOptions: List<SortOption>? = null
    private var contentType: ContentType? = null

    private var typeface: Typeface? = null

    private var callback: OptionSelectListener? = null

    companion object {
        /**
         * Copies the options before storing them, so marking a selection never touches the
         * caller's SortOption objects.
         */
        fun newInstance(options: List<SortOption>?,
                        contentType: ContentType,
                        callback: OptionSelectListener): SortDialog {
            val instance = SortDialog()
            instance.sortOptions = copyOptions(options)
            instance.contentType = contentType
            instance.callback = callback

            return instance
        }

        // Copies the options so that selecting one does not change the originals
        fun copyOptions(options: List<SortOption>?): List<SortOption>? {
            // A null list stays null, which later makes onCreateView fetch the options instead of
            // rendering them.
            if (options == null) {
                return null
            }

            val optionsCopy = ArrayList<SortOption>()
            options.forEach {
                optionsCopy.add(SortOption(identifier = it.identifier,
                        isSelected = it.isSelected,
                        text = it.text))
            }

            // toList makes the list itself read-only, but each SortOption copy stays mutable, and
            // the checked-change listener relies on that.
            return optionsCopy.toList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate because a DialogFragment reads it when it builds its
        // dialog, which happens after this.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With no attached activity there is nothing to inflate against, so no view is returned.
        val activity = activity ?: return null

        val layoutInflater = activity.layoutInflater
        val layout = layoutInflater.inflate(R.layout.dialog_sort, null)

        val progressBar = layout.findViewById<ProgressBar>(R.id.dialog_sort_progress_bar)
        val closeButton = layout.findViewById<ImageView>(R.id.dialog_sort_close_button)
        val radioGroup = layout.findViewById<RadioGroup>(R.id.dialog_sort_radio_group)

        // Loaded once here and given to every radio button that populateRadioButtons creates.
        typeface = ResourcesCompat.getFont(activity, R.font.din_bold)

        val options = sortOptions
        if (options != null) {
            populateRadioButtons(options, radioGroup, contentType)
            setLoading(false, listOf(progressBar), radioGroup)
        } else {
            // While loading, the progress bar shows and the radio group is hidden, so nothing can
            // be picked before the options exist.
            setLoading(true, listOf(progressBar), radioGroup)

            GlobalScope.launch {
                val result = AppConfigRepository.getSortOptions(contentType)

                // The fetch runs off the main thread; the result is handled on Dispatchers.Main
                // because views may only be touched there.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Result.Success -> {
                            // Loaded options are copied like passed-in ones and stored, so the
                            // checked-change listener can find and change them.
                            val loadedOptions = copyOptions(result.data)
                            sortOptions = loadedOptions

                            populateRadioButtons(loadedOptions, radioGroup, contentType)

                            setLoading(false, listOf(progressBar), radioGroup)
                        }
                        else -> {
                            context?.let {
                                val toast = Toast.makeText(it,
                                        it.getString(R.string.error_check_your_connection),
                                        Toast.LENGTH_SHORT)
                                toast.show()
                            }

                            // Dismissing only while the fragment is still added to its manager;
                            // the toast needs a context for the same reason.
                            if (isAdded) {
                                dismiss()
                            }
                        }
                    }
                }
            }
        }

        // Tint the close button and the progress bar
        contentType?.let {
            // The close button and progress bar take the content type's main colour; a null
            // content type leaves their default tint.
            when (it) {
                ContentType.BLOG -> {
                    closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity,
                            R.color.blog_main))
                    progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(activity,
                            R.color.blog_main))
                }
                ContentType.RECIPE -> {
                    closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity,
                            R.color.recipe_main))
                    progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(activity,
                            R.color.recipe_main))
                }
                ContentType.WORKOUT -> {
                    closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity,
                            R.color.workout_main))
                    progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(activity,
                            R.color.workout_main))
                }
            }
        }

        // Set callbacks
        closeButton.setOnClickListener {
            dismiss()
        }

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (optionsRendered) {
                sortOptions?.let {
                    it.forEach { option ->
                        option.isSelected = false
                    }
                    // The button's position in the group is used as the index into sortOptions.
                    // This works only while each option produced exactly one button, in order. For
                    // example, checking the third button selects it[2].
                    val index = group.indexOfChild(group.findViewById(checkedId))
                    it[index].isSelected = true

                    // The listener gets the full list, with exactly one option marked selected.
                    callback?.onOptionsSelected(it)

                    dismiss()
                }
            }
        }

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setLoading(loading: Boolean, views: List<View>, radioGroup: RadioGroup) {
        // Loading shows the given views and hides the group; INVISIBLE rather than GONE keeps the
        // layout size steady between the two states.
        val viewVisibility = if (loading) View.VISIBLE else View.INVISIBLE
        views.forEach {
            it.visibility = viewVisibility
        }

        val radioGroupVisibility = if (loading) View.INVISIBLE else View.VISIBLE
        radioGroup.visibility = radioGroupVisibility
    }

    /**
     * Stays false until every button has been added and the preselected one checked.
     */
    private var optionsRendered = false
    private fun populateRadioButtons(options: List<SortOption>?,
                                     radioGroup: RadioGroup,
                                     contentType: ContentType?) {
        // Builds one button per option, in list order; a null list adds nothing but still marks
        // the options as rendered.
        options?.forEach { option ->
            val radioButton = context?.let { currentContext ->
                RadioButton(context).apply {
                    text = option.text

                    // API 23 added the one-argument setTextAppearance; older versions need the
                    // context form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setTextAppearance(R.style.Tag)
                    } else {
                        setTextAppearance(this@SortDialog.context, R.style.Tag)
                    }

                    // Set after the text appearance so that this font is used instead of any font
                    // the style sets.
                    typeface = this@SortDialog.typeface

                    contentType?.let {
                        when (it) {
                            ContentType.BLOG -> {
                                applyTextColor(this, R.color.blog_main)

                                buttonDrawable = ContextCompat.getDrawable(currentContext, R.drawable.radio_blog)
                            }
                            ContentType.RECIPE -> {
                                applyTextColor(this, R.color.recipe_main)

                                buttonDrawable = ContextCompat.getDrawable(currentContext, R.drawable.radio_recipe)
                            }
                            ContentType.WORKOUT -> {
                                applyTextColor(this, R.color.workout_main)

                                buttonDrawable = ContextCompat.getDrawable(currentContext, R.drawable.radio_workout)
                            }
                        }
                    }

                    // Set paddings
                    val verticalPadding = currentContext.resources.getDimensionPixelSize(R.dimen.radio_button_vertical_padding)
                    val horizontalPadding = currentContext.resources.getDimensionPixelSize(R.dimen.radio_button_horizontal_padding)
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                    // Make it as wide as the radio group
                    layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
            }

            if (radioButton != null) {
                // Add to the radio group (set checked later)
                radioGroup.addView(radioButton)

                // Checked only after addView, so the RadioGroup can track the checked button. An
                // option whose isSelected is null counts as not selected.
                if (option.isSelected == true) {
                    radioButton.isChecked = true
                }
            }
        }

        optionsRendered = true
    }

    private fun applyTextColor(radioButton: RadioButton, @ColorRes colorRes: Int) {
        context?.let {
            // The two colours pair by position with the state sets in ColorStates.colorStates: the
            // first gets the content-type colour and the second gets text_main.
            val colorStateList = ColorStateList(ColorStates.colorStates,
                    intArrayOf(ContextCompat.getColor(it, colorRes),
                            ContextCompat.getColor(it, R.color.text_main)))

            radioButton.setTextColor(colorStateList)
        }
    }

    /**
     * Called once per pick, just before the dialog dismisses itself.
     */
    interface OptionSelectListener {
        fun onOptionsSelected(options: List<SortOption>)
    }
}
