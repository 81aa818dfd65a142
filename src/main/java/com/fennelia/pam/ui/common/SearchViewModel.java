/*
 * Base view model for search screens, driving an EditText and a suggestion list through a
 * SearchState held in LiveData. bindSearchView wires focus, typing, the IME search action and
 * suggestion taps. Empty text lists the search history, non-empty text schedules loadData after a
 * one-second pause, and submitting records the query, hides the keyboard and loads results at
 * once. Subclasses supply loadData and can read the query with getQueryText. bindSearchView must
 * run before submitSearch, clearSearch, clearText or updateSuggestions, which throw while the view
 * or adapter is unset.
 */
package com.fennelia.pam.ui.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.common.BaseViewModel;
import app.common.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

public abstract class SearchViewModel extends BaseViewModel implements LifecycleObserver {
    public final long debounceDelayMs = 1000;
    /**
     * Handler() binds to the looper of the constructing thread, so the view model must be created
     * on a thread that has one.
     */
    public final Handler debounceHandler = new Handler();
    /**
     * updateSuggestions posts this runnable. Removing and reposting it on each keystroke makes
     * loadData run once, 1000 ms after the last change.
     */
    public final Runnable debounceRunnable = new Runnable() {

        @Override
        public final void run() {
            SearchViewModel.this.loadData();
        }
    };
    /**
     * Reloads the screen's list with the current query; each search screen implements it.
     */
    public abstract void loadData();

    /**
     * The constructor sets this to NOT_SEARCHING, so it holds a value before any observer
     * attaches.
     */
    public final MutableLiveData<SearchState> searchState = new MutableLiveData<>();
    /**
     * Filled by submitSearch, which adds each non-empty query at most once, in submission order.
     */
    public final ArrayList<String> searchHistory = new ArrayList<>();
    public EditText searchView;
    public FastItemAdapter<SearchResultItem> searchHistoryAdapter;

    public enum SearchState {
        NOT_SEARCHING,
        SHOWING_HISTORY,
        SHOWING_SUGGESTIONS,
        DISPLAYING_RESULTS
    }

