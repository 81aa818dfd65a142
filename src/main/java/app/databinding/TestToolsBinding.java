/*
 * Keeps the test tools screen's buttons, purchase list, empty-list text and token view, together
 * with the TestToolsViewModel they show. The subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.dahdit.DottedLine;
import com.fennelia.pam.ui.myplan.account.testtools.TestToolsViewModel;

/**
 * Base binding of the test tools screen (fragment_testtools); the header and label views are
 * accepted but not kept.
 */
public abstract class TestToolsBinding extends ViewDataBinding {

  public final Button copyPurchasesButton;

  public final Button copyTokenButton;

  public final TextView noPurchasesText;

  public final RecyclerView purchasesList;

  public final Button consumePurchasesButton;

  public final TextView tokenView;

  public TestToolsViewModel viewModel;

  /**
   * The removePurchasesButton parameter is stored as consumePurchasesButton; the other kept views
   * keep their parameter names.
   */
  public TestToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, Button copyPurchasesButton, Button copyTokenButton, View headerBackground, TextView noPurchasesText, RecyclerView purchasesList, TextView purchasesTitle, Button removePurchasesButton, TextView removePurchasesDesc, DottedLine separator1, TextView title, TextView tokenTitle, TextView tokenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyPurchasesButton = copyPurchasesButton;
    this.copyTokenButton = copyTokenButton;
    this.noPurchasesText = noPurchasesText;
    this.purchasesList = purchasesList;
    this.consumePurchasesButton = removePurchasesButton;
    this.tokenView = tokenView;
  }

  public abstract void setViewModel(TestToolsViewModel viewModel);
}
