/*
 * Abstract base for the blog list item binding. It keeps the image, lock icon, tag and title views
 * and the root layout, and inflate builds the binding from the item_blogs layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBlogBinding extends ViewDataBinding {

	/**
	 * No observable fields, matching the 0 that the subclass passes as localFieldCount.
	 */
	public static final int LOCAL_FIELD_COUNT;
	public final ImageView image;
	public final ConstraintLayout root;
	public final ImageView locked;
	public final TextView tag;
	public final TextView title;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	public ItemBlogBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, ConstraintLayout root2, ImageView locked, TextView tag, TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
		this.root = root2;
		this.locked = locked;
		this.tag = tag;
		this.title = title;
	}

    public static ItemBlogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ItemBlogBinding) ViewDataBinding.inflateInternal(inflater, com.fennelia.pam.R.layout.item_blogs, root, attachToRoot, null);
    }
}
