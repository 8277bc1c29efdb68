/*
 * Declares an interface extending mu, with overloaded a, b and c methods taking longs, arrays and
 * an lm. Four of its methods override mu's, and a_ may throw IOException.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.io.IOException;

public interface ll extends mu {
    long a(long value, cm_2 parameters);

    long a(rt[] items, boolean[] itemFlags, mt[] streams, boolean[] streamFlags, long value);

    @Override
    void a(long value);

    void a(long value, boolean flag);

    void a(lm callback, long value);

    void a_() throws IOException;

    long b(long value);

    mz b();

    long c();

    @Override
    boolean c(long value);

    @Override
    long d();

    @Override
    long e();
}
