/*
 * Read-only holder for one story teaser: headline, links, summary, publish date, media URLs,
 * status strings and tags. It has no setters or constructor of its own, so its fields can only be
 * filled from outside by direct field access.
 */
package net.telvanor.news.api.model;

import java.util.Date;
import java.util.List;

public class Teaser extends BaseModel {

    private String storyUuid;
    private String title;
    private String url;
    private String summary;
    private Date publishedDate;
    /**
     * Boxed Boolean, so this may be null, and unboxing it into a boolean without a check throws.
     */
    private Boolean sponsored;
    private String videoThumbUrl;
    private String videoUrl;
    private Boolean hasGallery;
    private String large16x9Url;
    private String heroImageUrl;
    private List<String> teaserStatus;
    private List<Tag> tags;

    public String getStoryUuid() {
        return storyUuid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public Date getPublishedDate() {
        return publishedDate;
    }

    public Boolean isSponsored() {
        return sponsored;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Boolean isHasGallery() {
        return hasGallery;
    }

    public String getLarge16x9Url() {
        return large16x9Url;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public List<String> getTeaserStatus() {
        return teaserStatus;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this teaser.
     */
    public List<Tag> getTags() { return tags; }
}
