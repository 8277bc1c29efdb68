/*
 * Flattens a Story into a display model. It derives a type code from the story's package types,
 * copies the headline fields and merges images and videos into one media list sorted by display
 * order. It also splits a hero image URL into prefix and suffix and picks a navigation path. The
 * Story constructor fills everything in one pass and runs the caption and sort steps only after
 * both media loops have appended. As a Parcelable, writeToParcel and readFromParcel must keep one
 * field order, and CREATOR rebuilds instances through the private Parcel constructor.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zaltevio.android.ui.gallery.BaseGalleryItem;
import com.zaltevio.android.ui.gallery.GalleryGifImage;
import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryRenditionImage;
import com.zaltevio.android.ui.gallery.GalleryVideo;

import config.ParamCodec;
import config.UrlParts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FacadeStory extends BaseModel implements Parcelable {

	@SuppressWarnings("unused")
	private static final String TAG = FacadeStory.class.getSimpleName();
	
	private int type;
	private String slug;
	private String path;
	private String title;
	private String byLine;
	private String richText;
	private Date effectivePublishDate;
	/**
	 * Starts empty so that the Story constructor and readFromParcel can append to it directly.
	 * Entries are GalleryItem subtypes for GIFs, renditions and videos.
	 */
	private List<GalleryItem> media = new ArrayList<GalleryItem>();
	private String heroImagePrefix;
	private String heroImageSuffix;
	private String heroImageCaption;
	private String navigationPath;
	private String siteUrl;
	/**
	 * Starts empty for readFromParcel, but the Story constructor replaces it with whatever list
	 * the story returns.
	 */
	private List<Tag> tags = new ArrayList<Tag>();

	public FacadeStory() { }

	/**
	 * Used only by CREATOR. Fields are read back in the order writeToParcel wrote them.
	 */
	private FacadeStory(Parcel source) {
		readFromParcel(source);
	}

	public FacadeStory(Story story) {
		
		setUuid(story.getUuid());
		
		// contains is called on the result without a null check, so the story must supply a list
		// of package types.
		List<String> validPackageTypes = story.getValidPackageTypes();
		boolean hasStoryPackage = validPackageTypes.contains("STORY");
		boolean hasGalleryPackage = validPackageTypes.contains("GALLERY");
		boolean hasVideoPackage = validPackageTypes.contains("VIDEO");
		
		// Story type codes: 0 news/unknown, 1 news with video, 2 news with gallery,
		// 3 gallery, 4 video, 5 video with gallery.
		if (hasVideoPackage && hasGalleryPackage) {
			// Video plus gallery wins whether or not STORY is present. For example, STORY and
			// VIDEO fall through to 1, GALLERY alone reaches 3, VIDEO alone reaches 4 and STORY
			// alone gives 0.
			type = 5;
		} else if (!hasGalleryPackage && !hasVideoPackage) {
			type = 0;
		} else if (hasStoryPackage && !hasGalleryPackage && hasVideoPackage) {
			type = 1;
		} else if (hasStoryPackage && hasGalleryPackage) {
			type = 2;
		} else if (!hasStoryPackage && hasGalleryPackage) {
			type = 3;
		} else if (!hasStoryPackage && !hasGalleryPackage && hasVideoPackage) {
			type = 4;
		} else {
			type = 0;
		}
		
		// Set the canonical URL as the path.
		path = story.getCanonicalUrl();
		
		// Headline
		title = story.getHeadline();
		
		// ByLine
		byLine = story.getByLine();
		
		// RichText
		richText = story.getRichText();
		
		// Publish Date
		effectivePublishDate = story.getPublishedDate();
		
		// Tags
		tags = story.getTags();
		
		// Images
		List<Image> images = story.getImages();
		// GIFs are added directly. Other images need a large 16:9 URL that splitKey can split, and
		// an image whose split returns null is left out of the media list.
		if (images != null && !images.isEmpty()) {
			UrlParts paramCodec;
			for (Image image : images) {
				if (image.isGif()) {
					GalleryGifImage galleryGifImage = new GalleryGifImage();
					galleryGifImage.setGifUrl(image.getOriginalUrl());
					galleryGifImage.setUrl(image.getCaption());
					// The caption goes in through setUrl and the order number through setHeight,
					// the same pairing used for renditions and videos below.
					galleryGifImage.setHeight(image.getOrderNumber());
					media.add(galleryGifImage);
				} else {
					paramCodec = ParamCodec.splitKey(image.getLarge16x9Url());
					if (paramCodec != null) {
						GalleryRenditionImage galleryRenditionImage = new GalleryRenditionImage();
						galleryRenditionImage.setImageUrl(paramCodec.getPrefix());
						galleryRenditionImage.setRenditionUrl(paramCodec.getSuffix());
						galleryRenditionImage.setUrl(image.getCaption());
						galleryRenditionImage.setHeight(image.getOrderNumber());
						media.add(galleryRenditionImage);
					}
				}
			}
		}
		
		// Videos
		List<Video> videos = story.getVideos();
		String url;
		int duration;
		if (videos != null && !videos.isEmpty()) {
			for (Video video : videos) {
				if (!TextUtils.isEmpty(video.getUrl()) || !TextUtils.isEmpty(video.getMp4Url()) ) {
					// Only add the video if a URL (M3U8) or MP4 URL is present.
					GalleryVideo galleryVideo = new GalleryVideo();
					// The main URL takes precedence, and the MP4 URL is used only when the main
					// URL is empty; duration records which one was chosen.
					if (!TextUtils.isEmpty(video.getUrl())) {
						url = video.getUrl();
						duration = 0; // M3U8
					} else {
						url = video.getMp4Url();
						duration = 1; // MP4
					}
					galleryVideo.setDuration(duration);
					galleryVideo.setVideoUrl(url);
					galleryVideo.setPosterUrl(video.getThumbUrl());
					galleryVideo.setUrl(video.getTitle());
					galleryVideo.setHeight(video.getOrderNumber());
					media.add(galleryVideo);
				}
			}
		}
		
		// Add story title into each gallery item as a caption.
		for (GalleryItem galleryItem : media) {
			// Runs after both loops so that GIFs, renditions and videos all receive the headline
			// assigned above.
			galleryItem.setCaption(getTitle());
		}
		
		// Take the combined list of images and videos and sort by their display order.
		GalleryItemOrderComparator comparator = new GalleryItemOrderComparator();
		// Collections.sort is stable, so items the comparator treats as equal keep insertion
		// order: images before videos, each in source list order.
		Collections.sort(media, comparator);
		
		// Hero Image/Teaser Image/First Image
		Image topImage = null;
		// Picks the hero image first, then the teaser image, then the first story image. For
		// example, with neither hero nor teaser image, images[0] is used.
		if (story.getHeroImage() != null && story.getHeroImage().getImage() != null) {
			topImage = story.getHeroImage().getImage();
		} else if (story.getTeaserImage() != null && story.getTeaserImage().getImage() != null) {
			topImage = story.getTeaserImage().getImage();
		} else if (story.getImages() != null && !story.getImages().isEmpty()) {
				topImage = story.getImages().get(0);
		}
		if (topImage != null) {
			// If the chosen image's URL cannot be split, all three hero fields stay null, caption
			// included, even if a lower-priority image could have split.
			UrlParts paramCodec = ParamCodec.splitKey(topImage.getLarge16x9Url());
			if (paramCodec != null) {
				heroImagePrefix = paramCodec.getPrefix();
				heroImageSuffix = paramCodec.getSuffix();
				heroImageCaption = topImage.getCaption();
			}
		}
		
		// Navigation Path
		PrimaryTarget primaryTarget = story.getPrimaryTarget();
		// Only the first section counts. siteUrl is read only when that section has a non-empty
		// navigation path, so otherwise it stays null.
		if (primaryTarget != null && primaryTarget.getSections() != null && primaryTarget.getSections().size() > 0 &&
				!TextUtils.isEmpty(primaryTarget.getSections().get(0).getNavigationPath())) {
			navigationPath = primaryTarget.getSections().get(0).getNavigationPath();
			if (primaryTarget.getSite() != null && !TextUtils.isEmpty(primaryTarget.getSite().getUrl())) {
				siteUrl = primaryTarget.getSite().getUrl();
			}
		}
		
	}

	public int getType() { return type; }
	public String getPath() { return path; }
	public String getHeroImagePrefix() { return heroImagePrefix; }
	public String getHeroImageSuffix() { return heroImageSuffix; }
	public String getHeroImageCaption() { return heroImageCaption; }
	public String getTitle() { return title; }
	public String getByLine() { return byLine; }
	public String getRichText() { return richText; }
	public Date getEffectivePublishDate() { return effectivePublishDate; }
	public String getSiteUrl() { return siteUrl; }
	public List<GalleryItem> getMedia() { return media; };
	public List<Tag> getTags() { return tags; };
	
	public int getMediaSize() {
		if (media == null) return 0;
		else return media.size();
	}
	
	/**
	 * True for the type codes that include a gallery package: 2, 3 and 5.
	 */
	public boolean isGallery() {
		if (type == 2 ||
				type == 3 ||
				type == 5) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Scans the sorted media list and returns the earliest item whose own type is 4, cast to
	 * GalleryVideo. Returns null when there is none or the list is empty.
	 */
	public GalleryVideo getFirstVideo() {
		if (media == null || media.isEmpty()) return null;
		for (GalleryItem item : media) {
			// Gallery item type 4 is a video.
			if (item.getType() == 4) return (GalleryVideo) item; 
		}
		return null;
	}
	
	public String getNavigationPath() { return navigationPath; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must be mirrored exactly by readFromParcel. A null effectivePublishDate is
		// written as Long.MIN_VALUE.
		dest.writeString(getUuid());
		dest.writeInt(type);
		dest.writeString(slug);
		dest.writeString(path);
		dest.writeString(heroImagePrefix);
		dest.writeString(heroImageSuffix);
		dest.writeString(heroImageCaption);
		dest.writeString(title);
		dest.writeString(byLine);
		dest.writeString(richText);
		dest.writeLong(effectivePublishDate != null ? effectivePublishDate.getTime() : Long.MIN_VALUE);
		dest.writeList(media);
		dest.writeString(navigationPath);
		dest.writeString(siteUrl);
		dest.writeList(tags);
	}
	
	private void readFromParcel(Parcel source) {
		setUuid(source.readString());
		type = source.readInt();
		slug = source.readString();
		path = source.readString();
		heroImagePrefix = source.readString();
		heroImageSuffix = source.readString();
		heroImageCaption = source.readString();
		title = source.readString();
		byLine = source.readString();
		richText = source.readString();
		long publishTime = source.readLong();
		effectivePublishDate = publishTime != Long.MIN_VALUE ? new Date(publishTime) : null;
		// Appends into the list created at field initialization. That list is empty here because
		// only the Parcel constructor calls readFromParcel.
		source.readList(media, BaseGalleryItem.class.getClassLoader());
		navigationPath = source.readString();
		siteUrl = source.readString();
		source.readList(tags, Tag.class.getClassLoader());
	}

	/**
	 * Required by Parcelable. Android uses it to rebuild single instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<FacadeStory> CREATOR = new Parcelable.Creator<FacadeStory>() {

		@Override
		public FacadeStory createFromParcel(Parcel source) {
			return new FacadeStory(source);
		}

		@Override
		public FacadeStory[] newArray(int size) {
			return new FacadeStory[size];
		}
	};

}
