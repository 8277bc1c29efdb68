/*
 * Describes one section: a numeric id, an optional url and parent id, a required name, a featured
 * flag, an integer link type, layout type and teaser list size, and four ad unit strings. The
 * constructor fields are final and define equals, hashCode and toString. propertyName and the
 * child list sections sit outside them, so sections that differ only there compare equal.
 */
package net.telvanor.news.api.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Section {
    private final int id;
    private final String url;
    /**
     * Boxed and nullable. hashCode gives null the same 0 as a parent id of 0, while equals keeps
     * the two apart.
     */
    private final Integer parentId;
    private final String name;
    private final boolean isFeatured;
    private final int linkType;
    private final int layoutType;
    private final int teaserListSize;
    private final String dfpAdUnit;
    private final String geminiAdUnit;
    private final String a9BannerUuid;
    private final String a9MediumRectangleUuid;
    /**
     * No constructor parameter or setter here fills this list. It is read through getSections and
     * is ignored by equals, hashCode and toString.
     */
    private List<Section> sections;
    /**
     * Starts empty, and setPropertyName throws on null, so it is never null.
     */
    private String propertyName = "";


    /**
     * Only name goes through Intrinsics.b. url, the ad unit strings and the boxed parentId are stored
     * without that call and may be null.
     */
    public Section(int id, String url, Integer parentId, String name, boolean isFeatured, int linkType, int layoutType, int teaserListSize, String dfpAdUnit, String geminiAdUnit, String a9BannerUuid, String a9MediumRectangleUuid) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.url = url;
        this.parentId = parentId;
        this.name = name;
        this.isFeatured = isFeatured;
        this.linkType = linkType;
        this.layoutType = layoutType;
        this.teaserListSize = teaserListSize;
        this.dfpAdUnit = dfpAdUnit;
        this.geminiAdUnit = geminiAdUnit;
        this.a9BannerUuid = a9BannerUuid;
        this.a9MediumRectangleUuid = a9MediumRectangleUuid;
    }

    public final int getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getParentId() {
        return this.parentId;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isFeatured() {
        return this.isFeatured;
    }

    public final int getLinkType() {
        return this.linkType;
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final int getTeaserListSize() {
        return this.teaserListSize;
    }

    public final String getDfpAdUnit() {
        return this.dfpAdUnit;
    }

    public final String getGeminiAdUnit() {
        return this.geminiAdUnit;
    }

    public final String getA9BannerUuid() {
        return this.a9BannerUuid;
    }

    public final String getA9MediumRectangleUuid() {
        return this.a9MediumRectangleUuid;
    }

    /**
     * Returns the stored list itself, with no copy.
     */
    public final List<Section> getSections() {
        return this.sections;
    }

    public final String getPropertyName() {
        return this.propertyName;
    }

    /**
     * Throws on null and keeps the previous name.
     */
    public final void setPropertyName(String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "<set-?>");
        this.propertyName = propertyName;
    }

    /**
     * The same reference is equal at once. Otherwise the other object must be a Section whose
     * constructor fields all match, with ints compared by == and the nullable strings and parentId
     * compared through Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            matched: {
                if(other instanceof Section) {
                    Section section = (Section)other;
                    if(this.id == ((Section)other).id && Intrinsics.areEqual(this.url, section.url) && Intrinsics.areEqual(this.parentId, section.parentId) && Intrinsics.areEqual(this.name, section.name) && this.isFeatured == section.isFeatured && this.linkType == section.linkType && this.layoutType == section.layoutType && this.teaserListSize == section.teaserListSize && Intrinsics.areEqual(this.dfpAdUnit, section.dfpAdUnit) && Intrinsics.areEqual(this.geminiAdUnit, section.geminiAdUnit) && Intrinsics.areEqual(this.a9BannerUuid, section.a9BannerUuid) && Intrinsics.areEqual(this.a9MediumRectangleUuid, section.a9MediumRectangleUuid)) {
                        result = true;
                        break matched;
                    }
                }

                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String hashCode;
        // Starts from id itself, so id is the seed rather than a string hash.
        int hash = this.id;
        if(this.url != null) {
            hashCode = this.url;
        } else {
            hashCode = "";
        }

        // Uses the per-field rule of adding the field's hash and then multiplying by 31. With id 2
        // and url "a" (97), this gives (2*31 + 97)*31 = 4929.
        hash = (hash * 31 + hashCode.hashCode()) * 31;
        int parentHash;
        if(this.parentId != null) {
            parentHash = this.parentId.hashCode();
        } else {
            parentHash = 0;
        }

        hash = (hash + parentHash) * 31;
        if(this.name != null) {
            hashCode = this.name;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        byte result;
        if(this.isFeatured) {
            result = 1;
        } else {
            result = 0;
        }

        // Folds isFeatured as 1 or 0 and the three ints as their plain values in one expression,
        // each followed by *31. For example, isFeatured true then linkType 1 adds 1, multiplies by
        // 31, adds 1 and multiplies again.
        hash = ((((hash + result) * 31 + this.linkType) * 31 + this.layoutType) * 31 + this.teaserListSize) * 31;
        if(this.dfpAdUnit != null) {
            hashCode = this.dfpAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.geminiAdUnit != null) {
            hashCode = this.geminiAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.a9BannerUuid != null) {
            hashCode = this.a9BannerUuid;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.a9MediumRectangleUuid != null) {
            hashCode = this.a9MediumRectangleUuid;
        } else {
            hashCode = "";
        }

        // The last field is added without the trailing multiply.
        return hash + hashCode.hashCode();
    }

    /**
     * Prints only the constructor fields, with nulls shown as "null". propertyName and sections do
     * not appear.
     */
    public String toString() {
        return "Section(id=" + this.id + ", url=" + this.url + ", parentId=" + this.parentId + ", name=" + this.name + ", isFeatured=" + this.isFeatured + ", linkType=" + this.linkType + ", layoutType=" + this.layoutType + ", teaserListSize=" + this.teaserListSize + ", dfpAdUnit=" + this.dfpAdUnit + ", geminiAdUnit=" + this.geminiAdUnit + ", a9BannerUuid=" + this.a9BannerUuid + ", a9MediumRectangleUuid=" + this.a9MediumRectangleUuid + ")";
    }
}
