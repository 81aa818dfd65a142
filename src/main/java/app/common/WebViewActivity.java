/*
 * Shows a web page inside the app. onCreate reads a URL from the launching intent and loads it
 * into the layout's WebView with JavaScript enabled. Without that extra the WebView stays blank.
 * The overrides give BaseActivity the status bar colour and system UI flags.
 */
package app.common;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fennelia.pam.R;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_webview);
        // The launching intent must store the URL under exactly this key, or nothing is loaded.
        String extra = "activity_web_view_extra_url";
        String url = getIntent().getStringExtra(extra);
        WebView webView = (WebView) findViewById(R.id.activity_webview_web_view);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        if (url != null) {
            WebSettings webSettings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.text_secondary;
    }

    @Override
    public int getSystemUiVisibility() {
        // Zero requests no system UI visibility flags.
        return 0;
    }
}
