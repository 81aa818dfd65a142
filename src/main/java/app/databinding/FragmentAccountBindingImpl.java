/*
 * Binds the account screen: four LiveData values of AccountViewModel drive the visibility of
 * several views and the email label text, and nine click listeners route taps into onItemClick,
 * which starts screens through the view model's context. Setters and LiveData callbacks only set
 * bits in dirtyFlags and ask for a rebind; executeBindings later snapshots those bits and
 * reapplies just the affected views. The constructor must end with invalidateAll so the first pass
 * wires every listener.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.legal.DisclaimersActivity;
import com.fennelia.pam.ui.legal.PrivacyPolicyActivity;
import com.fennelia.pam.ui.legal.TermsAndConditionsActivity;
import com.fennelia.pam.ui.myplan.account.AccountViewModel;
import com.fennelia.pam.ui.myplan.account.measurement.MeasurementSystemActivity;
import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterActivity;
import com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionActivity;
import com.fennelia.pam.ui.myplan.account.testtools.TestToolsActivity;

public class FragmentAccountBindingImpl extends FragmentAccountBinding implements PositionClickListener.ClickHandler {
    /**
     * Lets mapBindings place the views with ids title and more into binding slots 13 and 14.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Pending-work bits, guarded by this: 0x1 isLoggedIn, 0x2 title, 0x4 isNotificationsEnabled,
     * 0x8 isMetricUnits, 0x10 a new view model, 0x20 a full invalidation. Each block in
     * executeBindings combines its own bit with 0x10 and 0x20, e.g. 0x31 for isLoggedIn.
     */
    public long dirtyFlags;
    /**
     * Root view taken from slot 0; only its tag is cleared.
     */
    public final NestedScrollView scrollView;
    /**
     * Each listener is built with this binding as its ClickHandler and its own number.
     */
    public final View.OnClickListener termsClickListener;
    public final View.OnClickListener newsletterClickListener;
    public final View.OnClickListener rateClickListener;
    public final View.OnClickListener measurementClickListener;
    public final View.OnClickListener testToolsClickListener;
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener disclaimersClickListener;
    public final View.OnClickListener subscriptionClickListener;
    public final View.OnClickListener notificationsClickListener;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.title, 13);
        VIEW_ID_MAP.put(R.id.more, 14);
    }

    public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout into a 15-slot array, slots 0 to 14, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }

    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching the local field ids 0 to 3
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
        );
        // This all-ones value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.measurementLabel.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.notificationsLabel.setTag(null);
        this.newsletterLabel.setTag(null);
        this.subscriptionLabel.setTag(null);
        this.termsLabel.setTag(null);
        this.divider.setTag(null);
        this.versionLabel.setTag(null);
        this.rateLabel.setTag(null);
        this.logoutLabel.setTag(null);
        this.debugLabel.setTag(null);
        this.privacyLabel.setTag(null);
        this.emailLabel.setTag(null);
        // Tags the root with this binding so the binding can be recovered from the view.
        setRootTag(root);
        // listeners
        this.termsClickListener = new PositionClickListener(this, 7);
        // The number given to each listener is the case it selects in onItemClick, so 5 here
        // starts NewsletterActivity.
        this.newsletterClickListener = new PositionClickListener(this, 5);
        this.rateClickListener = new PositionClickListener(this, 3);
        this.measurementClickListener = new PositionClickListener(this, 1);
        this.testToolsClickListener = new PositionClickListener(this, 9);
        this.privacyClickListener = new PositionClickListener(this, 8);
        this.disclaimersClickListener = new PositionClickListener(this, 6);
        this.subscriptionClickListener = new PositionClickListener(this, 4);
        this.notificationsClickListener = new PositionClickListener(this, 2);
        // Sets only the 0x20 bit and requests a rebind; because every mask in executeBindings
        // contains 0x20, the first pass runs all blocks even though no view model is set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is until executeBindings takes its snapshot.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x20 already selects every block in executeBindings, so
            // older bits add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A value with id 1 that is not an AccountViewModel throws ClassCastException; null is
            // accepted and clears the model.
            setViewModel((AccountViewModel) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in the mask of all four LiveData blocks but not in 0x20, so a new model
            // re-reads every value and re-registers the observers without rewiring the click
            // listeners.
            dirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that variable 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets its own bit, 0x1 to 0x8; returning true lets the data binding runtime
        // request a rebind, and any other local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoggedIn((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsNotificationsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsMetricUnits((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for "all properties"
    private boolean onChangeViewModelIsLoggedIn(MutableLiveData<Boolean> ViewModelIsLoggedIn, int fieldId) {
        // Any other field id returns false and leaves dirtyFlags unchanged.
        if (fieldId == 0) {
            // The lock keeps this OR atomic with the read-and-clear in executeBindings.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNotificationsEnabled(MutableLiveData<Boolean> ViewModelIsNotificationsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMetricUnits(MutableLiveData<Boolean> ViewModelIsMetricUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        LiveData<java.lang.Boolean> viewModelIsNotificationsEnabledAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        boolean viewModelIsNotificationsEnabledGet = false;
        LiveData<java.lang.Boolean> viewModelIsMetricUnitsAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        boolean viewModelIsMetricUnitsGet = false;
        int intViewModelIsNotificationsEnabledViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelIsLoggedInAndroidxLifecyc = null;
        boolean viewModelIsLoggedInAndroidxLifecycGet = false;
        LiveData<java.lang.String> viewModelTitleJavaLangString = null;
        // Read once so the whole pass works against one model even if setViewModel runs meanwhile.
        AccountViewModel viewModel = this.mViewModel;
        int intViewModelIsMetricUnitsViewVISIBLEViewGONE = 0;
        int intViewModelIsLoggedInViewVISIBLEViewGONE = 0;

        // Worked example: after isNotificationsEnabled changes, the snapshot is 0x4; it passes
        // 0x3f and 0x34 but fails 0x31, 0x32 and 0x38, so only the notifications value is read and
        // only subscriptionLabel is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            // With a null view model the LiveData reference stays null and the value stays false,
            // which gives GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsLoggedIn()
                    viewModelIsLoggedInAndroidxLifecyc = viewModel.isLoggedIn;
                }
                // Registering the current LiveData under id 0 moves the observer off any earlier
                // model's LiveData; registering null just drops it.
                updateLiveDataRegistration(0, viewModelIsLoggedInAndroidxLifecyc);

                // safeUnbox turns a null Boolean into false.
                if (viewModelIsLoggedInAndroidxLifecyc != null) {
                    // read viewModel.isLoggedIn.getValue()
                    viewModelIsLoggedInAndroidxLifecycGet = safeUnbox(viewModelIsLoggedInAndroidxLifecyc.getValue());
                }

                // Records the chosen branch in the local snapshot only: 0x80 for true, 0x40 for
                // false.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelIsLoggedInAndroidxLifecycGet) {
                        dirtyFlags |= 0x00000080L;
                    } else {
                        dirtyFlags |= 0x00000040L;
                    }
                }

                // read viewModel.isLoggedIn.getValue() ? View.VISIBLE : View.GONE
                intViewModelIsLoggedInViewVISIBLEViewGONE = ((viewModelIsLoggedInAndroidxLifecycGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitleJavaLangString = viewModel.title;
                }
                // Title is registered under id 1, so its changes arrive as onFieldChange case 1
                // and set 0x2.
                updateLiveDataRegistration(1, viewModelTitleJavaLangString);

                // If the LiveData or its value is null, emailLabel is given null text.
                if (viewModelTitleJavaLangString != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGet = viewModelTitleJavaLangString.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsNotificationsEnabled()
                    viewModelIsNotificationsEnabledAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.isNotificationsEnabled;
                }
                // Id 2 ties this LiveData to onChangeViewModelIsNotificationsEnabled.
                updateLiveDataRegistration(2, viewModelIsNotificationsEnabledAndroidxLifecycleMutableLiveDataJavaLangBoolean);

                if (viewModelIsNotificationsEnabledAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                    // read viewModel.isNotificationsEnabled.getValue()
                    viewModelIsNotificationsEnabledGet = safeUnbox(viewModelIsNotificationsEnabledAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue());
                }
                // Branch bits here are 0x800 for true and 0x400 for false.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsNotificationsEnabledGet) {
                        dirtyFlags |= 0x00000800L;
                    } else {
                        dirtyFlags |= 0x00000400L;
                    }
                }
                // read viewModel.isNotificationsEnabled.getValue() ? View.VISIBLE : View.GONE
                intViewModelIsNotificationsEnabledViewVISIBLEViewGONE = ((viewModelIsNotificationsEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsMetricUnits()
                    viewModelIsMetricUnitsAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.isMetricUnits;
                }
                // Id 3 ties this LiveData to onChangeViewModelIsMetricUnits.
                updateLiveDataRegistration(3, viewModelIsMetricUnitsAndroidxLifecycleMutableLiveDataJavaLangBoolean);

                if (viewModelIsMetricUnitsAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                    // read viewModel.isMetricUnits.getValue()
                    viewModelIsMetricUnitsGet = safeUnbox(viewModelIsMetricUnitsAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue());
                }
                // Branch bits here are 0x200 for true and 0x100 for false.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsMetricUnitsGet) {
                        dirtyFlags |= 0x00000200L;
                    } else {
                        dirtyFlags |= 0x00000100L;
                    }
                }
                // read viewModel.isMetricUnits.getValue() ? View.VISIBLE : View.GONE
                intViewModelIsMetricUnitsViewVISIBLEViewGONE = ((viewModelIsMetricUnitsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only on a full invalidation, because the listener objects are final and never
        // change. For example, measurementLabel gets the listener with id 6, which opens
        // DisclaimersActivity, and debugLabel gets id 7, which opens TermsAndConditionsActivity.
        if ((dirtyFlags & 0x20L) != 0) {
            this.measurementLabel.setOnClickListener(this.disclaimersClickListener);
            this.notificationsLabel.setOnClickListener(this.measurementClickListener);
            this.newsletterLabel.setOnClickListener(this.subscriptionClickListener);
            this.subscriptionLabel.setOnClickListener(this.newsletterClickListener);
            this.termsLabel.setOnClickListener(this.notificationsClickListener);
            this.rateLabel.setOnClickListener(this.privacyClickListener);
            this.logoutLabel.setOnClickListener(this.rateClickListener);
            this.debugLabel.setOnClickListener(this.termsClickListener);
            this.privacyLabel.setOnClickListener(this.testToolsClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // subscriptionLabel is shown only while isNotificationsEnabled holds true.
            this.subscriptionLabel.setVisibility(intViewModelIsNotificationsEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // divider and versionLabel share the isLoggedIn result.
            this.divider.setVisibility(intViewModelIsLoggedInViewVISIBLEViewGONE);
            this.versionLabel.setVisibility(intViewModelIsLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // privacyLabel follows isMetricUnits.
            this.privacyLabel.setVisibility(intViewModelIsMetricUnitsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.emailLabel, viewModelTitleGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once for the whole click; with no model set, every tap is ignored.
        AccountViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            // Cases 1 to 9 are the numbers given to the PositionClickListener instances in the
            // constructor; any other sourceId does nothing.
            switch (sourceId) {
                case 9: {
                    // the build flavor "prod" is compared with "rc", test tools open only in the latter
                    if ("prod".equals("rc")) {
                        final Intent testToolsIntent = new Intent(viewModel.context, TestToolsActivity.class);
                        viewModel.context.startActivity(testToolsIntent);
                    }
                    break;
                }

                case 8: {
                    // Each screen case builds an explicit Intent on viewModel.context and starts
                    // it directly.
                    final Intent privacyPolicyIntent = new Intent(viewModel.context, PrivacyPolicyActivity.class);
                    viewModel.context.startActivity(privacyPolicyIntent);
                    break;
                }
                case 7: {
                    final Intent termsIntent = new Intent(viewModel.context, TermsAndConditionsActivity.class);
                    viewModel.context.startActivity(termsIntent);
                    break;
                }
                case 6: {
                    final Intent disclaimersIntent = new Intent(viewModel.context, DisclaimersActivity.class);
                    viewModel.context.startActivity(disclaimersIntent);
                    break;
                }
                case 5: {
                    final Intent newsletterIntent = new Intent(viewModel.context, NewsletterActivity.class);
                    viewModel.context.startActivity(newsletterIntent);
                    break;
                }
                case 4: {
                    final Intent subscriptionIntent = new Intent(viewModel.context, MySubscriptionActivity.class);
                    viewModel.context.startActivity(subscriptionIntent);
                    break;
                }
                case 3: {
                    // open the store app, falling back to the store web page
                    try {
                        // The store URI appends this app's package name as the details id.
                        Uri uri = Uri.parse("market://details?id=" + viewModel.context.getPackageName());
                        viewModel.context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        // Only an ActivityNotFoundException from the first start is caught; a
                        // failure here propagates to the caller.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + viewModel.context.getPackageName());
                        viewModel.context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    break;
                }
                case 1: {
                    final Intent measurementIntent = new Intent(viewModel.context, MeasurementSystemActivity.class);
                    viewModel.context.startActivity(measurementIntent);
                    break;
                }
                case 2: {
                    // open the app's notification settings
                    Intent settingsIntent;
                    // From API 26 the settings screen is told the package through the platform's
                    // app-package extra; older releases get app_package and app_uid extras
                    // instead.
                    if (Build.VERSION.SDK_INT >= 26) {
                        settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .addFlags(268435456)
                                .putExtra("android.provider.extra.APP_PACKAGE", viewModel.context.getPackageName());
                    } else {
                        settingsIntent = new Intent();
                        settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        settingsIntent.putExtra("app_package", viewModel.context.getPackageName());
                        settingsIntent.putExtra("app_uid", viewModel.context.getApplicationInfo().uid);
                    }
                    viewModel.context.startActivity(settingsIntent);
                    break;
                }
            }
        }
    }
}
