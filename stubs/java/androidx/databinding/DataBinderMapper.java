// Stands in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): maps a layout id and
// its inflated root to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Layout id for a "layout/<name>_0" tag, 0 if unknown. */
    public int getLayoutId(String tag) {
        // Always 0 here; the library leaves this abstract.
        return 0;
    }

    /** The mappers of the libraries this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
