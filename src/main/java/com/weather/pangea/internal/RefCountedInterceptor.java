/*
 * Lets callers run a request through an OkHttp chain one at a time per instance, while counting
 * how many callers are inside intercept. When that count drops back to zero, the instance removes
 * its key from the shared map and marks itself inactive. After that, intercept returns null
 * without proceeding.
 */
package com.weather.pangea.internal;

import java.io.IOException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Response;

class RefCountedInterceptor {
    private final ConcurrentMap<String, RefCountedInterceptor> cache;
    private final String key;
    private final Lock lock = new ReentrantLock();
    /**
     * Number of callers currently inside intercept; it is read and written only while holding
     * countLock.
     */
    private int refCount;
    private final Object countLock = new Object();
    private boolean active = true;

    RefCountedInterceptor(ConcurrentMap<String, RefCountedInterceptor> cache, String key) {
        this.cache = Preconditions.checkNotNull(cache, "serializerMap cannot be null");
        this.key = Preconditions.checkNotNull(key, "key cannot be null");
    }

    Response intercept(Interceptor.Chain chain) throws InterruptedException, IOException {
        synchronized(countLock) {
            if (!active) {
                // this instance has already been released and removed from the map
                return null;
            }
            refCount++;
        }

        try {
            // If this wait is interrupted, the outer finally still decrements the count taken
            // above, so the count stays balanced.
            lock.lockInterruptibly(); // we only do this if we've successfully increased the ref count
            try {
                return chain.proceed(chain.request());
            } finally {
                lock.unlock();
            }
        }
        finally {
            release();
        }
    }

    private void release() {
        synchronized (countLock) {
            if (--refCount == 0) {
                cache.remove(key);
                active = false;
            }
        }
    }
}
