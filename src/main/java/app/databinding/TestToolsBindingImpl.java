/*
 * Binds the test-tools screen layout to a TestToolsViewModel. It looks up the views once and
 * observes two LiveData fields: environmentName for the token text and hasPurchases for the
 * visibility of the purchases list. Each change becomes a bit in mDirtyFlags. executeBindings
 * takes those bits under the object lock and updates only the views whose inputs changed. Three
 * button listeners go through onItemClick by id to consume purchases, copy the token text or copy
 * the purchase list, using IapManager's shared purchases and billing client. Text typed into
 * tokenView flows back into environmentName through an inverse listener, which marks the text
 * binding dirty again.
 */
package app.databinding;

import com.android.billingclient.api.ConsumeParams;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.billing.listener.ConsumeResponseLogger;
import app.billing.listener.IapManager;
import app.testtools.purchase.RemovePurchasesCoroutine;
import app.ui.click.PositionClickListener;

import com.android.billingclient.api.Purchase;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.myplan.account.testtools.TestToolsViewModel;

import java.util.concurrent.Future;

public class TestToolsBindingImpl extends TestToolsBinding implements PositionClickListener.ClickHandler {

    /**
     * Gives views with no binding expression their fixed slots 7 to 13 in the array built by
     * mapBindings. Slots 0 to 6 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View.OnClickListener copyTokenListener;
    public final View.OnClickListener consumePurchasesListener;
    public final View.OnClickListener copyPurchasesListener;

    static {
        sViewsWithIds.put(R.id.header_background, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.remove_purchases_desc, 10);
        sViewsWithIds.put(R.id.separator1, 11);
        sViewsWithIds.put(R.id.token_title, 12);
        sViewsWithIds.put(R.id.purchases_title, 13);
    }

    public TestToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Scans the view tree into a 14-slot array, one slot per index used below. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private TestToolsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching local field ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. Each bindings index must match the
        // position of its view parameter in the parent constructor.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[9]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[3]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (com.dalnenex.dahdit.DottedLine) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                );
        // The tags that were used to find these views are cleared now that the references are held
        // in fields.
        this.copyPurchasesButton.setTag(null);
        this.copyTokenButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noPurchasesText.setTag(null);
        this.purchasesList.setTag(null);
        this.consumePurchasesButton.setTag(null);
        this.tokenView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.copyTokenListener = new PositionClickListener(this, 2);
        this.consumePurchasesListener = new PositionClickListener(this, 1);
        this.copyPurchasesListener = new PositionClickListener(this, 3);
        // Field initializers have already set mDirtyFlags to -1 and created the inverse listener.
        // invalidateAll replaces the flags with just 0x8. The first executeBindings therefore
        // reads both LiveData fields and also attaches the click listeners and text watcher, which
        // happens only when 0x8 is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses, so a change flagged on
        // another thread is seen. Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TestToolsViewModel ViewModel) {
        // The field is written outside the lock, but the 0x4 bit is set under it. Because 0x4
        // falls in both the 0xd and 0xe masks, the next pass re-reads both LiveData fields from
        // the new model and re-registers observers on them. The listener setup, which needs 0x8,
        // is skipped.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x8 alone already falls inside every mask checked in
                // executeBindings, so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 for
        // environmentName and 1 for hasPurchases. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnvironmentName((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasPurchases((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnvironmentName(MutableLiveData<java.lang.String> ViewModelEnvironmentName, int fieldId) {
        // Only fieldId 0, a change to the LiveData value as a whole, marks the text binding dirty.
        // Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPurchases(MutableLiveData<java.lang.Boolean> ViewModelHasPurchases, int fieldId) {
        // Works the same way for hasPurchases, setting the 0x2 bit that drives the three
        // visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. Changes that arrive while views are
            // being updated set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasPurchasesDBoolean = null;
        boolean androidxDatabindingViewDataBindingSViewModelHasPurchasesDBoolean = false;
        int androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewCOMGONE = 0;
        int androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEnvironmentName = null;
        TestToolsViewModel viewModel = this.viewModel;
        MutableLiveData<java.lang.String> viewModelEnvironmentName1 = null;
        MutableLiveData<java.lang.Boolean> viewModelHasPurchases = null;

        // 0xf covers the four input bits. The bits 0x10 to 0x80 are only set later, within this
        // pass.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means environmentName, viewModel or invalidate-all. For example, setViewModel's
            // 0x4 gives 0x4 & 0xd = 0x4, so the text is re-read. A hasPurchases change alone (0x2)
            // gives 0 and skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.environmentName
                        viewModelEnvironmentName1 = viewModel.environmentName;
                    }
                // Observes the current environmentName LiveData in slot 0 so that its later
                // changes reach onFieldChange case 0. This runs even when viewModel is null.
                updateLiveDataRegistration(0, viewModelEnvironmentName1);


                if (viewModelEnvironmentName1 != null) {
                    // read viewModel.environmentName.d()
                    viewModelEnvironmentName = viewModelEnvironmentName1.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPurchases
                        viewModelHasPurchases = viewModel.hasPurchases;
                    }
                // Slot 1 ties hasPurchases changes to onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelHasPurchases);


                if (viewModelHasPurchases != null) {
                    // read viewModel.hasPurchases.d()
                    viewModelHasPurchasesDBoolean = viewModelHasPurchases.getValue();
                }


                // read ViewModel.hasPurchases.d().booleanValue()
                androidxDatabindingViewDataBindingSViewModelHasPurchasesDBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPurchasesDBoolean);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSViewModelHasPurchasesDBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // safeUnbox turns a null Boolean into false. A missing model or value therefore
                // shows the empty-state text and hides the list and the copy button.
                androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewCOMGONE = ((androidxDatabindingViewDataBindingSViewModelHasPurchasesDBoolean) ? android.view.View.VISIBLE : android.view.View.GONE);
                androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSViewModelHasPurchasesDBoolean) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // This setup happens only on invalidate-all, because the three click listeners never
            // change after construction.
            this.copyPurchasesButton.setOnClickListener(copyPurchasesListener);
            this.copyTokenButton.setOnClickListener(copyTokenListener);
            this.consumePurchasesButton.setOnClickListener(consumePurchasesListener);
            // Attaches the inverse listener as the text-change callback, so each edit of tokenView
            // calls it.
            TextViewBindingAdapter.setTextWatcher(this.tokenView, null, null, null, tokenViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // copyPurchasesButton and purchasesList share one visibility value, and
            // noPurchasesText takes the opposite one. Exactly one of the two states is visible.
            this.copyPurchasesButton.setVisibility(androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewCOMGONE);
            this.noPurchasesText.setVisibility(androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewGONEViewVISIBLE);
            this.purchasesList.setVisibility(androidxDatabindingViewDataBindingSViewModelHasPurchasesDViewCOMGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // An edit that flowed out through the inverse listener and back in is therefore not
            // rewritten.
            TextViewBindingAdapter.setText(this.tokenView, viewModelEnvironmentName);
        }
    }
    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // viewId is the id each PositionClickListener was built with. Every case reads viewModel
        // once into a local and does nothing when it is null.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TestToolsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only enabled in the rc environment
                    if ("prod".equals("rc")) {
                        // The count and the dialog sit in Kotlin Ref holders so that the coroutine
                        // started below shares the same objects.
                        kotlin.jvm.internal.Ref.IntRef consumedCount = new kotlin.jvm.internal.Ref.IntRef();
                        consumedCount.element = 0;
                        // Consume every known purchase
                        for (Purchase purchase : IapManager.purchases) {
                            // Each purchase gets its own consume request, and its result goes only
                            // to ConsumeResponseLogger. The count rises once per request sent, not
                            // per confirmed consumption. A null token throws, which leaves the
                            // requests already sent in place and shows no dialog.
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            IapManager.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), ConsumeResponseLogger.INSTANCE);
                            consumedCount.element++;
                        }
                        kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef();
                        // Uses viewModel.activity as the dialog's context. The holder lets the
                        // coroutine reach this same dialog.
                        ProgressDialog dialog = ProgressDialog.show(viewModel.activity, "", "Please wait...", true);
                        dialogRef.element = dialog;
                        dialog.show();
                        // Runs on GlobalScope, so the job is not tied to the lifetime of this
                        // screen or its model. It receives the model, the dialog holder and the
                        // request count.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemovePurchasesCoroutine(viewModel, dialogRef, consumedCount).invoke(continuation));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                TestToolsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Copies the current environmentName value as plain text labelled Token. This
                    // is the same text that tokenView shows.
                    ClipboardManager clipboard = (ClipboardManager) viewModel.activity.getSystemService("clipboard");
                    clipboard.setPrimaryClip(ClipData.newPlainText("Token", viewModel.environmentName.getValue()));
                    Toast.makeText(viewModel.activity, "Copied token to clipboard", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                TestToolsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Builds one entry per purchase from its string form, each followed by a blank
                    // line. For two purchases A and B the text is A, a blank line, B, a blank
                    // line. With no purchases, an empty string is copied.
                    String purchasesText = "";
                    for (Purchase purchase : IapManager.purchases) {
                        purchasesText = purchasesText + purchase + "\n\n";
                    }
                    ClipboardManager clipboard = (ClipboardManager) viewModel.activity.getSystemService("clipboard");
                    clipboard.setPrimaryClip(ClipData.newPlainText("Purchases data", purchasesText));
                    Toast.makeText(viewModel.activity, "Copied purchases to clipboard", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
    /**
     * Runs on each tokenView edit. It reads the current text and writes it into environmentName,
     * and does nothing when the model or its LiveData is null. The LiveData change then comes back
     * through onFieldChange case 0 as the 0x1 bit.
     */
    public InverseBindingListener tokenViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.environmentName.getValue()
            //         is viewModel.environmentName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tokenView);
            // localize variables for thread safety
            // viewModel.environmentName
            MutableLiveData<java.lang.String> viewModelEnvironmentName = null;
            // viewModel
            TestToolsViewModel viewModel = TestToolsBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.environmentName != null
            boolean viewModelEnvironmentNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEnvironmentName = viewModel.environmentName;

                viewModelEnvironmentNameJavaLangObjectNull = (viewModelEnvironmentName) != (null);
                if (viewModelEnvironmentNameJavaLangObjectNull) {




                    viewModelEnvironmentName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.environmentName
        flag 1 (0x2L): viewModel.hasPurchases
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 6 (0x40L): viewModel.hasPurchases is false
        flag 5 (0x20L), flag 7 (0x80L): viewModel.hasPurchases is true
    flag mapping end*/
}
