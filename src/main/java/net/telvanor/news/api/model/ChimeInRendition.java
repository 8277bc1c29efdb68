/*
 * Holds a thumbnail URL and a large 16x9 rendition image, both read-only.
 */
package net.telvanor.news.api.model;

public class ChimeInRendition {

    private String thumbUrl;
    private ChimeInRenditionImage large16x9;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public ChimeInRenditionImage getLarge16x9() { return large16x9; }
}
