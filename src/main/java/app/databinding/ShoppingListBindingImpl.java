/*
 * Binds the shopping list screen to a ShoppingListViewModel and switches views between list, empty
 * and edit states from three LiveData flags. setViewModel and the four LiveData callbacks set
 * dirtyFlags bits and request a rebind. executeBindings reads allSelected, editMode and
 * isRefreshing, and rereads allSelected under further slots when refreshing or edit mode is false.
 * It then sets the visibility of the search layout, empty title, footer, add button, empty
 * container and list. Clicking the empty title toggles the model's edit state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel;

import app.ui.click.PositionClickListener;

public class ShoppingListBindingImpl extends ShoppingListBinding implements PositionClickListener.ClickHandler {

  /**
   * Slots 7 to 11 are found by view id. Slots 1 to 6 and the root in slot 0 are found by layout
   * tag, and the constructor then clears those tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_and_edit_background, 7);
    sViewsWithIds.put(R.id.add_item_container, 8);
    sViewsWithIds.put(R.id.add_item_edittext, 9);
    sViewsWithIds.put(R.id.accept_close_button, 10);
    sViewsWithIds.put(R.id.find_recipe, 11);
  }

  /**
   * Bits 0x1 and 0x2 mark allSelected under slots 0 and 1, 0x4 editMode, 0x8 isRefreshing, 0x10 a
   * new model and 0x20 invalidation. Higher bits record the branches taken in a pass.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout root;

  /**
   * Created with this binding as its ClickHandler and installed on the empty title only on a pass
   * with bit 0x20, which invalidateAll sets.
   */
  public final View.OnClickListener clickListener;

  public ShoppingListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ShoppingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (ImageView) bindings[10], (View) bindings[7], (TextView) bindings[1],
        (RelativeLayout) bindings[8], (EditText) bindings[9], (TextView) bindings[4], (TextView) bindings[3],
        (LinearLayout) bindings[5], (TextView) bindings[11], (TextView) bindings[2],
        (RecyclerView) bindings[6]);
    this.searchLayout.setTag(null);
    this.emptyTitle.setTag(null);
    this.addItemButton.setTag(null);
    this.emptyShoppingListContainer.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.footerText.setTag(null);
    this.shoppingListRecyclerview.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new PositionClickListener(this,1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ShoppingListViewModel shoppingListViewModel = this.shoppingListViewModel;
    Boolean noValue = null;
    int hiddenVisibility = View.INVISIBLE;
    int itemsVisibility = View.VISIBLE;
    LiveData<Boolean> shoppingListViewModelAllSelected;
    Boolean shoppingListViewModelAllSelectedGetValue;
    boolean isAllSelected;
    int listContainerVisibility;
    boolean isEditMode;
    int editModeVisibility;
    boolean isRefreshing;
    int titleTextVisibility;

    if ((dirtyFlags & 0x3fL) != 0L) {
      // Mask 0x31 covers invalidation, a new model and an allSelected change under slot 0.
      long allSelectedFlags = dirtyFlags & 0x31L;
      if (allSelectedFlags != 0L) {
        // read shoppingListViewModel.allSelected
        if (shoppingListViewModel != null) {
          shoppingListViewModelAllSelected = shoppingListViewModel.allSelected;
        } else {
          shoppingListViewModelAllSelected = null;
        }
        updateLiveDataRegistration(0, shoppingListViewModelAllSelected);
        if (shoppingListViewModelAllSelected != null) {
          shoppingListViewModelAllSelectedGetValue = shoppingListViewModelAllSelected.getValue();
        } else {
          shoppingListViewModelAllSelectedGetValue = null;
        }
        // safeUnbox turns a null model, a null LiveData or a null value into false, so the empty
        // container then gets GONE.
        isAllSelected = ViewDataBinding.safeUnbox(shoppingListViewModelAllSelectedGetValue);
        if (allSelectedFlags != 0L) {
          if (isAllSelected) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
        listContainerVisibility = isAllSelected ? View.VISIBLE : View.GONE;
      } else {
        shoppingListViewModelAllSelected = null;
        shoppingListViewModelAllSelectedGetValue = null;
        listContainerVisibility = View.VISIBLE;
        isAllSelected = false;
      }

      // Mask 0x36 includes 0x2 because the add button's visibility combines editMode with the slot
      // 1 read of allSelected.
      long editModeFlags = dirtyFlags & 0x36L;
      if (editModeFlags != 0L) {
        // read shoppingListViewModel.editMode
        LiveData<Boolean> shoppingListViewModelEditMode;
        if (shoppingListViewModel != null) {
          shoppingListViewModelEditMode = shoppingListViewModel.editMode;
        } else {
          shoppingListViewModelEditMode = null;
        }
        updateLiveDataRegistration(2, shoppingListViewModelEditMode);
        isEditMode = ViewDataBinding.safeUnbox(
            shoppingListViewModelEditMode != null ? shoppingListViewModelEditMode.getValue() : null);
        if (editModeFlags != 0L) {
          if (isEditMode) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x34L) != 0L) {
          if (isEditMode) {
            dirtyFlags |= 0x200L | 0x20000L;
          } else {
            dirtyFlags |= 0x100L | 0x10000L;
          }
        }
        // Example: editMode true shows the empty title and footer and hides the search layout.
        // False does the reverse.
        if ((dirtyFlags & 0x34L) != 0L) {
          editModeVisibility = isEditMode ? View.VISIBLE : View.INVISIBLE;
          titleTextVisibility = isEditMode ? View.INVISIBLE : View.VISIBLE;
        } else {
          editModeVisibility = View.VISIBLE;
          titleTextVisibility = View.VISIBLE;
        }
      } else {
        isEditMode = false;
        editModeVisibility = View.VISIBLE;
        titleTextVisibility = View.VISIBLE;
      }

      // Mask 0x39 includes 0x1 because the list's visibility combines isRefreshing with
      // allSelected.
      long refreshingFlags = dirtyFlags & 0x39L;
      if (refreshingFlags != 0L) {
        // read shoppingListViewModel.isRefreshing
        LiveData<Boolean> shoppingListViewModelIsRefreshing;
        if (shoppingListViewModel != null) {
          shoppingListViewModelIsRefreshing = shoppingListViewModel.isRefreshing;
        } else {
          shoppingListViewModelIsRefreshing = null;
        }
        updateLiveDataRegistration(3, shoppingListViewModelIsRefreshing);
        isRefreshing = ViewDataBinding.safeUnbox(
            shoppingListViewModelIsRefreshing != null ? shoppingListViewModelIsRefreshing.getValue() : null);
        if (refreshingFlags != 0L) {
          if (isRefreshing) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
      } else {
        isRefreshing = false;
      }
    } else {
      shoppingListViewModelAllSelected = null;
      shoppingListViewModelAllSelectedGetValue = null;
      isRefreshing = false;
      titleTextVisibility = View.VISIBLE;
      listContainerVisibility = View.VISIBLE;
      isEditMode = false;
      editModeVisibility = View.VISIBLE;
      isAllSelected = false;
    }

    // Bit 0x400 means not refreshing, so allSelected is reread here for a pass woken only by
    // isRefreshing. Example: with only bit 0x8 set, the 0x31 read is skipped and leaves false.
    // This read then returns true, which hides the list.
    if ((dirtyFlags & 0x400L) != 0L) {
      if (shoppingListViewModel != null) {
        shoppingListViewModelAllSelected = shoppingListViewModel.allSelected;
      }
      updateLiveDataRegistration(0, shoppingListViewModelAllSelected);
      isAllSelected = ViewDataBinding.safeUnbox(shoppingListViewModelAllSelected != null
          ? shoppingListViewModelAllSelected.getValue() : shoppingListViewModelAllSelectedGetValue);
      if ((dirtyFlags & 0x31L) != 0L) {
        if (isAllSelected) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
    }

    boolean hideEmptyBody;
    // Bit 0x40 means not in edit mode. The same allSelected LiveData is registered again under
    // slot 1, whose changes set bit 0x2 and refresh only the add button.
    if ((dirtyFlags & 0x40L) != 0L) {
      LiveData<Boolean> shoppingListViewModelAllSelected1;
      if (shoppingListViewModel != null) {
        shoppingListViewModelAllSelected1 = shoppingListViewModel.allSelected;
      } else {
        shoppingListViewModelAllSelected1 = null;
      }
      updateLiveDataRegistration(1, shoppingListViewModelAllSelected1);
      hideEmptyBody = ViewDataBinding.safeUnbox(
          shoppingListViewModelAllSelected1 != null ? shoppingListViewModelAllSelected1.getValue() : noValue);
    } else {
      hideEmptyBody = false;
    }

    long emptyBodyFlags = dirtyFlags & 0x36L;
    int emptyBodyVisibility;
    if (emptyBodyFlags != 0L) {
      // Example: edit mode hides the add button. Outside edit mode the button is hidden when
      // allSelected is true, and a null value reads as false, which shows it.
      if (isEditMode) {
        hideEmptyBody = true;
      }
      if (emptyBodyFlags != 0L) {
        dirtyFlags |= hideEmptyBody ? 0x2000L : 0x1000L;
      }
      if (hideEmptyBody) {
        emptyBodyVisibility = View.INVISIBLE;
      } else {
        emptyBodyVisibility = View.VISIBLE;
      }
    } else {
      emptyBodyVisibility = View.VISIBLE;
    }

    // The items are hidden while refreshing or when everything is selected.
    long itemsFlags = dirtyFlags & 0x39L;
    if (itemsFlags != 0L) {
      // Refreshing overrides whatever allSelected held. Example: refreshing true with allSelected
      // false still gives INVISIBLE.
      if (isRefreshing) {
        isAllSelected = true;
      }
      if (itemsFlags != 0L) {
        dirtyFlags |= isAllSelected ? 0x80000L : 0x40000L;
      }
      itemsVisibility = !isAllSelected ? View.VISIBLE : hiddenVisibility;
    }

    // Each view is set only when its mask below matches the mask used to compute its value, so
    // unchanged inputs leave it alone.
    if ((dirtyFlags & 0x34L) != 0L) {
      this.searchLayout.setVisibility(titleTextVisibility);
      this.emptyTitle.setVisibility(editModeVisibility);
      this.footerText.setVisibility(editModeVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0L) {
      this.emptyTitle.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x36L) != 0L) {
      this.addItemButton.setVisibility(emptyBodyVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      this.emptyShoppingListContainer.setVisibility(listContainerVisibility);
    }
    if ((dirtyFlags & 0x39L) != 0L) {
      this.shoppingListRecyclerview.setVisibility(itemsVisibility);
    }
  }

  /**
   * Slot 0 and slot 1 both register allSelected, slot 2 editMode and slot 3 isRefreshing.
   * Returning true requests a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShoppingListViewModelAllSelected((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeShoppingListViewModelAllSelected1((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeShoppingListViewModelEditMode((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeShoppingListViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShoppingListViewModelAllSelected(MutableLiveData<Boolean> ShoppingListViewModelAllSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShoppingListViewModelAllSelected1(MutableLiveData<Boolean> ShoppingListViewModelAllSelected1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShoppingListViewModelEditMode(MutableLiveData<Boolean> ShoppingListViewModelEditMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShoppingListViewModelIsRefreshing(MutableLiveData<Boolean> ShoppingListViewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ShoppingListViewModel viewModel) {
    // Bit 0x10 lies in every compute mask, so the next pass rereads all three flags.
    this.shoppingListViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Position and view are ignored. With no model, a click does nothing.
   */
  @Override
  public final void onItemClick(int position, View view) {
    ShoppingListViewModel shoppingListViewModel = this.shoppingListViewModel;
    boolean shoppingListViewModelNotNull = (shoppingListViewModel != null);
    if (shoppingListViewModelNotNull) {
      shoppingListViewModel.toggleEditState();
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
      // This assigns 0x20, dropping other bits. 0x20 lies in every mask, so the next pass
      // recomputes every view and installs the click listener.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
