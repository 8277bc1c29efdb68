// Stand-in for the Taboola SDK (not served): init keeps the publisher for the widgets.
package com.taboola.android;

public final class Taboola {
    private static final TaboolaImpl impl = new TaboolaImpl();

    private Taboola() {
    }

    public static void init(PublisherInfo publisherInfo) {
        impl.setPublisherInfo(publisherInfo);
    }

    public static TaboolaImpl getTaboolaImpl() {
        return impl;
    }
}
