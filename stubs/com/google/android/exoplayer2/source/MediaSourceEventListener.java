// Stand-in for ExoPlayer 2.10's MediaSourceEventListener: load events of a media source (the
// stand-in sources load nothing, so none are sent).
package com.google.android.exoplayer2.source;

/**
 * This has no callbacks, unlike ExoPlayer's.
 */
public interface MediaSourceEventListener {
}
