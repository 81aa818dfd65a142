/*
 * Holds the merge or swap days screen's state. Each instance creates its own drag controller and
 * scroll state. The day, content type and callback start as MONDAY, WORKOUT and null. The
 * constructor then passes a lambda to updateState that overwrites those fields with the given
 * arguments. The lambda also writes the upper-cased name of the origin day into the state as its
 * label.
 */
package com.fennelia.pam.ui.myplan.planner.compose;

import android.content.Context;

import androidx.compose.ui.platform.v_2;

import callbacks.SingleArgFunction;

import com.fennelia.pam.ui.common.ComposeViewModel;
import com.fennelia.pam.ui.myplan.PlannerDay;

import dragdrop.DragController;

import java.util.Locale;

import lambdas.BaseLambda;

import plannerdays.DayNames;

import plannerui.MergeSwapDaysState;
import plannerui.PlannerDayActions;

import results.RedeemResult;

import shared.PlannerContentType;

public final class MergeSwapDaysViewModel extends ComposeViewModel<MergeSwapDaysState> {
    public final DragController dragState;
    public PlannerContentType plannerContentType;
    public PlannerDay plannerDay;
    public final v_2 scrollState;
    /**
     * This is assigned only inside the lambda, not directly in the constructor, so it stays null
     * until updateState invokes that lambda.
     */
    public PlannerDayActions.Listener sourceCallback;

    public MergeSwapDaysViewModel(Context context, PlannerContentType plannerContentType, PlannerDay originDay, PlannerDayActions.Listener sourceCallback) {
        super(new MergeSwapDaysState(0));
        this.dragState = new DragController();
        this.scrollState = new v_2();
        this.plannerDay = PlannerDay.MONDAY;
        this.plannerContentType = PlannerContentType.WORKOUT;
        // Sets up the initial state from the day the merge or swap started on.
        final class DefaultStateSetter extends BaseLambda implements SingleArgFunction {
            @Override
            public final Object invoke(Object o) {
                MergeSwapDaysState mergeSwapState = (MergeSwapDaysState) o;
                MergeSwapDaysViewModel.this.plannerContentType = plannerContentType;
                MergeSwapDaysViewModel.this.plannerDay = originDay;
                // Upper-casing uses Locale.ROOT so the label does not change with the device
                // locale. Under a Turkish locale, for example, a lowercase i would otherwise
                // become a dotted capital.
                String dayLabel = DayNames.getDisplayName(context, originDay).toUpperCase(Locale.ROOT);
                mergeSwapState.originDayLabel = dayLabel;
                MergeSwapDaysViewModel.this.sourceCallback = sourceCallback;
                // The lambda's work is done through side effects on the state and the fields. The
                // shared RedeemResult instance is returned only as its Object result.
                return RedeemResult.INSTANCE;
            }

            public DefaultStateSetter() {
                super(1);
            }
        }
        updateState(new DefaultStateSetter());
    }
}
