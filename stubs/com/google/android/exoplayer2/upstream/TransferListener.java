// Stand-in for ExoPlayer 2.10's TransferListener: told of data transfers (none in the stand-in).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
