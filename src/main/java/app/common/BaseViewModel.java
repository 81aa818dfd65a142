/*
 * Shared view model state for the app's screens. It creates LiveData for the loading, refresh,
 * connection, error, search and empty states, for colour resources and for a filter change
 * counter, and gives each a starting value in the constructor except errorMessage. The ResultView
 * callbacks post errors and loading state from any thread and then call the showError2 hook.
 * resetFilters deselects every filter and bumps the counter to signal the change.
 */
package app.common;

import android.app.Application;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.Filter;
import com.fennelia.pam.data.appconfig.objects.FilterGroup;
import com.fennelia.pam.data.appconfig.objects.SortOption;
import com.fennelia.pam.ui.common.SearchViewModel;

import app.billing.listener.IapManager;
import app.common.presenter.ResultView;

import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends AndroidViewModel implements ResultView {
    /**
     * Resolved once from the error_unknown string and passed to showError2 by each of the three
     * error methods.
     */
    public final String defaultErrorMessage;

    /**
     * Null until a subclass assigns it; resetFilters treats null as no groups.
     */
    public List<FilterGroup> filterGroups;

    /**
     * Counter incremented by every resetFilters call; observers react to each new count.
     */
    public final MutableLiveData<Integer> filterChangeCount;
    /**
     * Starts from IapManager.hasActivePurchases at construction; it holds a copy of that value,
     * not a live link to it.
     */
    public final MutableLiveData<Boolean> appState;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> hasConnection;
    public final MutableLiveData<Boolean> isEmpty;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> isSearching;

    public final Application application;
    public final MutableLiveData<Integer> primaryColorRes;

    /** Hook after an error was posted; the view models written on the other version's base have none. */
    public void showError2(String defaultErrorMessage) {
    }

    public final MutableLiveData<Integer> secondaryColorRes;
    public final MutableLiveData<Integer> tertiaryColorRes;
    public List<SortOption> sortOptions;

    /** For the view models written on the other version's base, which take no application. */
    public BaseViewModel() {
        // Uses the application singleton in place of a passed-in Application.
        this(PamApplication.getInstance());
    }

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Boolean value = Boolean.FALSE;
        mutableLiveData.setValue(value);
        this.isLoading = mutableLiveData;
        MutableLiveData<Boolean> mutableLiveData2 = new MutableLiveData<>();
        mutableLiveData2.setValue(value);
        this.isRefreshing = mutableLiveData2;
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        IapManager iapManager = IapManager.INSTANCE;
        liveData.setValue(IapManager.hasActivePurchases.getValue());
        this.appState = liveData;
        MutableLiveData<Boolean> liveData2 = new MutableLiveData<>();
        liveData2.setValue(Boolean.TRUE);
        // Starts true, unlike the other flags, which start false.
        this.hasConnection = liveData2;
        // Has no initial value, so errorMessage reads null until an error is posted.
        this.errorMessage = new MutableLiveData<>();
        MutableLiveData<Boolean> liveData3 = new MutableLiveData<>();
        liveData3.setValue(value);
        this.isSearching = liveData3;
        MutableLiveData<Boolean> mutableLiveData5 = new MutableLiveData<>();
        mutableLiveData5.setValue(value);
        this.isEmpty = mutableLiveData5;
        MutableLiveData<Integer> mutableLiveData6 = new MutableLiveData<>();
        mutableLiveData6.setValue(R.color.colorPrimary);
        this.primaryColorRes = mutableLiveData6;
        MutableLiveData<Integer> mutableLiveData7 = new MutableLiveData<>();
        mutableLiveData7.setValue(R.color.text_secondary);
        this.secondaryColorRes = mutableLiveData7;
        MutableLiveData<Integer> mutableLiveData8 = new MutableLiveData<>();
        mutableLiveData8.setValue(R.color.text_tertiary);
        this.tertiaryColorRes = mutableLiveData8;
        MutableLiveData<Integer> mutableLiveData9 = new MutableLiveData<>();
        mutableLiveData9.setValue(0);
        this.filterChangeCount = mutableLiveData9;
        String string = PamApplication.getInstance().getString(R.string.error_unknown);
        Intrinsics.checkNotNullExpressionValue(string, "PamApplication.sInstance\u2026g(R.string.error_unknown)");
        this.defaultErrorMessage = string;
    }

    @Override
    public void showTimeoutError() {
        // postValue lets the ResultView callbacks run on background threads; the new value reaches
        // observers later on the main thread, and only the last of several quick posts is
        // delivered.
        this.errorMessage.postValue(PamApplication.getInstance().getString(R.string.error_network_server_timeout));
        // The hook always receives the default message, not the one just posted.
        showError2(this.defaultErrorMessage);
    }

    @Override
    public void showError(String str) {
        this.errorMessage.postValue(str);
        showError2(this.defaultErrorMessage);
    }

    @Override
    public void showNetworkError() {
        this.errorMessage.postValue(PamApplication.getInstance().getString(R.string.error_network_error));
        showError2(this.defaultErrorMessage);
    }

    @Override
    public void showLoading() {
        this.isLoading.postValue(true);
    }

    @Override
    public void hideLoading() {
        this.isLoading.postValue(false);
    }

    public void clearError() {
        // setValue, unlike the posting methods, must be called on the main thread and takes effect
        // immediately.
        this.errorMessage.setValue(null);
    }

    /**
     * Reset filters
     */
    public final void resetFilters() {
        List list = this.filterGroups;
        // Null groups and null filter lists are both treated as empty, so a reset before any
        // filters load only bumps the counter.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FilterGroup next = (FilterGroup) it.next();
            List filters = next.getFilters();
            if (filters == null) {
                filters = EmptyList.INSTANCE;
            }
            for (Filter filter : (List<Filter>) filters) {
                filter.setSelected(Boolean.FALSE);
            }
        }
        MutableLiveData<Integer> mutableLiveData = this.filterChangeCount;
        Integer d2 = mutableLiveData.getValue();
        // A missing count counts as 0, so the first reset sets it to 1.
        mutableLiveData.setValue((d2 != null ? d2 : Integer.valueOf(0)).intValue() + 1);
        // Search view models go through clearSearch instead of clearError.
        if (this instanceof SearchViewModel) {
            ((SearchViewModel) this).clearSearch();
        } else {
            clearError();
        }
    }
}
