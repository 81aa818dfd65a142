/*
 * Dialog button handler that starts the shopping-list clearing job in the view model's coroutine
 * scope, then leaves edit mode and closes the dialog.
 */
package app.planner.shopping;

import android.content.DialogInterface;

import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClearShoppingListListener implements DialogInterface.OnClickListener {
    public final ShoppingListViewModel viewModel;

    public ClearShoppingListListener(ShoppingListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Launch returns at once, so edit mode is turned off and the dialog dismissed without
        // waiting for the job to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearShoppingListJob(this.viewModel).execute(continuation));
        this.viewModel.editMode.setValue(Boolean.FALSE);
        dialog.dismiss();
    }
}
