/*
 * Day-picker dialog for adding one workout to the planner. It inflates the shared add-to-plan
 * layout, recolours it with the workout colour and works with eight checkboxes: save-for-later
 * plus one per weekday. On creation a main-thread coroutine fills the checkbox states for WORKOUT
 * content. The close icon reports "no change" to the listener and dismisses. The update button
 * collects the ticked days and launches a coroutine that updates the plan for the workout id.
 * newInstance supplies the id, and onCreateView reloads it from the arguments after recreation.
 */
package app.planner.group;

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

import app.common.ContentType;
import app.planner.dialog.CheckBoxDialog;
import app.planner.dialog.PlannerUtils;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.myplan.PlannerDay;
import com.dalnenex.dahdit.DottedLine;

import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AddToWorkoutPlanDialog extends CheckBoxDialog {
    public static final int defaultIndex;
    /**
     * Workout to add. It is null when newInstance received null, in which case the update button
     * does nothing.
     */
    public String workoutId;

    static {
        defaultIndex = 0;
    }

    /**
     * The id is kept in the arguments too, so a dialog the system recreates still saves; the
     * listener is a field only and is lost then.
     */
    public static final AddToWorkoutPlanDialog newInstance(String str, CheckBoxDialog.SelectionListener selectionListener) {
        AddToWorkoutPlanDialog addToWorkoutPlanDialog = new AddToWorkoutPlanDialog();
        addToWorkoutPlanDialog.listener = selectionListener;
        addToWorkoutPlanDialog.workoutId = str;
        Bundle arguments = new Bundle();
        arguments.putString("workoutId", str);
        addToWorkoutPlanDialog.setArguments(arguments);
        return addToWorkoutPlanDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Activity activity = getActivity();
        // Without an attached activity there is no inflater to build the layout with, so no view
        // is created.
        if (activity == null) {
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return null");
        // A non-null saved state means the system recreated the dialog and the field set by
        // newInstance is gone, so the id is read back from the arguments. On first creation the
        // field is already set.
        if (bundle != null) {
            workoutId = requireArguments().getString("workoutId");
        }
        // Inflated with a null root, so the root's layout params are not resolved against a
        // parent. The inflated view is returned as the dialog's content.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_add_to_plan, (ViewGroup) null);
        View findViewById = inflate.findViewById(R.id.dialog_add_to_plan_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "inflaterLayout.findViewB…ialog_add_to_plan_layout)");
        ViewGroup viewGroup2 = (ViewGroup) findViewById;
        View findViewById2 = inflate.findViewById(R.id.dialog_add_to_plan_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "inflaterLayout.findViewB…dialog_add_to_plan_title)");
        TextView textView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.dialog_add_to_plan_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "inflaterLayout.findViewB…log_add_to_plan_subtitle)");
        TextView textView2 = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.dialog_add_to_plan_close_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "inflaterLayout.findViewB…add_to_plan_close_button)");
        ImageView imageView = (ImageView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.dialog_add_to_meal_update_planner_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "inflaterLayout.findViewB…al_update_planner_button)");
        Button button = (Button) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.dialog_add_to_plan_separator);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "inflaterLayout.findViewB…og_add_to_plan_separator)");
        DottedLine dottedLine = (DottedLine) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.dialog_add_to_plan_save_for_later_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "inflaterLayout.findViewB…_save_for_later_checkbox)");
        CheckBox checkBox = (CheckBox) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.dialog_add_to_meal_monday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "inflaterLayout.findViewB…_to_meal_monday_checkbox)");
        CheckBox checkBox2 = (CheckBox) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.dialog_add_to_meal_tuesday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "inflaterLayout.findViewB…to_meal_tuesday_checkbox)");
        CheckBox checkBox3 = (CheckBox) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.dialog_add_to_meal_wednesday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "inflaterLayout.findViewB…_meal_wednesday_checkbox)");
        CheckBox checkBox4 = (CheckBox) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.dialog_add_to_meal_thursday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "inflaterLayout.findViewB…o_meal_thursday_checkbox)");
        CheckBox checkBox5 = (CheckBox) findViewById11;
        View findViewById12 = inflate.findViewById(R.id.dialog_add_to_meal_friday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "inflaterLayout.findViewB…_to_meal_friday_checkbox)");
        CheckBox checkBox6 = (CheckBox) findViewById12;
        View findViewById13 = inflate.findViewById(R.id.dialog_add_to_meal_saturday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "inflaterLayout.findViewB…o_meal_saturday_checkbox)");
        CheckBox checkBox7 = (CheckBox) findViewById13;
        View findViewById14 = inflate.findViewById(R.id.dialog_add_to_meal_sunday_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "inflaterLayout.findViewB…_to_meal_sunday_checkbox)");
        CheckBox checkBox8 = (CheckBox) findViewById14;
        textView.setText(getString(R.string.workout_planner));
        textView2.setText(getString(R.string.choose_days_to_add_the_workout_to));
        Context context = getContext();
        // Colours need a context. Without one, the button, close icon and separator keep their
        // layout colours, while the checkbox styling below still runs.
        if (context != null) {
            button.setBackgroundColor(ContextCompat.getColor(context, R.color.workout_main));
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main)));
            dottedLine.paint.setColor(ContextCompat.getColor(context, R.color.workout_main));
        }
        // Hands the workout checkbox drawable and the workout colour to the base dialog's styling,
        // applied to the layout group found above.
        styleCheckBoxes(viewGroup2, R.drawable.workout_planner_checkbox_icon, R.color.workout_main);
        // Checkbox states are loaded in GlobalScope on the main dispatcher, so the load is not
        // cancelled when the dialog closes and may change the boxes after this view is returned.
        // The eight boxes go in the same order that getSelectedDays uses below.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> CheckedStatesCoroutineKt.checkedStates(this, ContentType.WORKOUT, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, continuation));
        // Closing tells the listener false, meaning the plan was not changed, and then dismisses.
        // A null listener, as after recreation, means it only dismisses.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckBoxDialog dialog = AddToWorkoutPlanDialog.this;
                int index = AddToWorkoutPlanDialog.defaultIndex;
                CheckBoxDialog.SelectionListener listener = dialog.listener;
                if (listener != null) {
                    listener.onSelected(false);
                }
                AddToWorkoutPlanDialog.this.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddToWorkoutPlanDialog dialog = AddToWorkoutPlanDialog.this;
                // The selection is read from the checkbox states at the moment of the tap.
                List<PlannerDay> selectedDays = PlannerUtils.getSelectedDays(checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8);
                String id = dialog.workoutId;
                // With no workout id the tap does nothing and nothing here dismisses the dialog.
                if (id != null) {
                    // The update also runs in GlobalScope on the main dispatcher, outside the
                    // dialog's lifecycle. It receives the dialog, the id and the selected days.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePlanCoroutineKt.updatePlan(dialog, id, dialog, selectedDays, continuation));
                }
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hook required by the base dialog; this dialog does nothing extra when it is resumed.
     */
    @Override
    public void onResumed() {
    }
}
