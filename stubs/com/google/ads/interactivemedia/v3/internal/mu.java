// Stand-in for an internal type of the IMA SDK (not served; named as the SDK names it), which
// the in-source IMA interface ll extends: a loader asked to load further (c), with its buffered
// (d) and next load (e) positions, and told to re-evaluate its buffer (a).
package com.google.ads.interactivemedia.v3.internal;

public interface mu {
    void a(long positionUs);

    boolean c(long positionUs);

    long d();

    long e();
}
