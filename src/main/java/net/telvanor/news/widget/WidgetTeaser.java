package net.telvanor.news.widget;

import android.text.TextUtils;

import com.cellit.cellitnews.ktvl.R;

import config.ParamCodec;

import app.core.TagMatcher;

import java.util.List;

import net.telvanor.news.api.model.FacadeTeaser;

/**
 * Adapter Class to use in WidgetService that handles the numerous
 * conditions that could apply to a given teaser.
 *
 */
public class WidgetTeaser {
    private FacadeTeaser teaser;
    private boolean typeIconEnabled;
    private int typeIconRes;
    private String typeDescription;
    private String status = null;
    private String imageUrl;
    private TagMatcher accessChecker;

    /**
     * Icon, description, status and image URL are derived once, when the teaser is wrapped.
     */
    public WidgetTeaser(FacadeTeaser teaser, String imageDesc, String videoDesc, String defaultRendition, TagMatcher accessChecker) {
        this.teaser = teaser;
        this.typeIconEnabled = true;

        // If it's not a gallery or video, we don't need an imageview description at all
        // But if it is, the description should be set!
        switch (teaser.getStoryType()) {
            case 1:
            case 4:
                typeIconRes = R.drawable.ic_video;
                this.typeDescription = videoDesc;
                break;
            case 2:
            case 3:
            case 5:
                typeIconRes = R.drawable.ic_gallery;
                this.typeDescription = imageDesc;
                break;
            default:
                typeIconRes = 0;
                this.typeDescription = "";
                typeIconEnabled = false;
                break;
        }

        List<String> statuses = teaser.getTeaserStatus();
        // A status is used only when there is exactly one non-empty entry. Two or more statuses
        // show none.
        if (statuses != null && statuses.size() == 1 && !TextUtils.isEmpty(statuses.get(0))) {
            status = statuses.get(0);
        }

        // The URL is built even when a part is empty. Callers check hasNoImage before using it.
        this.imageUrl = ParamCodec.buildKey(teaser.getImagePrefix(), teaser.getImageSuffix(), defaultRendition);
        this.accessChecker = accessChecker;
    }

    public String getTitle() {
        return teaser.getTitle();
    }

    public boolean hasTypeIcon() {
        return typeIconEnabled;
    }

    public int getTypeIconRes() {
        return typeIconRes;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public boolean isSponsored() {
        return teaser.isSponsored();
    }

    public boolean hasStatus() {
        return !TextUtils.isEmpty(status);
    }

    public String getStatus() {
        return status;
    }

    public String getStoryUrl() {
        return teaser.getStoryUrl();
    }

    public boolean hasNoImage() {
        return TextUtils.isEmpty(teaser.getImagePrefix()) || TextUtils.isEmpty(teaser.getImageSuffix());
    }

    public String getImageUrl() {
        return imageUrl;
    }
    
    public String getContentDescription() {
        return teaser.getTitle();
    }

    /**
     * Checks the teaser's tags with the access checker.
     *
     * @return true if the teaser is marked as premium
     */
    public boolean isPremium() {
        // accessChecker must have been injected before this is called, since it is dereferenced
        // without a check.
        return accessChecker.matches(teaser.getTags());
    }
}
