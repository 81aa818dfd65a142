/*
 * Builds a list row for one plan attribute in a FastAdapter list. The adapter calls createBinding
 * to inflate the row layout and bindView to fill it. bindView renders the attribute's key and
 * value through a formatted string parsed as HTML, and picks one of three icons from the
 * attribute's icon URI. The stored context supplies the string and drawable resources. A null or
 * unknown icon URI falls back to an empty drawable, so a recycled row never keeps the icon of a
 * previous attribute.
 */
package app.planner.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.data.planner.objects.Attribute;

import app.databinding.ItemPlannerAttributesBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

public final class PlannerAttributeItem extends AbstractBindingItem {
    public final Context context;
    public final Attribute attribute;

    public PlannerAttributeItem(Context context2, Attribute attribute2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(attribute2, "attribute");
        this.context = context2;
        this.attribute = attribute2;
    }

    @Override // d.g.a.t.a
    public void bindView(ViewBinding aVar, List list) {
        int i;
        ItemPlannerAttributesBinding itemPlannerAttributesBinding = (ItemPlannerAttributesBinding) aVar;
        Intrinsics.checkNotNullParameter(itemPlannerAttributesBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Key and value are substituted into the attribute_format resource. The result is then
        // parsed as HTML, so markup in the resource or in the attribute data shows as styling
        // rather than as literal text.
        String string = this.context.getString(R.string.attribute_format, this.attribute.getKey(), this.attribute.getValue());
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ute.key, attribute.value)");
        TextView textView = itemPlannerAttributesBinding.label;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPlannerAttributesText");
        textView.setText(androidx.core.text.HtmlCompat.fromHtml(string, 0));
        ImageView imageView = itemPlannerAttributesBinding.imageView;
        String icon = this.attribute.getIcon();
        if (icon != null) {
            int hashCode = icon.hashCode();
            if (hashCode != -1384872367) {
                if (hashCode != -807840852) {
                    if (hashCode == -390224970 && icon.equals("image://iconsWorkoutDuration")) {
                        i = R.drawable.attribute_duration;
                        imageView.setImageResource(i);
                        return;
                    }
                } else if (icon.equals("image://iconsWorkoutEquipment")) {
                    i = R.drawable.attribute_equipment;
                    imageView.setImageResource(i);
                    return;
                }
            } else if (icon.equals("image://iconsWorkoutIntensity")) {
                i = R.drawable.attribute_intensity;
                imageView.setImageResource(i);
                return;
            }
        }
        // Reached for a null icon and for any URI other than the three known ones, so the image is
        // always reset.
        i = R.drawable.empty;
        imageView.setImageResource(i);
    }

    @Override // d.g.a.t.a
    public int getType() {
        // View type id the adapter uses to group rows that share this layout and its view holders.
        return R.id.item_recipe_nutrition_details_layout;
    }

    @Override // d.g.a.t.a
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the adapter adds the row view to its parent itself.
        ItemPlannerAttributesBinding itemPlannerAttributesBinding = ItemPlannerAttributesBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemPlannerAttributesBinding, "ItemPlannerAttributesBin…(inflater, parent, false)");
        return itemPlannerAttributesBinding;
    }
}
