package app.markdown;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;

import org.commonmark.node.Node;

/**
 * A helper to render markdown into a TextView with Markwon.
 */
public final class HtmlTextSetter {
    /**
     * Builds the plugin list, parses the markdown, renders it to spans and sets the result on the
     * view. Plugin hooks run in the order of the registered list, so that order decides which
     * plugin's settings win.
     */
    static public final void render(TextView textView, String markdown) {
        final Context context = textView.getContext();

        final ArrayList<MarkwonPlugin> plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

        plugins.add(CorePlugin.create());

        if(plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }

        // Registration, theme (24/4/8/1/1/4 dp defaults), configuration and parser setup are done
        // by Markwon's builder, in the order of the plugin list.
        Markwon markwon = Markwon.builderNoCore(context).usePlugins(plugins).bufferType(bufferType).build();

        // A null markdown is treated as empty text, so the plugins never receive null.
        String input = markdown;
        if (input == null) {
            input = "";
        }

        Objects.requireNonNull(input, "input must not be null");

        // Parse the input (plugins process the markdown and the document), then render the node.
        Node document = markwon.parse(input);

        Spanned content = markwon.render(document);

        // fall back to the plain input when rendering produced nothing
        if (TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(markdown)) {
                content = new SpannableStringBuilder(markdown);
            }
        }

        // The plugins' before/after setText hooks run around setText.
        markwon.setParsedMarkdown(textView, content);
    }
}
