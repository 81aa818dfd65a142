/*
 * Abstract binding for a search screen that holds its result list, its no-results text and a
 * SearchViewModel slot. A subclass maps the layout, passes the two views in and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.ui.common.SearchViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {

  public SearchViewModel mViewModel;

  public final RecyclerView searchRecyclerView;

  public final TextView noResultsText;

  public AbstractSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView searchRecyclerView, TextView noResultsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRecyclerView = searchRecyclerView;
    this.noResultsText = noResultsText;
  }

  public abstract void setViewModel(SearchViewModel viewModel);
}
