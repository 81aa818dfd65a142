package handler

import android.os.Handler
import android.os.Looper
import app.common.presenter.ResultView
import com.fennelia.pam.data.common.objects.ErrorResponse
import utils.http.safecall.Result

/**
 * Hands a call's result to a screen: a success to [onSuccess], an error to [onError], which ends
 * the view's loading state and, when [showsError] is set, shows the message through the view.
 * The result is handled on the main thread after construction, so subclasses may use their own
 * fields (unlike ResultPresenter, which handles it inside its constructor).
 */
abstract class ResponseHandler(
    private val view: ResultView,
    private val result: Result<*>,
    private val showsError: Boolean
) {
    /**
     * Posting defers handle() until this constructor and the subclass's have finished. It never
     * runs inline, even when built on the main thread, so overrides see their fields set.
     */
    init {
        Handler(Looper.getMainLooper()).post { handle() }
    }

    private fun handle() {
        // Only Loading shows the spinner; any other result type hides it.
        when (result) {
            is Result.Success<*> -> onSuccess(result.data)
            is Result.Error<*> -> onError(
                ErrorResponse(result.errorResponse?.message, result.errorResponse?.validationFailedReason)
            )
            is Result.Failure<*> -> onError(ErrorResponse(result.error))
            is Result.Loading<*> -> view.showLoading()
            else -> view.hideLoading()
        }
    }

    /**
     * An override that skips super leaves the loading state shown and the message unshown.
     */
    open fun onError(response: ErrorResponse) {
        view.hideLoading()
        if (showsError) {
            view.showError(response.message)
        }
    }

    abstract fun onSuccess(o: Any?)
}
