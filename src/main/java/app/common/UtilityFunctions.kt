/*
 * Stateless helpers used across the app. It resolves the measurement system from a stored
 * preference or the device locale. It opens a video either in the in-app detail screen or in a
 * browser, depending on the installed YouTube version. It opens the newsletter sign-up page and
 * records the sign-up flag used by `NewsletterDialogTask`. It also formats large counts compactly
 * and reduces filter and sort selections to identifier strings.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.ui.workouts.detail.WorkoutDetailActivity
import java.util.Locale

object UtilityFunctions {

    /**
     * A stored index of 0 or 1 selects the `UnitSystem` entry by ordinal. Any other value,
     * including the default -1, falls back to the locale country: US, MM and LR give IMPERIAL, and
     * every other country gives METRIC.
     */
    fun getMeasurementSystem(context: Context): UnitSystem {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val measurementSystemIndex = sharedPrefs.getInt("PREF_KEY_MEASUREMENT_SYSTEM", -1)

        if (measurementSystemIndex < 0 || measurementSystemIndex >= 2) {
            val config = context.resources.configuration

            // API 24+ exposes a locale list, and its first entry is used; older versions use the
            // single `locale` field.
            val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.locales[0].country
            } else {
                config.locale.country
            }

            return when (country) {
                "US", "MM", "LR" -> UnitSystem.IMPERIAL
                else -> UnitSystem.METRIC
            }
        } else {
            // Depends on the index matching the declaration order of `UnitSystem` entries.
            return UnitSystem.values()[measurementSystemIndex]
        }
    }

    fun openVideo(context: Context?, contentId: String?) {
        if (contentId == null || contentId.isBlank() || context == null) return

        var useNativeYouTubePlayer = false
        try {
            var mainAndMinorYouTubeVersion: String? = null
            try {
                val pm = context.packageManager
                // The package to check depends on device features: leanback selects the TV app,
                // the Google TV feature selects the Google TV app, and otherwise the phone app is
                // used. If the package is missing, `NameNotFoundException` leaves the version
                // null.
                val youTubePackageName = when {
                    pm.hasSystemFeature("android.software.leanback") -> "com.google.android.youtube.tv"
                    pm.hasSystemFeature("com.google.android.tv") -> "com.google.android.youtube.googletv"
                    else -> "com.google.android.youtube"
                }
                mainAndMinorYouTubeVersion = pm.getPackageInfo(youTubePackageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) { }

            if (mainAndMinorYouTubeVersion != null) {
                val versionArray = mainAndMinorYouTubeVersion.split(".").toTypedArray()
                // Native playback is chosen when the major version is above 4 or the minor version
                // is above 2. For example, "4.3.1" qualifies through its minor part, while "4.2.0"
                // does not. A version with fewer than two parts or non-numeric parts throws, and
                // the outer catch falls back to the browser.
                if (versionArray[0].toInt() > 4 || versionArray[1].toInt() > 2) {
                    useNativeYouTubePlayer = true
                }
            }
        } catch (e: Exception) {
            useNativeYouTubePlayer = false
        }

        if (useNativeYouTubePlayer) {
            // The in-app screen receives the id under the "content_id" extra.
            val intent = Intent(context, WorkoutDetailActivity::class.java)
            intent.putExtra("content_id", contentId)
            context.startActivity(intent)
        } else {
            val url = "https://www.youtube.com/watch?v=$contentId"

            if (url.isBlank()) {
                Toast.makeText(context, context.getString(R.string.error_invalid_url), Toast.LENGTH_SHORT).show()
                return
            }

            val formattedUrl = if (!url.startsWith("https://") && !url.startsWith("http://")) {
                "https://$url"
            } else {
                url
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(formattedUrl)

            // If no app can handle the view intent, a toast reports that no browser is available.
            try {
                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_no_web_browser),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Sets the signed-up flag in both branches, even when the URL is blank or no browser opens.
     * This stops `NewsletterDialogTask` from showing its dialog again.
     */
    fun openNewsletterSignUp(context: Context, newsletterUrl: String) {
        if (newsletterUrl.isBlank()) {
            Toast.makeText(context, context.getString(R.string.error_invalid_url), Toast.LENGTH_SHORT).show()
        } else {
            val formattedUrl = if (!newsletterUrl.startsWith("https://") && !newsletterUrl.startsWith("http://")) {
                "https://$newsletterUrl"
            } else {
                newsletterUrl
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(formattedUrl)

            try {
                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_no_web_browser),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPrefs.edit()
        editor.putBoolean("PREF_KEY_SIGNED_UP_FOR_NEWSLETTER", true)
        editor.apply()
    }

    /**
     * Null gives "0", and values below 1000 (including negatives) are returned unchanged.
     * Otherwise the value is divided by the largest matching tier and formatted with one decimal
     * plus a suffix: 1234 gives "1.2K" and 2_500_000 gives "2.5M". Rounding can carry up, e.g.
     * 999_999 gives "1000.0K". The decimal separator follows the default locale.
     */
    fun formatCount(count: Int?): String {
        if (count == null) return "0"
        if (count < 1000) return count.toString()

        var number = count.toDouble()
        var suffix = ""

        if (count >= 1_000_000_000) {
            number /= 1_000_000_000.0
            suffix = "B"
        } else if (count >= 1_000_000) {
            number /= 1_000_000.0
            suffix = "M"
        } else if (count >= 1_000) {
            number /= 1_000.0
            suffix = "K"
        }

        return String.format(Locale.getDefault(), "%.1f", number) + suffix
    }

    // --- FILTER HELPERS ---

    fun getSelectedFilterIds(filterGroups: List<FilterGroup>?): String? {
        // Null group or filter lists count as empty, and a null `isSelected` counts as unselected.
        // Selected identifiers 3 and 7 accumulate as "3,7,".
        var ids = ""
        (filterGroups ?: emptyList()).forEach { group ->
            (group.filters ?: emptyList()).forEach { filter ->
                if (filter.isSelected == true) {
                    ids += "${filter.identifier},"
                }
            }
        }
        // Cuts at the last comma to drop the trailing separator, so "3,7," becomes "3,7". No
        // selection gives null.
        return if (ids.isEmpty()) null else ids.substring(0, ids.lastIndexOf(","))
    }

    fun getSelectedSortId(sortOptions: List<SortOption>?): String? {
        // Returns the identifier of the first selected option, or null when the list is null or
        // nothing is selected.
        return sortOptions?.find { it.isSelected == true }?.identifier
    }
}
