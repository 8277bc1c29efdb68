/*
 * Holds one section entry as plain fields, with child sections of the same type forming a tree.
 * Only the URL, ad unit names and ad object have setters; the rest stay read-only once filled in.
 * OldSectionPageModel's section constructor copies several of these values.
 */
package net.telvanor.news.api.model;

import java.util.List;

public class OldSection extends BaseModel {

    private Ads ads;
    private String dfpAdUnit;
    private String geminiAdUnitAndroid;
    private int layoutType;
    private int linkType;
    private String name;
    /**
     * Child sections use this same type, so the tree can nest to any depth; the getter returns
     * this list itself, or null when it was never filled.
     */
    private List<OldSection> sections;
    private int teaserListSize;
    private String url;

    public OldSection() {
    }

    public String getName() {
        return name;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getTeaserListSize() {
        return teaserListSize;
    }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    public void setDfpAdUnit(String dfpAdUnit) {
        this.dfpAdUnit = dfpAdUnit;
    }

    public String getGeminiAdUnitAndroid() {
        return geminiAdUnitAndroid;
    }

    public void setGeminiAdUnitAndroid(String geminiAdUnitAndroid) {
        this.geminiAdUnitAndroid = geminiAdUnitAndroid;
    }

    public List<OldSection> getSections() {
        return sections;
    }

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }
}
