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

import l.p.r_2;

/**
 * Shared screen state held as observable values with constructor defaults, plus error reporting
 * and filter reset.
 */
public abstract class BaseViewModel extends l.p.a implements ResultView {
    public final String defaultErrorMessage;

    public List<FilterGroup> filterGroups;

    public final r_2<Integer> filterChangeCount;
    public final r_2<Boolean> appState;
    public final r_2<String> errorMessage;
    public final r_2<Boolean> hasConnection;
    public final r_2<Boolean> isEmpty;
    public final r_2<Boolean> isLoading;
    public final r_2<Boolean> isRefreshing;
    public final r_2<Boolean> isSearching;

    public final Application application;
    public final r_2<Integer> primaryColorRes;

    public abstract void handleError(String defaultErrorMessage);

    public final r_2<Integer> secondaryColorRes;
    public final r_2<Integer> tertiaryColorRes;
    public List<SortOption> sortOptions;

    public BaseViewModel(Application application) {
        super(application);
        p.p.c.h.e(application, "application");
        this.application = application;
        r_2<Boolean> mutableLiveData = new r_2<>();
        Boolean value = Boolean.FALSE;
        mutableLiveData.i(value);
        this.isLoading = mutableLiveData;
        r_2<Boolean> mutableLiveData2 = new r_2<>();
        mutableLiveData2.i(value);
        this.isRefreshing = mutableLiveData2;
        r_2<Boolean> liveData = new r_2<>();
        IapManager iapManager = IapManager.instance;
        // Starts from the purchase state current at construction.
        liveData.i(IapManager.hasActivePurchases.d());
        this.appState = liveData;
        r_2<Boolean> liveData2 = new r_2<>();
        // A connection is assumed until told otherwise.
        liveData2.i(Boolean.TRUE);
        this.hasConnection = liveData2;
        this.errorMessage = new r_2<>();
        r_2<Boolean> liveData3 = new r_2<>();
        liveData3.i(value);
        this.isSearching = liveData3;
        r_2<Boolean> mutableLiveData5 = new r_2<>();
        mutableLiveData5.i(value);
        this.isEmpty = mutableLiveData5;
        r_2<Integer> mutableLiveData6 = new r_2<>();
        mutableLiveData6.i(R.color.colorPrimary);
        this.primaryColorRes = mutableLiveData6;
        r_2<Integer> mutableLiveData7 = new r_2<>();
        mutableLiveData7.i(R.color.text_secondary);
        this.secondaryColorRes = mutableLiveData7;
        r_2<Integer> mutableLiveData8 = new r_2<>();
        mutableLiveData8.i(R.color.text_tertiary);
        this.tertiaryColorRes = mutableLiveData8;
        r_2<Integer> mutableLiveData9 = new r_2<>();
        // resetFilters bumps this so observers notice a reset, since the filter objects change in
        // place.
        mutableLiveData9.i(0);
        this.filterChangeCount = mutableLiveData9;
        // Read once here. Every show method passes it to handleError.
        String string = PamApplication.getInstance().getString(R.string.error_unknown);
        p.p.c.h.d(string, "PamApplication.sInstance\u2026g(R.string.error_unknown)");
        this.defaultErrorMessage = string;
    }

    @Override
    public void showTimeoutError() {
        // The displayed message is set first. handleError then receives the default message, not
        // the specific one.
        this.errorMessage.j(PamApplication.getInstance().getString(R.string.error_network_server_timeout));
        handleError(this.defaultErrorMessage);
    }

    @Override
    public void showError(String str) {
        this.errorMessage.j(str);
        handleError(this.defaultErrorMessage);
    }

    @Override
    public void showNetworkError() {
        this.errorMessage.j(PamApplication.getInstance().getString(R.string.error_network_error));
        handleError(this.defaultErrorMessage);
    }

    public void clearError() {
        this.errorMessage.i(null);
    }

    /**
     * Reset filters
     */
    public final void resetFilters() {
        // Missing groups or filter lists count as empty, so a reset before any filters exist still
        // bumps the counter.
        List list = this.filterGroups;
        if (list == null) {
            list = p.l.h.e_2;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FilterGroup next = (FilterGroup) it.next();
            List filters = next.getFilters();
            if (filters == null) {
                filters = p.l.h.e_2;
            }
            for (Filter filter : (List<Filter>) filters) {
                filter.setSelected(Boolean.FALSE);
            }
        }
        r_2<Integer> mutableLiveData = this.filterChangeCount;
        Integer d2 = mutableLiveData.d();
        // A null count counts as 0, so the first reset gives 1.
        mutableLiveData.i((d2 != null ? d2 : Integer.valueOf(0)).intValue() + 1);
        // Search view models clear their search. Others clear only the error.
        if (this instanceof SearchViewModel) {
            ((SearchViewModel) this).clearSearch();
        } else {
            clearError();
        }
    }
}
