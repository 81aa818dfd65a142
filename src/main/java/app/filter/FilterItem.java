/*
 * Single selectable filter chip that shows the filter's text. Its style is recomputed on each bind
 * from the selected flag and the content type. Unselected chips get a borderless background and
 * the secondary text colour. Selected chips get a border and a text colour that match the content
 * type. FilterClickHandler only flips the flag and requests a rebind, so a toggle becomes visible
 * here.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.Filter;

import app.common.ContentType;
import app.databinding.ItemFilterBinding;

import java.util.List;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem extends AbstractBindingItem<ItemFilterBinding> {
    public final Context context;
    /**
     * May be null, in which case selected chips get no content-type styling.
     */
    public final ContentType contentType;
    /**
     * Shared with the group and changed in place by clicks.
     */
    public final Filter filter;

    public FilterItem(Context context, ContentType contentType, Filter filter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.context = context;
        this.contentType = contentType;
        this.filter = filter;
    }

    @Override
    public int getType() {
        // Resource id used as this chip's view type.
        return R.id.item_filter_layout;
    }

    @Override
    public void bindView(ItemFilterBinding binding, List<? extends Object> list) {
        ItemFilterBinding viewBinding = binding;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        TextView textView = viewBinding.filterTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.filterTextview");
        textView.setText(this.filter.getText());
        // Any value other than an explicit TRUE, including null, gets the unselected style.
        if (!Intrinsics.areEqual(this.filter.isSelected(), Boolean.TRUE)) {
            TextView textView2 = viewBinding.filterTextView;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.filterTextview");
            textView2.setBackground(this.context.getDrawable(R.drawable.filter_no_border));
            viewBinding.filterTextView.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
        } else if (this.contentType != null) {
            // Ordinal 0 uses the blog border and colour, 1 the recipe ones and 2 the workout ones.
            // Any other ordinal also leaves the chip unchanged.
            int ordinal = this.contentType.ordinal();
            if (ordinal == 0) {
                TextView textView3 = viewBinding.filterTextView;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.filterTextview");
                    textView3.setBackground(this.context.getDrawable(R.drawable.filter_blog_border));
                viewBinding.filterTextView.setTextColor(ContextCompat.getColor(this.context, R.color.blog_main));
            } else if (ordinal == 1) {
                TextView textView4 = viewBinding.filterTextView;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.filterTextview");
                    textView4.setBackground(this.context.getDrawable(R.drawable.filter_recipe_border));
                viewBinding.filterTextView.setTextColor(ContextCompat.getColor(this.context, R.color.recipe_main));
            } else if (ordinal == 2) {
                TextView textView5 = viewBinding.filterTextView;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.filterTextview");
                    textView5.setBackground(this.context.getDrawable(R.drawable.filter_workout_border));
                viewBinding.filterTextView.setTextColor(ContextCompat.getColor(this.context, R.color.workout_main));
            }
        }
    }

    @Override
    public ItemFilterBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = ItemFilterBinding.ZERO;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflated with the default binding component and not attached, so the RecyclerView can
        // attach it.
        ItemFilterBinding inflate = (ItemFilterBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_filter, viewGroup, false, component);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemFilterBinding.inflate(inflater, parent, false)");
        return inflate;
    }
}
