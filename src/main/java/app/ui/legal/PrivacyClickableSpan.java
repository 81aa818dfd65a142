/*
 * A span that opens the privacy policy screen when its text is tapped, using the stored context.
 */
package app.ui.legal;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fennelia.pam.ui.legal.PrivacyPolicyActivity;

public final class PrivacyClickableSpan extends ClickableSpan {
    public final Context context;

    public PrivacyClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(this.context,
                PrivacyPolicyActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Without a super call, the default link colour and underline are not applied, and only
        // fake bold is.
        textPaint.setFakeBoldText(true);
    }
}
