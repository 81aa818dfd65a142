package app.testtools.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.Purchase;
import com.fennelia.pam.R;

import app.databinding.ItemTestToolsPurchaseBinding;

import java.util.List;

/**
 * List row that shows one billing purchase, with its SKU and purchase token, in the test tools
 * screen.
 */
public final class PurchaseItem extends d.g.a.t.a {

    public final Purchase purchase;

    /**
     * The context argument is accepted but not kept.
     */
    public PurchaseItem(Context context, Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public l.y.a n(LayoutInflater inflater, ViewGroup parent) {
        return (ItemTestToolsPurchaseBinding) ViewDataBinding.i(inflater, R.layout.item_test_tools_purchase, parent, false, null);
    }

    @Override
    public void m(l.y.a binding, List payloads) {
        ItemTestToolsPurchaseBinding itemBinding = (ItemTestToolsPurchaseBinding) binding;
        // Both values are read from the purchase at every bind, so the row follows the purchase
        // object it holds.
        itemBinding.sku.setText(purchase.getSku());
        itemBinding.token.setText(purchase.getPurchaseToken());
    }

    @Override
    public int j() {
        return R.id.item_test_tools_purchase_sku;
    }
}
