/*
 * Carries the settings for one video playback (content and ad URLs, title, placeholder image,
 * caption, mute, autoplay and controller options) plus the playback state recorded as it runs:
 * position, whether it was playing when reset, and an error message. Instances are made only
 * through the Builder, which fills one object and hands that same object out from build, or
 * rebuilt from a Parcel through CREATOR. Package-private setters let the player update state after
 * building. writeToParcel and readFromParcel must keep the same field order, because a Parcel is
 * read back by position, not by name.
 */
package com.zaltevio.android.video;

import android.os.Parcel;
import android.os.Parcelable;

import logging.Logger;

public class VideoPlayerModel implements Parcelable, Cloneable {
    /**
     * Log tag used by the Builder, which logs the whole model from build and warns when cloning
     * fails.
     */
    public static final String tag = VideoPlayerModel.class.getSimpleName();

    private String contentVideoUrl;
    private String adTagUrl;
    private String adUnit;
    private String title;
    private String description;
    private String placeholderImageUrl;

    /**
     * These defaults matter for models made with the String constructor; a parceled model has them
     * overwritten by the values read from the Parcel.
     */
    private boolean shouldAutoPlay = true;
    private boolean shouldShowNext;
    private boolean showCaptions;
    private boolean forceShowCaptions;
    private boolean mutedOnStart;
    private boolean adPlayerOnly;
    private boolean showPlaybackControls = true;
    private boolean showVolumeControls = false;
    private boolean showScreenControls = true;
    private boolean showAccessibilityControls = true;
    private boolean hideControllerDuringAds = true;
    private boolean hideControllerOnTouch = true;
    /**
     * The flag below tells an explicit timeout, including 0, apart from never having set one; the
     * Builder sets both together.
     */
    private int controllerTimeoutMs;
    private boolean controllerTimeoutSet = false;
    /**
     * Paired with hasControlBackgroundResourceId so a resource id of 0 can be told apart from no
     * id at all.
     */
    private int controlBackgroundResourceId;
    private boolean hasControlBackgroundResourceId = false;

    private long currentPosition;         // video position

    /** whether the videoPlayer was playing when reset */
    private boolean wasPlayingWhenReset;
    private String errorMessage;

    /**
     * Used only by CREATOR; field initializers run first, then readFromParcel overwrites every
     * parceled field.
     */
    private VideoPlayerModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Used only by Builder; every other field keeps its initializer default.
     */
    private VideoPlayerModel(String contentVideoUrl) {
        this.contentVideoUrl = contentVideoUrl;

    }

    @Override
    public int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the parceled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, then the booleans and ints, then the long position, then the error
        // message; readFromParcel reads in exactly this order, so adding or moving a field needs
        // the same change in both methods.
        dest.writeString(contentVideoUrl);
        dest.writeString(adTagUrl);
        dest.writeString(adUnit);
        dest.writeString(title);
        dest.writeString(placeholderImageUrl);

        // Booleans go out as ints 1 or 0, which readFromParcel turns back with a non-zero test.
        dest.writeInt(shouldAutoPlay ? 1 : 0);
        dest.writeInt(shouldShowNext ? 1 : 0);
        dest.writeInt(showCaptions ? 1 : 0);
        dest.writeInt(forceShowCaptions ? 1 : 0);
        dest.writeInt(mutedOnStart ? 1 : 0);
        dest.writeInt(adPlayerOnly ? 1 : 0);
        dest.writeInt(showPlaybackControls ? 1 : 0);
        dest.writeInt(showVolumeControls ? 1 : 0);
        dest.writeInt(showScreenControls ? 1 : 0);
        dest.writeInt(showAccessibilityControls ? 1 : 0);
        dest.writeInt(hideControllerDuringAds ? 1 : 0);
        dest.writeInt(hideControllerOnTouch ? 1 : 0);
        // The timeout value and its set flag travel separately, so an explicit 0 survives the
        // round trip as set.
        dest.writeInt(controllerTimeoutMs);
        dest.writeInt(controllerTimeoutSet ? 1 : 0);
        dest.writeInt(controlBackgroundResourceId);
        dest.writeInt(hasControlBackgroundResourceId ? 1 : 0);
        dest.writeLong(currentPosition);
        dest.writeInt(wasPlayingWhenReset ? 1 : 0);
        dest.writeString(errorMessage);
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value in sequence, so a type or order
     * mismatch shifts every later field.
     */
    private void readFromParcel(Parcel in) {
        contentVideoUrl = in.readString();
        adTagUrl = in.readString();
        adUnit = in.readString();
        title = in.readString();
        placeholderImageUrl = in.readString();
        // Any non-zero int reads as true, so 1 from writeToParcel gives true and 0 gives false.
        shouldAutoPlay = in.readInt() != 0;
        shouldShowNext = in.readInt() != 0;
        showCaptions = in.readInt() != 0;
        forceShowCaptions = in.readInt() != 0;
        mutedOnStart = in.readInt() != 0;
        adPlayerOnly = in.readInt() != 0;
        showPlaybackControls = in.readInt() != 0;
        showVolumeControls = in.readInt() != 0;
        showScreenControls = in.readInt() != 0;
        showAccessibilityControls = in.readInt() != 0;
        hideControllerDuringAds = in.readInt() != 0;
        hideControllerOnTouch = in.readInt() != 0;
        controllerTimeoutMs = in.readInt();
        controllerTimeoutSet = in.readInt() != 0;
        controlBackgroundResourceId = in.readInt();
        hasControlBackgroundResourceId = in.readInt() != 0;
        // readLong pairs with the writeLong of currentPosition; reading it as an int would
        // misalign the two fields after it.
        currentPosition = in.readLong();
        wasPlayingWhenReset = in.readInt() != 0;
        errorMessage = in.readString();
    }

