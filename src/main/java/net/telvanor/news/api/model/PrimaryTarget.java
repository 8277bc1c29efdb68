/*
 * Pairs a site with its target sections; neither field has a setter, and both default to null.
 */
package net.telvanor.news.api.model;

import java.util.List;

public class PrimaryTarget {

    private List<PrimaryTargetSection> sections;
    private Site site;

    public List<PrimaryTargetSection> getSections() {
        return sections;
    }

    public Site getSite() {
        return site;
    }
}
