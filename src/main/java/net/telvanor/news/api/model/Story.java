/*
 * Holds one story's content: headline, byline, rich text, canonical URL, publish date, tags,
 * images, videos, teaser and hero images, and a primary target. The class has getters only and no
 * setters. Under Moshi, each field maps to the JSON key of its own name, except publishedDate.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Story extends BaseModel {

    /**
     * Bound to the JSON key "publishedDateTime" rather than to the field name.
     */
    @Json(name = "publishedDateTime")
    private Date publishedDate;

    private String headline;
    private String canonicalUrl;
    private String byLine;
    private String richText;

    /** Valid package types. **/
    private List<String> validPackageTypes = new ArrayList<>();

    /**
     * Unlike validPackageTypes, these lists have no initializer and stay null until set.
     */
    private List<Tag> tags;
    private List<Image> images;
    private List<Video> videos;
    private Image.Tagged teaserImage;
    private Image.Tagged heroImage;

    private PrimaryTarget primaryTarget;

    public Date getPublishedDate() {
        return publishedDate;
    }

    public String getByLine() {
        return byLine;
    }

    public String getRichText() {
        return richText;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this story.
     */
    public List<String> getValidPackageTypes() {
        return validPackageTypes;
    }

    public Image.Tagged getTeaserImage() {
        return teaserImage;
    }

    public Image.Tagged getHeroImage() {
        return heroImage;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public PrimaryTarget getPrimaryTarget() {
        return primaryTarget;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
