/*
 * Builds a list-row view of a Teaser. It holds a story type code derived from the summary, the
 * gallery flag and the video URLs, plus image and hero URLs split into prefix and suffix,
 * sponsorship, status strings and tags. The large and livestream flags are not taken from the
 * Teaser; callers set them afterwards, and getListItemType reports 1 or 0 from the large flag. As
 * a Parcelable, writeToParcel and readFromParcel share one field order that must stay in step.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import config.ParamCodec;
import config.UrlParts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FacadeTeaser extends BaseModel implements Parcelable, FacadeTeaserListItemType {
	
	private int storyType;
	private String heroImagePrefix;
	private String heroImageSuffix;
	private String imagePrefix;
	private String imageSuffix;
	private String title;
	private String storyUrl;

	private boolean isSponsored;
	private boolean isLargeTeaser;
	private boolean isLivestreamTeaser;
	private Date effectivePublishDate;
	private String storyUuid;
	private String videoUrl;
	private String videoThumbnailUrl;

	// For the Teaser Status feature
	private List<String> teaserStatus = new ArrayList<String>();

	// Tags
	private List<Tag> tags = new ArrayList<Tag>();

	// Default Constructor.
	public FacadeTeaser() { }
	
	// Parcel Constructor.
	private FacadeTeaser(Parcel source) {
		readFromParcel(source);
	}
	
	// Constructor with Teaser data to build the FacadeTeaser.
	public FacadeTeaser(Teaser teaser) {
		
		setStoryUuid(teaser.getStoryUuid());

		boolean hasSummary = !TextUtils.isEmpty(teaser.getSummary());
		// isHasGallery returns a Boolean, so null is treated as false instead of being unboxed.
		boolean hasGallery = (teaser.isHasGallery() != null && teaser.isHasGallery()) ? true : false;
		// A video counts only when both the video URL and its thumbnail URL are non-empty.
		boolean hasVideo = (!TextUtils.isEmpty(teaser.getVideoUrl()) && !TextUtils.isEmpty(teaser.getVideoThumbUrl())) ? true : false;

		// Story type codes: 0 news/unknown, 1 news with video, 2 news with gallery,
		// 3 gallery, 4 video, 5 video with gallery.
		if (hasGallery && hasVideo) {
			// Same cascade as for stories, with a non-empty summary standing in for the story
			// package. For example, summary plus gallery without video gives 2, gallery alone
			// gives 3, and video without summary gives 4.
			storyType = 5;
		} else if (!hasGallery && !hasVideo) {
			storyType = 0;
		} else if (hasSummary && !hasGallery && hasVideo) {
			storyType = 1;
		} else if (hasSummary && hasGallery) {
			storyType = 2;
		} else if (!hasSummary && hasGallery) {
			storyType = 3;
		} else if (!hasSummary && !hasGallery && hasVideo) {
			storyType = 4;
		} else {
			storyType = 0;
		}

		title = teaser.getTitle();
		effectivePublishDate = teaser.getPublishedDate();

		boolean hasHeroImageUrl = !TextUtils.isEmpty(teaser.getHeroImageUrl()) ? true : false;
		// Both URLs are split up front. The hero result is used only when the hero URL is
		// non-empty and splits.
		UrlParts largeParamCodec = ParamCodec.splitKey(teaser.getLarge16x9Url());
		UrlParts heroParamCodec = ParamCodec.splitKey(teaser.getHeroImageUrl());

		// The regular image always comes from the large 16:9 URL, which also becomes the hero when
		// no usable hero URL exists. For example, an empty hero URL and a splittable large URL
		// give identical image and hero fields. If neither URL splits, all four fields stay null.
		if (largeParamCodec != null) {
			imagePrefix = largeParamCodec.getPrefix();
			imageSuffix = largeParamCodec.getSuffix();
			if (hasHeroImageUrl && heroParamCodec != null) {
				// Do nothing - will be set below.
			} else {
				heroImagePrefix = largeParamCodec.getPrefix();
				heroImageSuffix = largeParamCodec.getSuffix();
			}
		}
		// Set the hero images if they are present.
		if (hasHeroImageUrl && heroParamCodec != null) {
			heroImagePrefix = heroParamCodec.getPrefix();
			heroImageSuffix = heroParamCodec.getSuffix();
		}

		// A null Boolean from isSponsored counts as not sponsored.
		isSponsored = (teaser.isSponsored() != null && teaser.isSponsored()) ? true : false;

		setStoryUrl(teaser.getUrl());

		// For the Teaser Status feature.
		teaserStatus = teaser.getTeaserStatus();

		// Video URL and thumbnail URL.
		videoUrl = teaser.getVideoUrl();
		videoThumbnailUrl = teaser.getVideoThumbUrl();

		tags = teaser.getTags();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getUuid());
		// A null date is written as -1. The reader turns any negative value into null, so dates
		// before 1970 also come back null.
		if (effectivePublishDate == null) {
			dest.writeLong(-1);
		} else {
			dest.writeLong(effectivePublishDate.getTime());
		}
		dest.writeString(heroImagePrefix);
		dest.writeString(heroImageSuffix);
		dest.writeString(imagePrefix);
		dest.writeString(imageSuffix);
		dest.writeInt(storyType);
		dest.writeString(storyUuid);
		dest.writeString(title);
		// Booleans are written as 1 or 0 and read back as true for any positive value.
		dest.writeInt(isSponsored?1:0);
		dest.writeInt(isLargeTeaser?1:0);
		dest.writeString(storyUrl);
		dest.writeStringList(teaserStatus);
		dest.writeString(videoThumbnailUrl);
		dest.writeString(videoUrl);
		dest.writeInt(isLivestreamTeaser ? 1 : 0);
		dest.writeList(tags);
	}
	
	/**
	 * Must read in exactly the order writeToParcel writes: uuid, date, four image strings, story
	 * type, story UUID, title, two flags, URL, status, thumbnail, video URL, livestream flag and
	 * tags.
	 */
	private void readFromParcel(Parcel source) {
		setUuid(source.readString());
		long epd = source.readLong();
		if (epd >= 0) {
			effectivePublishDate = new Date(epd);
		} else {
			effectivePublishDate = null;
		}
		heroImagePrefix = source.readString();
		heroImageSuffix = source.readString();
		imagePrefix = source.readString();
		imageSuffix = source.readString();
		storyType = source.readInt();
		storyUuid = source.readString();
		title = source.readString();
		isSponsored = source.readInt() > 0 ? true : false;
		isLargeTeaser = source.readInt() > 0 ? true : false;
		storyUrl = source.readString();
		// Fills the list created at field initialization, which is still empty on the Parcel
		// constructor path.
		source.readStringList(teaserStatus);
		videoThumbnailUrl = source.readString();
		videoUrl = source.readString();
		isLivestreamTeaser = source.readInt() > 0 ? true : false;
		source.readList(tags, Tag.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Date getEffectivePublishDate() { return effectivePublishDate; }
	public String getHeroImagePrefix() { return heroImagePrefix; }
	public String getHeroImageSuffix() { return heroImageSuffix; }
	public String getVideoThumbnailUrl() { return videoThumbnailUrl; }
	public void setVideoThumbnailUrl(String videoThumbnailUrl) { this.videoThumbnailUrl = videoThumbnailUrl; }
	public String getVideoUrl() { return videoUrl; }
	public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
	public String getImagePrefix() { return imagePrefix; }
	public String getImageSuffix() { return imageSuffix; }
	public int getStoryType() { return storyType; }
	public String getStoryUuid() { return storyUuid; }
	public void setStoryUuid(String storyUuid) { this.storyUuid = storyUuid; }
	public String getTitle() { return title; }

	public void setIsLargeTeaser(boolean isLargeTeaser) {
		this.isLargeTeaser = isLargeTeaser;
	}

	// For FacadeTeaserListItemType: 1 is a large teaser, 0 a regular teaser.
	@Override
	public int getListItemType() {
		return isLargeTeaser
				? 1
				: 0;
	}

	public boolean isSponsored() {
		return isSponsored;
	}

	/**
	 * Requires a publish date and a non-empty story UUID; the story type and images are not
	 * checked.
	 */
	public boolean isValid() {
		return effectivePublishDate != null && !TextUtils.isEmpty(this.getStoryUuid());
	}

	public String getStoryUrl() { return storyUrl; }
	public void setStoryUrl(String storyUrl) { this.storyUrl = storyUrl; }

	public List<String> getTeaserStatus() { return teaserStatus; };

	public boolean getIsLivestreamTeaser() { return isLivestreamTeaser; }
	public void setIsLivestreamTeaser(boolean isLivestreamTeaser) { this.isLivestreamTeaser = isLivestreamTeaser; }

	public List<Tag> getTags() { return tags; }

	public static final Parcelable.Creator<FacadeTeaser> CREATOR = new Parcelable.Creator<FacadeTeaser>() {

		@Override
		public FacadeTeaser createFromParcel(Parcel source) {
			return new FacadeTeaser(source);
		}

		@Override
		public FacadeTeaser[] newArray(int size) {
			return new FacadeTeaser[size];
		}
	};

}
