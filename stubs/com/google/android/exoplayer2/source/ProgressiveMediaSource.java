// Stand-in for ExoPlayer 2.10's ProgressiveMediaSource (a plain media file); see BaseMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource extends BaseMediaSource {
    private ProgressiveMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            // The factory is kept but never used, so nothing is ever read.
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }
}
