/*
 * Fetches the remote app configuration and, if it arrives within 500 ms of `startTimeMillis` and
 * includes newsletter settings, decides from shared preferences whether to show a newsletter
 * sign-up dialog. The decision uses two preference keys: a signed-up flag and a last-shown
 * timestamp. The nested dialog class and `UtilityFunctions.openNewsletterSignUp` also write these
 * keys. `run` is a suspend function and switches to the main dispatcher only to show the dialog.
 */
package app.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.data.appconfig.AppConfigRepository
import com.fennelia.pam.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsletterDialogTask(
    private val startTimeMillis: Long,
    private val context: Context
) {
    suspend fun run() {
        val configResult = AppConfigRepository.getAppConfiguration()

        if (configResult is utils.http.safecall.Result.Success) {
            // If the config took too long to arrive, nothing is shown; e.g. start 10_000 and now
            // 10_600 gives 10_600 >= 10_500, so it returns.
            if (System.currentTimeMillis() >= startTimeMillis + 500) {
                return
            }

            val newsletterConfig = configResult.data.newsletter ?: return
            val waitingPeriod = newsletterConfig.reminderWaitingPeriod ?: return

            // The configured waiting period is in seconds; e.g. 86400 becomes 86_400_000 ms.
            val waitingTimeMs = waitingPeriod * 1000L
            val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            val signedUp = sharedPrefs.getBoolean("PREF_KEY_SIGNED_UP_FOR_NEWSLETTER", false)
            var lastDisplayTime = sharedPrefs.getLong("PREF_KEY_LAST_NEWSLETTER_DIALOG_TIMESTAMP", 0L)

            // On the first run the current time is stored, so the dialog cannot appear until a
            // full waiting period after this first check.
            if (lastDisplayTime == 0L) {
                lastDisplayTime = System.currentTimeMillis()
                sharedPrefs.edit().putLong("PREF_KEY_LAST_NEWSLETTER_DIALOG_TIMESTAMP", lastDisplayTime).apply()
            }

            // Requires no recorded sign-up and a strictly elapsed waiting period since the stored
            // timestamp.
            val shouldShow = !signedUp && (lastDisplayTime + waitingTimeMs < System.currentTimeMillis())

            if (shouldShow) {
                val url = newsletterConfig.url ?: return
                // The dialog must be created and shown on the main thread.
                withContext(Dispatchers.Main) {
                    NewsletterDialogAction(url, context).show()
                }
            }
        }
    }

    /**
     * Shows the sign-up alert. The positive button opens the sign-up URL, which also sets the
     * signed-up flag. The negative button only closes the dialog.
     */
    class NewsletterDialogAction(
        private val url: String,
        private val context: Context
    ) {
        fun show() {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.have_you_heard_about_my_news_letter)
            builder.setMessage(R.string.stay_up_to_date_on_what_im_doing)

            builder.setPositiveButton(context.getString(R.string.sign_up_now)) { dialog, _ ->
                UtilityFunctions.openNewsletterSignUp(context, url)
                dialog.dismiss()
            }

            builder.setNegativeButton(
                context.getString(R.string.cancel),
                DialogInterface.OnClickListener { _, _ -> }
            )

            val dialog = builder.create()
            // Showing the dialog refreshes the timestamp whatever the user picks, so the waiting
            // period restarts from now.
            dialog?.show()

            // Save the current timestamp to prevent re-showing
            val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPrefs.edit()
            editor.putLong("PREF_KEY_LAST_NEWSLETTER_DIALOG_TIMESTAMP", System.currentTimeMillis())
            editor.apply()
        }
    }
}