    // Getters

    public String getContentVideoUrl() {
        return contentVideoUrl;
    }

    String getAdTagUrl() {
        return adTagUrl;
    }

    String getAdUnit() {
        return adUnit;
    }

    public String getTitle() {
        return title;
    }

    String getDescription() {
        return description;
    }

    public String getPlaceholderImageUrl() {
        return placeholderImageUrl;
    }

    boolean getShouldAutoPlay() {
        return shouldAutoPlay;
    }

    boolean getShouldShowNext() {
        return shouldShowNext;
    }

    boolean getShowCaptions() {
        return showCaptions;
    }

    boolean getForceShowCaptions() {
        return forceShowCaptions;
    }

    boolean getMutedOnStart() {
        return mutedOnStart;
    }

    boolean isAdPlayerOnly() {
        return adPlayerOnly;
    }

    boolean getShowPlaybackControls() {
        return showPlaybackControls;
    }

    boolean getShowVolumeControls() {
        return showVolumeControls;
    }

    boolean getShowScreenControls() {
        return showScreenControls;
    }

    boolean getShowAccessibilityControls() {
        return showAccessibilityControls;
    }

    boolean getHideControllerDuringAds() {
        return hideControllerDuringAds;
    }

    boolean getHideControllerOnTouch() {
        return hideControllerOnTouch;
    }

    int getControllerTimeoutMs() {
        return controllerTimeoutMs;
    }

    boolean isControllerTimeoutSet() {
        return controllerTimeoutSet;
    }

    int getControlBackgroundResourceId() {
        return controlBackgroundResourceId;
    }

    boolean hasControlBackgroundResourceId() {
        return hasControlBackgroundResourceId;
    }

    long getCurrentPosition() {
        return currentPosition;
    }

    boolean wasPlayingWhenReset() {
        return wasPlayingWhenReset;
    }

    String getErrorMessage() {
        return errorMessage;
    }

    // Setters

    void setShowCaptions(boolean showCaptions) {
        this.showCaptions = showCaptions;
    }

    void setMutedOnStart(boolean mutedOnStart){
        this.mutedOnStart = mutedOnStart;
    }

    /**
     * Updated as playback moves; the copying Builder resets it to 0.
     */
    void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Stored and parceled, so the value survives the model being rebuilt from a Parcel.
     */
    void setWasPlayingWhenReset(boolean wasPlayingWhenReset) {
        this.wasPlayingWhenReset = wasPlayingWhenReset;
    }

    void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Unlike the Builder setter, this one leaves hasControlBackgroundResourceId unchanged, so a
     * model that never had an id still reports none.
     */
    void setControlBackgroundResourceId(int controlBackgroundResourceId) {
        this.controlBackgroundResourceId = controlBackgroundResourceId;
    }

    /**
     * Rebuilds a model from a Parcel through the private Parcel constructor; newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<VideoPlayerModel> CREATOR = new Parcelable.Creator<VideoPlayerModel>() {
        @Override
        public VideoPlayerModel[] newArray(int size) {
            return new VideoPlayerModel[size];
        }

        @Override
        public VideoPlayerModel createFromParcel(Parcel in) {
            return new VideoPlayerModel(in);
        }
    };

    @Override
    public String toString() {
        // Built on each build call for the debug log, with one labelled line per field; null
        // strings print as null.
        return
            "Content Video Url: "                   + contentVideoUrl           + "\n" +
            "Ad Tag URL: "                          + adTagUrl                  + "\n" +
            "Ad Unit: "                             + adUnit                    + "\n" +
            "Title: "                               + title                     + "\n" +
            "Placeholder Image Url: "               + placeholderImageUrl       + "\n" +
            "Should Auto Play: "                    + shouldAutoPlay            + "\n" +
            "Was Playing When Player Reset: "       + wasPlayingWhenReset       + "\n" +
            "Show Captions If Available: "          + showCaptions              + "\n" +
            "Force Show Captions If Available: "    + forceShowCaptions         + "\n" +
            "Muted On Start: "                      + mutedOnStart              + "\n" +
            "Current Position: "                    + currentPosition           + "\n" +
            "Is Ad Player Only: "                   + adPlayerOnly              + "\n" +
            "Show Playback Controls: "              + showPlaybackControls      + "\n" +
            "Show Volume Controls: "                + showVolumeControls        + "\n" +
            "Show Screen Controls: "                + showScreenControls        + "\n" +
            "Show Accessibility Controls: "         + showAccessibilityControls + "\n" +
            "Hide controller during ads: "          + hideControllerDuringAds   + "\n" +
            "Hide controller on touch: "            + hideControllerOnTouch     + "\n" +
            "Controller timeout in milliseconds: " + controllerTimeoutMs       + "\n" +
            "Set controller timeout: "              + controllerTimeoutSet      + "\n" +
            "Control background resource id: "      + controlBackgroundResourceId      + "\n" +
            "Has provided control background resource id: "      + hasControlBackgroundResourceId      + "\n" +
            "Should Show Next: "                    + shouldShowNext            + "\n" +
            "Current Position: "                    + currentPosition           + "\n" +
            "Was Playing When Player Reset: "       + wasPlayingWhenReset       + "\n" +
            "Error Message: "                       + errorMessage
        ;
    }

    /**
     * Holds one model and mutates it in place; build returns that same instance, so calling a
     * setter after build changes the returned model too.
     */
    public static final class Builder {
        private VideoPlayerModel model;

