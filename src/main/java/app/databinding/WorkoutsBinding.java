/*
 * Abstract binding for the workouts screen that exposes a nested empty-state binding, a nested
 * error binding, a retry button, a title, the workouts RecyclerView, a loading animation and an
 * action button, along with a workouts view model. A subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.workouts.WorkoutsViewModel;
import com.fennelia.pam.utils.views.CenteredIconButton;

public abstract class WorkoutsBinding extends ViewDataBinding {

  /**
   * Holds the view model for the subclass that implements setViewModel.
   */
  public WorkoutsViewModel viewModel;

  public final EmptyStateBase emptyState;

  public final ErrorLayoutBinding errorState;

  public final Button retryButton;

  public final TextView title;

  public final RecyclerView list;

  public final LoadingAnimation loading;

  public final CenteredIconButton actionButton;

  /**
   * The list passed as workoutsList is kept as list, workoutsLoading as loading and
   * workoutsTimerButton as actionButton; the appbar, header, scrim and info sheet title fill other
   * layout slots.
   */
  public WorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout header, EmptyStateBase emptyState, ErrorLayoutBinding errorState, Button retryButton, TextView title, RecyclerView workoutsList, LoadingAnimation workoutsLoading, CenteredIconButton workoutsTimerButton, View dismissScrim, TextView infoSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.retryButton = retryButton;
    this.title = title;
    this.list = workoutsList;
    this.loading = workoutsLoading;
    this.actionButton = workoutsTimerButton;
  }
  public abstract void setViewModel(WorkoutsViewModel viewModel);

}
