/*
 * Abstract base for the empty-state item binding that keeps only the root ConstraintLayout and
 * does not store the icon and title views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyStateBinding extends ViewDataBinding {

	public final ConstraintLayout root;

	public ItemEmptyStateBinding(Object bindingComponent, View root, int localFieldCount, ImageView itemEmptyStateIcon, ConstraintLayout itemEmptyStateRoot, TextView itemEmptyStateTitle) {
		super(bindingComponent, root, localFieldCount);
		this.root = itemEmptyStateRoot;
	}

}
