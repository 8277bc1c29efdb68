// Stand-in for ExoPlayer 2.10's Allocator: hands out media buffers (none in the stand-in).
package com.google.android.exoplayer2.upstream;

public interface Allocator {
}
