// Stand-in for ExoPlayer 2.10's SampleStream: a stream of samples read by a renderer (the
// stand-in player has no renderers).
package com.google.android.exoplayer2.source;

/**
 * This has no read methods.
 */
public interface SampleStream {
}