        public Builder(String contentVideoUrl) {
            // Starts from the field defaults with only the content URL set.
            model = new VideoPlayerModel(contentVideoUrl);
        }

        /**
         * Copies an existing model for a new playback, keeping its settings and state but
         * restarting from position 0.
         */
        public Builder(VideoPlayerModel copy) {
            try {
                // Object.clone copies fields one by one; strings are shared, which is harmless
                // because they are immutable, and every other field is a primitive.
                model = (VideoPlayerModel) copy.clone();
            } catch (CloneNotSupportedException e) {
                Logger.warn(tag, "Couldn't clone class, doing shallow copy.", e);
                // On this path the builder edits the caller's own model, so setters and the
                // position reset below change it too.
                model = copy;
            }

            // Runs on both paths, so a model built from a copy always starts at position 0.
            model.setCurrentPosition(0);
        }

        public Builder setContentVideoUrl(String contentVideoUrl) {
            model.contentVideoUrl = contentVideoUrl;
            return this;
        }

        public Builder setAdTagUrl(String adTagUrl) {
            model.adTagUrl = adTagUrl;
            return this;
        }

        public Builder setAdUnit(String adUnit) {
            model.adUnit = adUnit;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setPlaceholderImageUrl(String placeholderImageUrl) {
            model.placeholderImageUrl = placeholderImageUrl;
            return this;
        }

        public Builder setShouldAutoPlay(boolean shouldAutoPlay) {
            model.shouldAutoPlay = shouldAutoPlay;
            return this;
        }

        public Builder setShouldShowNext(boolean shouldShowNext) {
            model.shouldShowNext = shouldShowNext;
            return this;
        }

        public Builder setShowCaptions(boolean showCaptions) {
            model.showCaptions = showCaptions;
            return this;
        }

        public Builder setForceShowCaptions(boolean forceShowCaptions) {
            model.forceShowCaptions = forceShowCaptions;
            return this;
        }

        public Builder setMutedOnStart(boolean mutedOnStart) {
            model.mutedOnStart = mutedOnStart;
            return this;
        }

        public Builder setAdPlayerOnly(boolean adPlayerOnly) {
            model.adPlayerOnly = adPlayerOnly;
            return this;
        }

        public Builder setShowPlaybackControls(boolean showPlaybackControls) {
            model.showPlaybackControls = showPlaybackControls;
            return this;
        }

        public Builder setShowVolumeControls(boolean showVolumeControls) {
            model.showVolumeControls = showVolumeControls;
            return this;
        }

        public Builder setShowScreenControls(boolean showScreenControls) {
            model.showScreenControls = showScreenControls;
            return this;
        }

        public Builder setShowAccessibilityControls(boolean showAccessibilityControls) {
            model.showAccessibilityControls = showAccessibilityControls;
            return this;
        }

        /**
         * Also marks the id as provided, so even 0 counts as an explicit choice.
         */
        public Builder setControlBackgroundResourceId(int controlBackgroundResourceId) {
            model.controlBackgroundResourceId = controlBackgroundResourceId;
            model.hasControlBackgroundResourceId = true;
            return this;
        }

        public Builder setHideControllerDuringAds(boolean hideControllerDuringAds) {
            model.hideControllerDuringAds = hideControllerDuringAds;
            return this;
        }

        public Builder setHideControllerOnTouch(boolean hideControllerOnTouch) {
            model.hideControllerOnTouch = hideControllerOnTouch;
            return this;
        }

        /**
         * Sets the timeout flag too, so an explicit timeout can be told apart from the default 0.
         */
        public Builder setControllerTimeoutMs(int controllerTimeoutMs) {
            model.controllerTimeoutMs = controllerTimeoutMs;
            model.controllerTimeoutSet = true;
            return this;
        }

        /**
         * Logs the full model at debug level, then returns the builder's own instance rather than
         * a copy.
         */
        public VideoPlayerModel build() {
            Logger.debug(tag, model.toString());
            return model;
        }
    }
}
