/*
 * Pairs a media type string with its ChimeInRendition data. Both are read-only here.
 */
package net.telvanor.news.api.model;

public class ChimeInMedia {

    private String type;
    private ChimeInRendition renditionData;

    public String getType() {
        return type;
    }

    public ChimeInRendition getRenditionData() {
        return renditionData;
    }
}
