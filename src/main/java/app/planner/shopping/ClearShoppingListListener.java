package app.planner.shopping;

import android.content.DialogInterface;

import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel;

public final class ClearShoppingListListener implements DialogInterface.OnClickListener {
    public final ShoppingListViewModel viewModel;

    public ClearShoppingListListener(ShoppingListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Starts the clear job in the view model's scope; edit mode is switched off at once,
        // without waiting for the job to finish.
        d.h.a.d_2.O(l.h.b.e.A(this.viewModel), null, null, new ClearShoppingListJob(this.viewModel, null), 3, null);
        this.viewModel.editMode.i(Boolean.FALSE);
        dialog.dismiss();
    }
}
