/*
 * Concrete binding for the legal screen that finds its views through VIEW_IDS and stores a view
 * model without pushing any values to the views. Nothing is observed, so executeBindings only
 * clears the pending bits and onFieldChange always returns false.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.legal.LegalViewModel;

public class LegalBinding extends LegalBase {

  /**
   * View ids map to array slots 1 to 4; slot 0 holds the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.header_background, 1);
    VIEW_IDS.put(R.id.title, 2);
    VIEW_IDS.put(R.id.back_button, 3);
    VIEW_IDS.put(R.id.body, 4);
  }

  public long dirtyFlags;

  public final ConstraintLayout container;

  public LegalBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private LegalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[4], (View) bindings[1], (TextView) bindings[2]);
    // -1 marks everything dirty until invalidateAll sets 0x2.
    this.dirtyFlags = -1L;
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // No view reads a bound value, so a rebind only clears the pending bits.
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(LegalViewModel viewModel) {
    // Stores the view model only; no dirty bit is set and no rebind is requested.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any LegalViewModel whatever the variableId; any other value returns false.
    if (variable instanceof LegalViewModel) {
      setViewModel((LegalViewModel) variable);
      return true;
    }
    return false;
  }
}
