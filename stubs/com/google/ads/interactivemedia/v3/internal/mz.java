// Stand-in for an internal type of the IMA SDK (not served; named as the SDK names it), which
// the in-source IMA interface ll names in its signatures and no code calls into.
package com.google.ads.interactivemedia.v3.internal;

public interface mz {
}
