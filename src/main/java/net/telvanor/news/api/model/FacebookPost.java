/*
 * Holds one post as Moshi decodes it from a JSON object, and carries it between Android components
 * as a Parcelable. The @Json annotations map snake_case keys such as created_time and full_picture
 * onto the fields, and the author object under the from key becomes a nested FacebookUser.
 * writeToParcel and readFromParcel must list the fields in the same order, because a Parcel is
 * read back by position, not by name. CREATOR rebuilds a post by calling the private Parcel
 * constructor.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class FacebookPost implements Parcelable {

    private String type;

    private String id;

    @Json(name = "object_id")
    private String objectId;

    private String pagePostId;

    @Json(name = "full_picture")
    private String fullPicture;

    @Json(name = "created_time")
    private String createdDate;

    private String message;

    private String picture;

    private String link;

    @Json(name = "permalink_url")
    private String permalinkUrl;

    @Json(name = "from")
    private FacebookUser user;

    /**
     * Called only from CREATOR; fills every field from the Parcel in the order writeToParcel wrote
     * them.
     */
    private FacebookPost(Parcel in) {
        super();
        readFromParcel(in);
    }

    public FacebookPost() {
        super();
    }

    public static final Creator<FacebookPost> CREATOR = new Creator<FacebookPost>() {
        public FacebookPost createFromParcel(Parcel source) {
            return new FacebookPost(source);
        }

        public FacebookPost[] newArray(int size) {
            return new FacebookPost[size];
        }
    };

    /**
     * The author goes last, through writeParcelable, which records its class, so readFromParcel
     * needs FacebookUser's class loader to rebuild it; a null user is written as null and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(pagePostId);
        dest.writeString(createdDate);
        dest.writeString(message);
        dest.writeString(picture);
        dest.writeString(fullPicture);
        dest.writeString(link);
        dest.writeString(permalinkUrl);
        dest.writeString(objectId);
        dest.writeParcelable(user, flags);
    }

    /**
     * Each read takes the next value in the Parcel, so reordering any line here without the same
     * change in writeToParcel shifts every later string into the wrong field.
     */
    private void readFromParcel(Parcel in) {
        type = in.readString();
        id = in.readString();
        pagePostId = in.readString();
        createdDate = in.readString();
        message = in.readString();
        picture = in.readString();
        fullPicture = in.readString();
        link = in.readString();
        permalinkUrl = in.readString();
        objectId = in.readString();
        user = in.readParcelable(FacebookUser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getPicture() {
        return picture;
    }

    public String getFullPicture() {
        return fullPicture;
    }

    public String getLink() {
        return link;
    }

    public String getPermalinkUrl() {
        return permalinkUrl;
    }

    public FacebookUser getUser() {
        return user;
    }
}
