package app.ui.legal;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clicks do nothing. The span only marks text as clickable.
 */
public final class PlainClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
    }

    // keeps the text free of link styling
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
