// Stands in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served): the interface only.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
