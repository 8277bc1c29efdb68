// Stand-in for the Taboola SDK (not served): the publisher the recommendations are for.
package com.taboola.android;

public class PublisherInfo {
    private final String publisherName;

    public PublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() {
        return publisherName;
    }
}
