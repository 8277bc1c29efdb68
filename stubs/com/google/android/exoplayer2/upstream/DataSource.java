// Stand-in for ExoPlayer 2.10's DataSource: reads media data (the stand-in player reads none).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
