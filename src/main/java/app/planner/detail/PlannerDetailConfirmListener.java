/*
 * Handles the dialog's confirm button on the plan detail screen. It reads the plan currently held
 * by the fragment's detail view model. If a plan is loaded, it launches a background coroutine
 * that replaces the user's plan with that plan, passing the fragment along. The dialog is
 * dismissed in every case, including when the view model is of another type or holds no plan
 * value.
 */
package app.planner.detail;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import app.common.BaseViewModel;
import com.fennelia.pam.data.planner.objects.Plan;
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlannerDetailConfirmListener implements DialogInterface.OnClickListener {
    public final PlannerDetailFragment fragment;

    public PlannerDetailConfirmListener(PlannerDetailFragment plannerDetailFragment) {
        this.fragment = plannerDetailFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PlannerDetailFragment.defaultIndex;
        BaseViewModel viewModel = this.fragment.getViewModel();
        Plan plan = null;
        // A view model of any other type is treated as missing, so no replace is started.
        if (!(viewModel instanceof PlannerDetailViewModel)) {
            viewModel = null;
        }
        PlannerDetailViewModel plannerDetailViewModel = (PlannerDetailViewModel) viewModel;
        if (plannerDetailViewModel != null) {
            LiveData<Plan> liveData = plannerDetailViewModel.plan;
            if (liveData != null) {
                Plan currentPlan = liveData.getValue();
                if (currentPlan != null) {
                    plan = currentPlan;
                }
            }
            if (plan != null) {
                Plan planToSet = plan;
                // planToSet is a separate final local so the lambda can capture it. The coroutine
                // runs on the IO dispatcher in a freshly created scope that is tied to neither the
                // fragment nor the view model. Dismissing the dialog just after does not cancel
                // it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReplaceUserPlanCoroutineKt.replaceUserPlan(planToSet, this.fragment, continuation));
            }
        }
        dialogInterface.dismiss();
    }
}
