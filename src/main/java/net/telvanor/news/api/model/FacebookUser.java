/*
 * Carries a post author's name, id, verification flag and profile link, decoded by Moshi
 * (is_verified maps onto isVerified) and passed through Parcels by CREATOR.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class FacebookUser implements Parcelable {

    private String name;

    private String id;

    @Json(name = "is_verified")
    private boolean isVerified;

    private String link;

    private FacebookUser(Parcel in) {
        super();
        readFromParcel(in);
    }

    public FacebookUser() {
        super();
    }

    public static final Creator<FacebookUser> CREATOR = new Creator<FacebookUser>() {
        public FacebookUser createFromParcel(Parcel source) {
            return new FacebookUser(source);
        }

        public FacebookUser[] newArray(int size) {
            return new FacebookUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        // The boolean travels as an int, 1 for true and 0 for false.
        dest.writeInt(isVerified ? 1 : 0);
        dest.writeString(link);
    }

    /**
     * Reads in the same order writeToParcel writes, and any positive int reads back as true.
     */
    private void readFromParcel(Parcel in) {
        name = in.readString();
        id = in.readString();
        isVerified = in.readInt() > 0;
        link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
