package app.common.presenter;

import utils.http.safecall.Result;

import java.lang.ref.WeakReference;

/**
 * Base presenter that translates a {@link Result} into {@link ResultView} calls.
 * Extend and override {@link #onSuccess}; {@link #onComplete} runs after loading,
 * finished and error results, not after a success.
 */
public abstract class ResultPresenter<T> {
    /**
     * A weak reference, so the presenter does not keep the view alive.
     */
    public final WeakReference<ResultView> viewRef;

    /**
     * The result is handled at once in the constructor, before subclass fields are initialised, so
     * onSuccess must not rely on them.
     */
    public ResultPresenter(ResultView view, Result<? extends T> result) {
        super();
        viewRef = new WeakReference<>(view);
        ResultView resultView = viewRef.get();
        // If the view is already gone, neither onSuccess nor onComplete runs.
        if (resultView != null) {
            if (result instanceof Result.Loading) {
                resultView.showLoading();
            } else if (result instanceof Result.Finished) {
                resultView.hideLoading();
            } else if (result instanceof Result.Error) {
                Result.Error errorResult = (Result.Error) result;
                // A null errorResponse passes a null message to showError.
                String errorMessage = errorResult.errorResponse != null ? errorResult.errorResponse.getMessage() : null;
                resultView.showError(errorMessage);
            } else {
                if (result instanceof Result.Success) {
                    T data = (T) ((Result.Success) result).data;
                    onSuccess(data);
                }
                // Success and any unknown result type skip onComplete.
                return;
            }
            onComplete();
        }
    }

    public void onComplete() {
    }

    public abstract void onSuccess(T data);
}
