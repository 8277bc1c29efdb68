/*
 * Carries the texts, image and icon ids the player overlays show, and round-trips them through a
 * Parcel. The Parcel constructor and writeToParcel must read and write the same fields in the same
 * order, because each value is read by position rather than by name. Builder fills a fresh model,
 * or a copy of an existing one made by writing it to a Parcel and reading it back. Because build()
 * hands out the builder's own instance, the model keeps changing if setters are called after
 * build().
 */
package com.zaltevio.android.video.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the player's overlays show: the video's title and description, the placeholder image, the
 * texts of the next-video and error overlays and their icons. Parcelable so it travels in the
 * player fragment's arguments and saved state.
 */
public class VideoPlayerOverlayModel implements Parcelable {
    private String imageUrl;
    private String title;
    private String description;
    private String heading;
    private String actionText;
    private String retryText;
    private String errorText;
    private int placeholderResId;
    private int errorIcon;
    /**
     * Stays true for models made by the empty builder; only a parcel can carry false.
     */
    private boolean playerShowError = true;

    private VideoPlayerOverlayModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one but not the other
     * shifts every later value.
     */
    private VideoPlayerOverlayModel(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
        description = in.readString();
        heading = in.readString();
        actionText = in.readString();
        retryText = in.readString();
        errorText = in.readString();
        placeholderResId = in.readInt();
        errorIcon = in.readInt();
        // Any nonzero int counts as true, matching the 1 or 0 written below.
        playerShowError = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(heading);
        dest.writeString(actionText);
        dest.writeString(retryText);
        dest.writeString(errorText);
        dest.writeInt(placeholderResId);
        dest.writeInt(errorIcon);
        // Parcel has no boolean writer used here, so the flag travels as 1 for true and 0 for
        // false.
        dest.writeInt(playerShowError ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this static field to rebuild models and arrays of them when unparceling.
     */
    public static final Creator<VideoPlayerOverlayModel> CREATOR = new Creator<VideoPlayerOverlayModel>() {
        @Override
        public VideoPlayerOverlayModel createFromParcel(Parcel in) {
            return new VideoPlayerOverlayModel(in);
        }

        @Override
        public VideoPlayerOverlayModel[] newArray(int size) {
            return new VideoPlayerOverlayModel[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return heading;
    }

    public String getActionText() {
        return actionText;
    }

    public String getRetryText() {
        return retryText;
    }

    public String getErrorText() {
        return errorText;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorIcon() {
        return errorIcon;
    }

    public boolean getPlayerShowError() {
        return playerShowError;
    }

    /**
     * Like VideoPlayerModel.Builder: build() hands out the builder's one model.
     */
    public static final class Builder {
        /**
         * One model for the builder's whole life; every setter writes straight into it.
         */
        private final VideoPlayerOverlayModel model;

        public Builder() {
            model = new VideoPlayerOverlayModel();
        }

        /**
         * Copies through a Parcel, so later setter calls never touch the caller's model.
         */
        public Builder(VideoPlayerOverlayModel copy) {
            Parcel parcel = Parcel.obtain();
            copy.writeToParcel(parcel, 0);
            // Writing moved the read position to the end; it is rewound so the constructor reads
            // from the first field.
            parcel.setDataPosition(0);
            model = new VideoPlayerOverlayModel(parcel);
            // The new model has already read every value, so the parcel can go back to the pool.
            parcel.recycle();
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            model.description = description;
            return this;
        }

        public Builder setHeading(String heading) {
            model.heading = heading;
            return this;
        }

        public Builder setActionText(String actionText) {
            model.actionText = actionText;
            return this;
        }

        public Builder setRetryText(String retryText) {
            model.retryText = retryText;
            return this;
        }

        public Builder setErrorText(String errorText) {
            model.errorText = errorText;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            model.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setErrorIcon(int errorIcon) {
            model.errorIcon = errorIcon;
            return this;
        }

        /**
         * Returns the same instance on every call; calling a setter afterwards changes the model
         * already handed out.
         */
        public VideoPlayerOverlayModel build() {
            return model;
        }
    }
}
