/*
 * Callbacks a view implements to show loading, errors, timeouts and network failures.
 */
package app.common.presenter;

public interface ResultView {
    void showError(String message);

    void hideLoading();

    void showLoading();

    void showTimeoutError();

    void showNetworkError();
}
