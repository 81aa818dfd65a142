package app.markdown;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import n.a.a.b;
import n.a.a.e;
import n.a.a.f;
import n.a.a.j;
import n.a.a.l_2;
import n.a.a.o_2;
import n.a.a.p.p_2;
import n.a.a.p.r_2;
import n.a.a.q.c;

import s.a.a.m_2;
import s.a.a.n_2;
import s.a.c.d_2;

/**
 * A helper to render markdown into a TextView with Markwon.
 */
public final class HtmlTextSetter {
    /**
     * Builds the plugin list, parses the markdown line by line, renders it to spans and sets the
     * result on the view. Plugin hooks run in the order of the registered list, so that order
     * decides which plugin's settings win.
     */
    static public final void render(TextView textView, String markdown) {
        final Context context = textView.getContext();

        final ArrayList<f> plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

        plugins.add(new p_2());
        plugins.add(new p_2());

        if(plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }

        l_2 plugin_registry = new l_2(plugins);

        // Depth-first registration: a plugin is put in the set c while its own a(...) call runs,
        // so meeting it again before that call returns means a cycle.
        for (f plugin : plugins) {

            // if we already have this plugin than just skip it
            if (plugin_registry.b.contains(plugin)) {
                // already registered
            } else {
                // 'visited' plugins set maintains information about currently 'visiting' plugins
                if (plugin_registry.c.contains(plugin)) {
                    // The message lists every plugin still being visited, which is the chain that
                    // closed the loop.
                    throw new IllegalStateException("Cyclic dependency chain found: " + plugin_registry.c);
                } else {

                    // we must add current plugin to set of 'visiting' plugins
                    plugin_registry.c.add(plugin);

                    // let the plugin register its dependencies
                    plugin.a(plugin_registry);

                    // the plugin is no longer being visited
                    plugin_registry.c.remove(plugin);

                    // we might have added an instance earlier (as dependency of another plugin) then just skip it
                    if (plugin_registry.b.contains(plugin)) {
                        // already added
                    } else {
                        // plugins of this type go to the top, in the order they are encountered
                        if (p_2.class.isAssignableFrom(plugin.getClass())) {
                            // Inserting at index 0 places each such plugin ahead of those inserted
                            // before it, so with two of them the one encountered later ends up
                            // first.
                            plugin_registry.b.add(0, plugin);
                        } else {
                            // all other plugins are added to the end
                            plugin_registry.b.add(plugin);
                        }
                    }
                }
            }
        }
        // Every later loop walks this list, so this order is the order of all plugin hooks below.
        List<f> plugins_registry_verified = plugin_registry.b;

        d_2 astBuilder = new d_2();

        // theme dimensions, converted from dp to pixels
        float density = context.getResources().getDisplayMetrics().density;
        r_2.a markwonThemeBuilder = new r_2.a();
        markwonThemeBuilder.d = (int) (8 * density + 0.5F);
        markwonThemeBuilder.a = (int) (24 * density + 0.5F);
        int fourDp = markwonThemeBuilder.b = (int) (4 * density + 0.5F);
        // e and c both get the 1dp value, while b and f both get the 4dp value.
        markwonThemeBuilder.e = markwonThemeBuilder.c = (int) (1 * density + 0.5F);
        markwonThemeBuilder.f = fourDp;

        e.b markwonConfigBuilder = new e.b();
        j.a html_rendererBuilder = new j.a();
        n.a.a.h.a html_rendererRegistry = new n.a.a.h.a();

        // All five builders receive each plugin before the next plugin runs, so a later plugin
        // sees and can overwrite what an earlier one set.
        for (f plugin : plugins_registry_verified) {
            // astBuilder is a markdown parser builder
            plugin.h(astBuilder);

            // configure the Markwon theme (visual stylers)
            plugin.j(markwonThemeBuilder);

            // configure the rest of the configuration
            plugin.i(markwonConfigBuilder);

            plugin.e(html_rendererBuilder);

            plugin.f(html_rendererRegistry);
        }


        // The theme is built only after every plugin has configured the builder.
        r_2 markwonTheme = new r_2(markwonThemeBuilder);

        n.a.a.h html_renderer_registry = new n.a.a.h(Collections.unmodifiableMap(html_rendererRegistry.a));

        markwonConfigBuilder.a = markwonTheme;
        markwonConfigBuilder.g = html_renderer_registry;

        // fill in defaults for everything the plugins left unset
        if (markwonConfigBuilder.b == null) {
            markwonConfigBuilder.b = new n.a.a.q.a();
        }
        if (markwonConfigBuilder.c == null) {
            markwonConfigBuilder.c = new n.a.a.r.a();
        }
        if (markwonConfigBuilder.d == null) {
            markwonConfigBuilder.d = new n.a.a.d_2();
        }
        if (markwonConfigBuilder.e == null) {
            markwonConfigBuilder.e = new n.a.a.q.d.a.b(null);
        }
        if (markwonConfigBuilder.f == null) {
            markwonConfigBuilder.f = new c();
        }

        // Built after the defaults so that none of these five fields is null.
        e markwonConfig = new e(markwonConfigBuilder, null);

        List<s.a.c.f.d_2> blockParserFactories = astBuilder.a;

        // construct parser
        Set enabledBlockTypes = astBuilder.d;
        Set allBlockTypes = s.a.a.h.p;

        // Factories from the plugins come first, followed by one looked-up factory for each
        // enabled block type.
        ArrayList coreAndCustomBlockParserFactories = new ArrayList<>();
        coreAndCustomBlockParserFactories.addAll(blockParserFactories);
        for (Class<?> blockType : (Set<Class<?>>) enabledBlockTypes) {
            coreAndCustomBlockParserFactories.add(s.a.a.h.q.get(blockType));
        }

        s.a.c.c inlineParserFactory = new s.a.c.c(astBuilder);
        List<s.a.c.e> documentPostProcessors = astBuilder.c;
        List<s.a.c.g.a> delimiterProcessors = astBuilder.b;
        m_2 inlineParserContext = new m_2(delimiterProcessors, Collections.emptyMap());
        new n_2(inlineParserContext);

        List<f> markwon_plugins = Collections.unmodifiableList(plugins_registry_verified);

        // A null markdown is treated as empty text, so the plugins never receive null.
        String input = markdown;
        if (input == null) {
            input = "";
        }

        // Each plugin gets the previous plugin's output, so a plugin returning null fails the
        // check below with a NullPointerException.
        for (f plugin : markwon_plugins) {
            input = plugin.g(input);
        }

        Objects.requireNonNull(input, "input must not be null");

        s.a.a.h parserImpl = new s.a.a.h(coreAndCustomBlockParserFactories, inlineParserFactory, delimiterProcessors);

        // Feed the input to the parser line by line; "\r\n" counts as a single line break.
        int lineStart = 0;

        int nextCallStartOrLength = 0;

        int index = -1;

        for (int i = nextCallStartOrLength, length = input.length(); i < length; i++) {
            char ch = input.charAt(i);
            if (ch == '\n' || ch == '\r') {
                index = i;
                break;
            }
        }

        for (; ; ) {
            if (index == -1) {
                // lineStart == 0 covers input without any terminator. A trailing terminator leaves
                // lineStart equal to the length, so no extra empty line is fed. Empty input feeds
                // nothing.
                if (input.length() > 0 && (lineStart == 0 || lineStart < input.length())) {
                    parserImpl.i(input.substring(lineStart));
                }
                break;
            } else {
                parserImpl.i(input.substring(lineStart, index));
                // line termination characters are not passed to the parser
                lineStart = index + 1;

                // The length check keeps charAt in range when "\r" is the last character.
                if (input.length() > lineStart && input.charAt(index) == '\r' && input.charAt(lineStart) == '\n')
                    lineStart++;

                nextCallStartOrLength = lineStart;
                index = -1;

                for (int i = nextCallStartOrLength, length = input.length(); i < length; i++) {
                    char ch = input.charAt(i);
                    if (ch == '\n' || ch == '\r') {
                        index = i;
                        break;
                    }
                }

            }
        }

        parserImpl.f(parserImpl.n);

        m_2 documentInlineContext = new m_2(parserImpl.k, parserImpl.m);

        // let every block parse its inline content
        final n_2 inlineParser = new n_2(documentInlineContext);

        for (s.a.c.f.c block : parserImpl.o) {
            block.a(inlineParser);
        }

        s.a.b.r_2 document = parserImpl.l.a;

        // A post-processor may return a different node, so each one gets the previous result.
        for (s.a.c.e documentPostProcessor : documentPostProcessors) {
            document = documentPostProcessor.a(document);
        }

        // Plugins see the document after all post-processing and before rendering.
        for (f plugin : markwon_plugins) {
            plugin.c(document);
        }

        // Render the node.

        // configure visitor
        j markwonVisitor = new j(
                markwonConfig,
                new n.a.a.m_2(),
                new o_2(),
                Collections.unmodifiableMap(html_rendererBuilder.a),
                new b());

        document.a(markwonVisitor);

        // These hooks run after the visitor has walked the whole document.
        for (f plugin : markwon_plugins) {
            plugin.k(document, markwonVisitor);
        }

        o_2 spannableBuilder = markwonVisitor.c;

        SpannableStringBuilder stringBuilder = new o_2.b(spannableBuilder.e);

        SpannableStringBuilder content;

        // Spans are applied only after the full text exists.
        for (o_2.a span : spannableBuilder.f) {
            stringBuilder.setSpan(span.a, span.b, span.c, span.d);
        }

        content = stringBuilder;

        // fall back to the plain input when rendering produced nothing
        if (TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(markdown)) {
                content = new SpannableStringBuilder(markdown);
            }
        }

        // The d hooks run before setText and the b hooks after it.
        for (f plugin : markwon_plugins) {
            plugin.d(textView, content);
        }

        textView.setText(content, bufferType);

        for (f plugin : markwon_plugins) {
            plugin.b(textView);
        }
    }
}
