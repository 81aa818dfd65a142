/*
 * Passes markdown through HtmlTextSetter.render into a TextView and checks the result. The **
 * markers are gone from the plain text, and at least one Markwon StrongEmphasisSpan styles the
 * bold word. Rendering null into the same view leaves its text empty.
 */
package app.markdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blog body is markdown: it is rendered to styled text, and a null body becomes empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HtmlTextSetterTest {

    @Test
    public void rendersMarkdownToSpansAndNullToEmpty() {
        TextView view = new TextView(ApplicationProvider.getApplicationContext());

        HtmlTextSetter.render(view, "Eat **greens** daily");
        CharSequence text = view.getText();
        // trim lets the check ignore any leading or trailing whitespace that rendering adds.
        assertEquals("Eat greens daily", text.toString().trim());
        StrongEmphasisSpan[] bold = ((Spanned) text).getSpans(0, text.length(), StrongEmphasisSpan.class);
        assertTrue(bold.length > 0);

        // The same view is reused, so the empty result also shows that the earlier styled text is
        // replaced.
        HtmlTextSetter.render(view, null);
        assertEquals("", view.getText().toString());
    }
}
