/*
 * Content kinds with their slugs; ImageItem maps placeholders by ordinal, so reordering these
 * constants changes which drawable each kind gets.
 */
package app.common;

public enum ContentType {
    BLOG("blog-post"),
    RECIPE("recipe"),
    WORKOUT("workout");
    
    public static final Companion Companion = new Companion(null);
    public final String slug;

    private ContentType(String str) {
        this.slug = str;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
