// Stand-in for ExoPlayer 2.17's com.google.android.exoplayer2.MediaItem (ExoPlayer is not served): the item's URI.
package com.google.android.exoplayer2;

import android.net.Uri;

/**
 * Equality is identity here; the library's MediaItem overrides equals to compare fields.
 */
public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(Uri uri) {
        localConfiguration = uri == null ? null : new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Builder {
        private Uri uri;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
