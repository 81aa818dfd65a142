/*
 * Binds the subscription screen and handles its two clicks. The constructor resolves fourteen
 * views and wraps itself in two PositionClickListener objects with positions 1 and 2. The first
 * pass of executeBindings attaches them to the contact text and the manage-subscription button.
 * Each click returns to onItemClick with its position: 1 opens an email compose screen to the
 * contact address, 2 opens the store's subscription page, narrowed to the first known purchase
 * when there is one. Both actions use the view model's appContext and show a short toast when no
 * app can handle the intent.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.fennelia.pam.R;

import app.billing.listener.IapManager;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class FragmentMySubscriptionBindingImpl extends FragmentMySubscriptionBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Slots 0 to 2 are not listed; the private constructor reads slot 0 as the root scroll view,
     * slot 1 as the contact text and slot 2 as the manage-subscription button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennelia.pam.R.id.header_background, 3);
        sViewsWithIds.put(com.fennelia.pam.R.id.title, 4);
        sViewsWithIds.put(com.fennelia.pam.R.id.back_button, 5);
        sViewsWithIds.put(com.fennelia.pam.R.id.premium_benefits_title, 6);
        sViewsWithIds.put(com.fennelia.pam.R.id.premium_benefits_explanation, 7);
        sViewsWithIds.put(com.fennelia.pam.R.id.separator1, 8);
        sViewsWithIds.put(com.fennelia.pam.R.id.switch_devices_title, 9);
        sViewsWithIds.put(com.fennelia.pam.R.id.switch_devices_explanation, 10);
        sViewsWithIds.put(com.fennelia.pam.R.id.separator2, 11);
        sViewsWithIds.put(com.fennelia.pam.R.id.cancel_subscription_title, 12);
        sViewsWithIds.put(com.fennelia.pam.R.id.cancel_subscription_explanation, 13);
    }
    // views
    public final androidx.core.widget.NestedScrollView rootScrollView;
    public final android.view.View.OnClickListener contactEmailListener;
    public final android.view.View.OnClickListener manageSubscriptionListener;

    public FragmentMySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indices 0 to 13, the highest mapped slot being
        // cancel_subscription_explanation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentMySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.dalnenex.dahdit.DottedLine) bindings[8]
            , (com.dalnenex.dahdit.DottedLine) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The three views bound by code (button, root scroll view, contact text) have their layout
        // tags cleared, and the root is tagged with this binding so it can be looked up from the
        // view.
        this.manageSubscriptionButton.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contactText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.contactEmailListener = new app.ui.click.PositionClickListener(this, 1);
        this.manageSubscriptionListener = new app.ui.click.PositionClickListener(this, 2);
        // Called only after both listeners exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the invalidateAll flag, which is the only flag executeBindings tests
                // before attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks the model as changed, but executeBindings acts only on 0x2, so a new
            // model does not re-attach listeners. Clicks read mViewModel when they happen, which
            // is how a new model takes effect.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 1, the same id setVariable accepts for the view
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change flagged during the pass
            // leaves work pending instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll flag attaches the listeners; the listener fields are final, so
        // there is nothing new to attach on later passes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.manageSubscriptionButton.setOnClickListener(this.manageSubscriptionListener);
            this.contactText.setOnClickListener(this.contactEmailListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionViewModel viewModel = mViewModel;



        // Position is the number given to PositionClickListener in the constructor; any other
        // value does nothing.
        switch(position) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // compose a mail to the contact address
                    Context context = viewModel.appContext;
                    // The recipient comes from the contact_email string resource read through the
                    // app context, not from the view model.
                    String emailAddress = context.getString(R.string.contact_email);
                    String[] recipients = {emailAddress};
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // A bare mailto: URI with ACTION_SENDTO targets email apps; the recipients, a
                    // fixed subject and an empty body go in as extras.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Pam app");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // If no app handles the intent, startActivity throws ActivityNotFoundException
                    // and the no-email-client toast is shown instead of crashing.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, context.getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    IapManager iapManager = IapManager.INSTANCE;
                    // The purchase comes from CollectionsKt.firstOrNull applied to IapManager.purchases;
                    // null selects the general page branch.
                    Purchase purchase = CollectionsKt.firstOrNull(IapManager.purchases);
                    Toast toast;
                    // With a purchase, the page URL carries the purchase's SKU and the app's
                    // package name as query parameters; for example SKU s and package p give a
                    // query of sku=s&package=p.
                    if (purchase != null) {
                        // store page for managing the bought subscription
                        Context context = viewModel.appContext;
                        StringBuilder builder = new StringBuilder("https://play.google.com/store/account/subscriptions?sku=")
                                .append(purchase.getSku()).append("&package=");
                        String url = builder.append(viewModel.appContext.getPackageName()).toString();
                        String message;
                        // The built URL always starts with the https scheme, so this check fails
                        // and the else branch is taken.
                        if (url == null || StringsKt.isBlank(url)) {
                            message = context.getString(R.string.error_invalid_url);
                        } else {
                            String fullUrl = !StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)
                                    ? "https://" + url : url;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(fullUrl));
                            try {
                                context.startActivity(intent);
                                // Returning here skips toast.show() below, so a toast appears only
                                // for the blank-URL or no-browser message.
                                return;
                            } catch (ActivityNotFoundException e) {
                                // No app could open the URL, so the message becomes the
                                // no-web-browser error.
                                message = context.getString(R.string.error_no_web_browser);
                            }
                        }
                        // Each branch only creates the toast; it is shown once after the if/else.
                        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    } else {
                        // no purchase known, open the general subscriptions page
                        Context context = viewModel.appContext;
                        // Without a purchase the fixed subscriptions page is opened; it already
                        // has the https scheme, so the checks below pass it through unchanged.
                        String url = "https://play.google.com/store/account/subscriptions";
                        String message;
                        if (StringsKt.isBlank(url)) {
                            message = context.getString(R.string.error_invalid_url);
                        } else {
                            String fullUrl = !StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)
                                    ? "https://" + url : url;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(fullUrl));
                            try {
                                context.startActivity(intent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                message = context.getString(R.string.error_no_web_browser);
                            }
                        }
                        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    }
                    // Reached only when the URL was blank or the activity could not be started; a
                    // successful start returned earlier.
                    toast.show();
                }
                // A null view model makes both positions a no-op, since the checks above skip all
                // work.
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
