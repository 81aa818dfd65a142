/*
 * List item for the test tools screen that shows one billing Purchase, with its SKU as the title
 * and its purchase token as the subtitle, in a layout inflated through DataBindingUtil.
 */
package app.testtools.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.fennelia.pam.R;

import app.databinding.ItemTestToolsPurchaseBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

public final class PurchaseItem extends AbstractBindingItem<ItemTestToolsPurchaseBinding> {

    public final Purchase purchase;

    /**
     * The context is accepted but not stored; only the purchase is kept for bindView.
     */
    public PurchaseItem(Context context, Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public ItemTestToolsPurchaseBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return (ItemTestToolsPurchaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_test_tools_purchase, parent, false);
    }

    @Override
    public void bindView(ItemTestToolsPurchaseBinding binding, List payloads) {
        ItemTestToolsPurchaseBinding itemBinding = (ItemTestToolsPurchaseBinding) binding;
        // Each bind writes both fields, so a recycled view never keeps text from another purchase.
        itemBinding.titleView.setText(purchase.getSku());
        itemBinding.subtitleView.setText(purchase.getPurchaseToken());
    }

    @Override
    public int getType() {
        // The id of the SKU view serves as the adapter view type, keeping these items apart from
        // other item types in the same list.
        return R.id.item_test_tools_purchase_sku;
    }
}
