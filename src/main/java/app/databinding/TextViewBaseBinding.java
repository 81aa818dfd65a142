/*
 * Base binding whose only view is a TextView, held in a final field set by the constructor along
 * with the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBaseBinding extends ViewDataBinding {public static final int NO_ID = 0;public final TextView text;

    public TextViewBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

}
