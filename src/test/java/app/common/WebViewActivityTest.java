/*
 * Builds WebViewActivity from an intent whose activity_web_view_extra_url extra holds an address.
 * Through Robolectric's WebView shadow, it checks that the same address was the last one loaded.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web screen loads the url of its extra. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlExtra() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebViewActivity.class)
                .putExtra("activity_web_view_extra_url", "https://example.com/offer");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.activity_webview_web_view);
        // The shadow records the address passed to loadUrl, so no page is fetched.
        assertEquals("https://example.com/offer", shadowOf(webView).getLastLoadedUrl());
    }
}
