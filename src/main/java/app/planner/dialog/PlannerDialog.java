package app.planner.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ContentType;
import app.ui.extensions.RecyclerViewExtensionsKt;

import com.fennelia.pam.R;

/**
 * A base class for planner related dialogs
 */
public abstract class PlannerDialog extends DialogFragment {
    /**
     * Decides the button colours: RECIPE gives the recipe colour, any other value including null
     * gives the workout colour.
     */
    public ContentType plannerDay;
    /**
     * Optional; the close button skips the callback when this is null.
     */
    public ResultListener resultListener;

    public interface ResultListener {
        public void onResult(boolean shouldRestart);
    }

    /**
     * Sets up the list and the buttons of the dialog and colours the buttons by the content type
     *
     * @param recyclerView        the list of the dialog
     * @param closeButton         notifies the listener with false and dismisses the dialog
     * @param updatePlannerButton calls {@link #onUpdatePlanner()}
     */
    public final void initViews(
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView closeButton,
            @NonNull Button updatePlannerButton
    ) {
        recyclerView.setHasFixedSize(true);
        // Runs before the layout manager is set, so the list is configured in this order on every
        // call.
        RecyclerViewExtensionsKt.setupRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Context context = getContext();
        // Without a context the buttons keep their layout colours, but the click listeners are
        // still attached.
        if (context != null) {
            updatePlannerButton.setBackgroundColor(
                    ContextCompat.getColor(context, (plannerDay == ContentType.RECIPE) ? R.color.recipe_main : R.color.workout_main)
            );

            // The condition is inverted relative to the button above but selects the same colour,
            // so both views always match.
            closeButton.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(context, (plannerDay != ContentType.RECIPE) ? R.color.workout_main : R.color.recipe_main))
            );
        }

        closeButton.setOnClickListener(v -> {
            // Closing reports false, meaning the caller should not restart.
            if (resultListener != null) resultListener.onResult(false);
            dismiss();
        });

        updatePlannerButton.setOnClickListener(v -> {
            onUpdatePlanner();
        });
    }

    /**
     * Called when the update planner button is clicked
     */
    abstract public void onUpdatePlanner();

    @Override
    public void onResume() {
        // The superclass runs first, so subclasses see the dialog already resumed in onResumed.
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
        // Applies the fullscreen theme when the dialog is created, before any views are built.
        setStyle(0, R.style.FullscreenDialogTheme);
    }
}
