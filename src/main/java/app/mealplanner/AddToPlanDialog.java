/*
 * Builds a dialog of eight checkboxes, one for save for later and one for each weekday, for
 * choosing where a recipe goes in the planner. onCreateView inflates the layout, tints the update
 * button, close icon and dotted separator with the recipe color, and starts
 * SetCheckedStatesCoroutine to give the boxes their initial states. The close button reports false
 * to the listener and dismisses. The update button collects the checked days through
 * PlannerUtils.getSelectedDays and launches UpdateMealPlanCoroutine with the recipe, the dialog
 * and those days.
 */
package app.mealplanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.ui.myplan.PlannerDay;
import com.dalnenex.dahdit.DottedLine;

import app.json.GsonFactory;
import app.planner.dialog.CheckBoxDialog;
import app.planner.dialog.PlannerUtils;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import androidx.core.content.ContextCompat;

/**
 * Dialog for picking the planner days a recipe should be added to; the recipe and listener are set
 * by newInstance, the recipe also in the arguments.
 */
public final class AddToPlanDialog extends CheckBoxDialog {

    public static final int DEFAULT_CODE = 0;

    /**
     * The recipe is kept in the arguments too, so a dialog the system recreates still saves; the
     * listener is a field only and is lost then.
     */
    public static AddToPlanDialog newInstance(Recipe recipe, SelectionListener listener) {
        AddToPlanDialog dialog = new AddToPlanDialog();
        dialog.listener = listener;
        dialog.recipe = recipe;
        Bundle arguments = new Bundle();
        arguments.putString("recipe", GsonFactory.createGson().toJson(recipe));
        dialog.setArguments(arguments);

        return dialog;
    }

    /**
     * Set by newInstance, and rebuilt from the JSON argument in onCreateView after recreation;
     * while it is null the update button does nothing.
     */
    public Recipe recipe;

    @Override
    public void onResumed() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        LayoutInflater inflaterLayout;

        Activity activity = getActivity();
        // Without an attached activity there is nothing to inflate with, so the dialog gets no
        // content view.
        if (activity == null) return null;
        // A non-null saved state means the system recreated the dialog, so the field set by
        // newInstance is gone and the recipe is parsed back from the "recipe" argument with the
        // same Gson setup that wrote it.
        if (savedInstanceState != null) {
            recipe = GsonFactory.createGson().fromJson(requireArguments().getString("recipe"), Recipe.class);
        }
        inflaterLayout = activity.getLayoutInflater();

        View customLayout = inflaterLayout.inflate(R.layout.dialog_add_to_plan, null);
        ViewGroup layout = customLayout.findViewById(R.id.dialog_add_to_plan_layout);
        TextView title = customLayout.findViewById(R.id.dialog_add_to_plan_title);
        TextView subtitle = customLayout.findViewById(R.id.dialog_add_to_plan_subtitle);
        ImageView closeButton = customLayout.findViewById(R.id.dialog_add_to_plan_close_button);
        Button updatePlannerButton = customLayout.findViewById(R.id.dialog_add_to_meal_update_planner_button);
        DottedLine separator = customLayout.findViewById(R.id.dialog_add_to_plan_separator);
        CheckBox savedForLaterCheckbox = customLayout.findViewById(R.id.dialog_add_to_plan_save_for_later_checkbox);
        CheckBox mondayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_monday_checkbox);
        CheckBox tuesdayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_tuesday_checkbox);
        CheckBox wednesdayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_wednesday_checkbox);
        CheckBox thursdayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_thursday_checkbox);
        CheckBox fridayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_friday_checkbox);
        CheckBox saturdayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_saturday_checkbox);
        CheckBox sundayCheckbox = customLayout.findViewById(R.id.dialog_add_to_meal_sunday_checkbox);

        title.setText(getString(R.string.meal_planner));
        subtitle.setText(getString(R.string.choose_days_to_add_the_recipe_to));

        // The color tints need a context; when it is null the three views keep their layout
        // colors, but the rest of the setup still runs.
        Context context = getContext();
        if (context != null) {
            updatePlannerButton.setBackgroundColor(ContextCompat.getColor(context, R.color.recipe_main));
            closeButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.recipe_main)));
            separator.paint.setColor(ContextCompat.getColor(context, R.color.recipe_main));
        }
        // The base class styles the checkboxes inside layout with the planner icon and main color.
        // The eight boxes are then handed to SetCheckedStatesCoroutine in the order save for
        // later, Monday to Sunday.
        styleCheckBoxes(layout,
                R.drawable.meal_planner_checkbox_icon,
                R.color.recipe_main);

        (
                new SetCheckedStatesCoroutine(this,
                        savedForLaterCheckbox,
                        mondayCheckbox,
                        tuesdayCheckbox,
                        wednesdayCheckbox,
                        thursdayCheckbox,
                        fridayCheckbox,
                        saturdayCheckbox,
                        sundayCheckbox)).invoke();

        // Closing reports false before dismissing, so a listener such as AddToPlanClickListener's
        // does not treat a cancel as a change.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectionListener listener = AddToPlanDialog.this.listener;
                if (listener != null) {
                    listener.onSelected(false);
                }
                AddToPlanDialog.this.dismiss();
            }
        });

        updatePlannerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The boxes go in the same order used for SetCheckedStatesCoroutine, save for
                // later first and then Monday to Sunday.
                List<PlannerDay> plannerDays = PlannerUtils.getSelectedDays(
                        savedForLaterCheckbox,
                        mondayCheckbox,
                        tuesdayCheckbox,
                        wednesdayCheckbox,
                        thursdayCheckbox,
                        fridayCheckbox,
                        saturdayCheckbox,
                        sundayCheckbox
                );
                Recipe recipe = AddToPlanDialog.this.recipe;
                // With no recipe the tap is ignored and the dialog stays open.
                if (recipe != null) {
                    // GlobalScope is not tied to the dialog's lifecycle, so the update keeps
                    // running on the main dispatcher even if the dialog is dismissed or destroyed
                    // meanwhile.
                    BuildersKt.launch(GlobalScope.INSTANCE,
                            Dispatchers.getMain(),
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> new UpdateMealPlanCoroutine(recipe, AddToPlanDialog.this, plannerDays).invoke(continuation));
                }
            }
        });

        return customLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
