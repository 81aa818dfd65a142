package app.main.core.utils.refresh

import android.os.Looper
import app.billing.listener.IapManager

/**
 * Process-wide "reload the content" trigger. It raises IapManager.refreshCount, the count that
 * every ViewModelFragment observes: a count above 0 makes the shown screen clear its error, which
 * reloads its list.
 */
class RefreshManager private constructor() {

    fun refresh() {
        val refreshCount = IapManager.refreshCount
        // On the main thread the count is set at once; other threads must post, because setting a
        // LiveData value is main-thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refreshCount.value = (refreshCount.value ?: 0) + 1
        } else {
            refreshCount.postValue((refreshCount.value ?: 0) + 1)
        }
    }

    companion object {
        @JvmField
        val instance = RefreshManager()
    }
}
