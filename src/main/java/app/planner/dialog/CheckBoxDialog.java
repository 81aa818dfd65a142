package app.planner.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.fennelia.pam.R;

/**
 * Base class for dialogs that style the checkboxes of a layout
 */
public abstract class CheckBoxDialog extends DialogFragment {
    public SelectionListener listener;
    public interface SelectionListener {
        void onSelected(boolean isSelected);
    }

    /**
     * Applies the styling to checkboxes
     * @param mainLayout    which contains the checkBoxes
     * @param buttonDrawable drawable resource for the checkbox buttons
     * @param textColor      color resource for the text of checked boxes
     */
    public final void styleCheckBoxes(@NonNull ViewGroup mainLayout, int buttonDrawable, int textColor) {
        // Without a context no checkbox is styled at all.
        Context context = getContext();
        if (context != null) {
            int childCount = mainLayout.getChildCount();
            // Only direct children are visited; checkboxes nested inside other groups keep their
            // default look.
            for (int i = 0; i < childCount; i++) {
                View child = mainLayout.getChildAt(i);
                if (child instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) child;
                    // Each checkbox gets its own drawable instance, so their checked states do not
                    // share one drawable.
                    checkBox.setButtonDrawable(context.getDrawable(buttonDrawable));
                    // Checked boxes take the given colour and unchecked ones the main text colour;
                    // the negative attribute matches the not-checked state.
                    checkBox.setTextColor(new ColorStateList(
                            new int[][]{
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{-android.R.attr.state_checked}
                            },
                            new int[]{
                                    ContextCompat.getColor(context,textColor),
                                    ContextCompat.getColor(context,R.color.text_main)
                            })
                    );
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    /**
     * Called from {@link #onResume()}
     */
    public void onResumed() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same fullscreen theme as the planner dialogs, applied on creation.
        setStyle(0, R.style.FullscreenDialogTheme);
    }
}
