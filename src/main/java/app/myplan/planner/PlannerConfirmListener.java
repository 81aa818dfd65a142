/*
 * Handles the dialog's confirm button on the planner screen. It clears the planner through the
 * fragment's view model, switches the screen to its placeholder state and asks for a refresh. The
 * dialog is closed afterwards in every case.
 */
package app.myplan.planner;

import android.content.DialogInterface;

import app.common.BaseViewModel;
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlannerConfirmListener implements DialogInterface.OnClickListener {
    public final PlannerFragment fragment;

    public PlannerConfirmListener(PlannerFragment plannerFragment) {
        this.fragment = plannerFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PlannerFragment.DEFAULT_ID;
        BaseViewModel viewModel = this.fragment.getViewModel();
        // A view model of any other type is treated as absent, so only the dismiss at the end
        // runs.
        if (!(viewModel instanceof PlannerViewModel)) {
            viewModel = null;
        }
        PlannerViewModel plannerViewModel = (PlannerViewModel) viewModel;
        if (plannerViewModel != null) {
            // The clear is launched in the view model's own scope, which ties its lifetime to the
            // view model. Nothing below waits on the launched job, so the placeholder switch and
            // the refresh are requested without waiting for the clear to complete.
            BuildersKt.launch(ViewModelKt.getViewModelScope(plannerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearPlannerCoroutineKt.clearPlannerCoroutine(plannerViewModel, continuation));
            plannerViewModel.showPlaceholder.setValue(Boolean.TRUE);
            plannerViewModel.showContent.setValue(Boolean.FALSE);
            plannerViewModel.refresh();
        }
        dialogInterface.dismiss();
    }
}
