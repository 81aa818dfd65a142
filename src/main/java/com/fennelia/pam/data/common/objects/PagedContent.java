/*
 * Stores a mutable page count that starts at 0 from the no-argument constructor, or when the mask
 * selects the default.
 */
package com.fennelia.pam.data.common.objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PagedContent {
    public static final int $stable = 8;
    private int numberOfPages;

    public PagedContent() {
        this(0);
    }

    public PagedContent(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    // Default-argument constructor: bit 0 of the mask selects the default page count.
    public PagedContent(int numberOfPages, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with 5 yields 0 pages, while mask 0 with 5 keeps 5.
        this((mask & 1) != 0 ? 0 : numberOfPages);
    }

    public final int getNumberOfPages() {
        return numberOfPages;
    }

    public final void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }
}
