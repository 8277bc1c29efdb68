// Stand-in for ExoPlayer 2.10's DefaultDataSourceFactory: keeps the user agent its sources would
// send.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        // The context is ignored. The library uses it to build sources for local files, assets and
        // content URIs.
        this.userAgent = userAgent;
    }
}