    public static final void submitSearch(SearchViewModel searchViewModel) {
        // The state is set first, so observers see DISPLAYING_RESULTS before loadData runs.
        searchViewModel.searchState.setValue(SearchState.DISPLAYING_RESULTS);
        EditText editText = searchViewModel.searchView;
        if (editText != null) {
            // A submitted text joins the history once; an empty search adds nothing.
            String query = editText.getText().toString();
            if (query.length() > 0 && !searchViewModel.searchHistory.contains(query)) {
                searchViewModel.searchHistory.add(query);
            }
            Context context = editText.getContext();
            Object obj = null;
            if (context != null) {
                // Without a context or an input method service, the keyboard is left as is and the
                // search still runs.
                obj = context.getSystemService("input_method");
            }
            InputMethodManager inputMethodManager = (InputMethodManager) obj;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            searchViewModel.loadData();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }

    public static final void updateSuggestions(SearchViewModel searchViewModel, String query) {
        FastItemAdapter<SearchResultItem> itemAdapter = searchViewModel.searchHistoryAdapter;
        if (itemAdapter != null) {
            // The adapter is cleared on every call but refilled only for empty text, so typed text
            // leaves the list empty.
            itemAdapter.clear();
            if (query.length() == 0) {
                List<String> list = searchViewModel.searchHistory;
                if (list == null) {
                    list = (List) EmptyList.INSTANCE;
                }
                // Example: after searches for "yoga" then "run", emptying the field adds yoga and
                // then run to the adapter.
                for (String entry : list) {
                    FastItemAdapter<SearchResultItem> itemAdapter2 = searchViewModel.searchHistoryAdapter;
                    if (itemAdapter2 != null) {
                        Application application = searchViewModel.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        SearchResultItem[] items = {new SearchResultItem(application, entry)};
                        itemAdapter2.add(items);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchHistoryFastItemAdapter");
                        throw null;
                    }
                }
            } else {
                // Example: keys at 0, 400 and 900 ms cancel the first two posts, so loadData runs
                // once at about 1900 ms.
                searchViewModel.debounceHandler.removeCallbacks(searchViewModel.debounceRunnable);
                searchViewModel.debounceHandler.postDelayed(searchViewModel.debounceRunnable, searchViewModel.debounceDelayMs);
            }
            // Both branches end in SHOWING_SUGGESTIONS, even when the history is shown for empty
            // text.
            searchViewModel.searchState.setValue(SearchState.SHOWING_SUGGESTIONS);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchHistoryFastItemAdapter");
            throw null;
        }
    }

    public final void bindSearchView(EditText editText, FastItemAdapter<SearchResultItem> itemAdapter) {
        Intrinsics.checkNotNullParameter(editText, "searchView");
        Intrinsics.checkNotNullParameter(itemAdapter, "searchHistoryFastItemAdapter");
        this.searchView = editText;
        this.searchHistoryAdapter = itemAdapter;
        itemAdapter.setOnClickListener(new SuggestionClickListener(editText));
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Losing focus keeps the current state; only gaining focus switches to
                // suggestions.
                if (hasFocus) {
                    SearchViewModel.this.searchState.setValue(SearchState.SHOWING_SUGGESTIONS);
                }
                CharSequence text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "searchView.text");
                // With empty text, the history is redrawn on any focus change, gained or lost.
                if (text.length() == 0) {
                    SearchViewModel.updateSuggestions(SearchViewModel.this, "");
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is the IME search action
                if (actionId == 3) {
                    SearchViewModel.submitSearch(SearchViewModel.this);
                }
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This fires on every edit, including programmatic setText and clear calls, so
                // those also refresh suggestions or restart the debounce.
                SearchViewModel.updateSuggestions(SearchViewModel.this, String.valueOf(charSequence));
            }
        });
    }

    public final void clearSearch() {
        // Clearing the text and the focus runs the watcher and the focus listener, which set
        // SHOWING_SUGGESTIONS. Setting NOT_SEARCHING afterwards is what takes the screen out of
        // search mode.
        clearText();
        EditText editText = this.searchView;
        if (editText != null) {
            editText.clearFocus();
            View view = this.searchView;
            if (view != null) {
                Context context = view.getContext();
                Object obj = null;
                if (context != null) {
                    obj = context.getSystemService("input_method");
                }
                InputMethodManager inputMethodManager = (InputMethodManager) obj;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                this.searchState.setValue(SearchState.NOT_SEARCHING);
                // At this point getQueryText returns null.
                loadData();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }

    public final void clearText() {
        Editable text;
        EditText editText = this.searchView;
        if (editText != null) {
            // Clearing the Editable in place fires the text watcher with an empty string.
            if (editText != null && (text = editText.getText()) != null) {
                text.clear();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }

    public final String getQueryText() {
        // Returns null outside search mode; in any other state it returns the raw field text,
        // possibly empty.
        if (this.searchState.getValue() == SearchState.NOT_SEARCHING) {
            return null;
        }
        EditText editText = this.searchView;
        if (editText != null) {
            return editText.getText().toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }

    public SearchViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.searchState.setValue(SearchState.NOT_SEARCHING);
    }

    // Puts the tapped history entry into the search field and runs the search.
    private final class SuggestionClickListener extends Lambda<Boolean> implements Function4<View, IAdapter<SearchResultItem>, SearchResultItem, Integer, Boolean> {
        /**
         * The field that receives the tapped text; it is the one passed to bindSearchView.
         */
        private final EditText editText;

        SuggestionClickListener(EditText editText) {
            // 4 is the arity of the Function4 this lambda implements.
            super(4);
            this.editText = editText;
        }

        @Override
        public Boolean invoke(View view, IAdapter<SearchResultItem> adapter, SearchResultItem item, Integer position) {
            position.intValue();
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            Intrinsics.checkNotNullParameter(item, "item");
            this.editText.setText(item.text);
            // Moves the cursor to the end of the inserted text before submitting.
            this.editText.setSelection(item.text.length());
            // setText above has already run the text watcher. submitSearch then records the query,
            // hides the keyboard and loads results immediately.
            SearchViewModel.submitSearch(SearchViewModel.this);
            return Boolean.FALSE;
        }
    }
}
