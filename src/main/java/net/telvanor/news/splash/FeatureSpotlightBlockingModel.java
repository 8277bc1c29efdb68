/*
 * Holds a headline, description, action label and icon resource id, exposes them through the
 * BlockingModel getters, and carries them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree on one field order: title, message, action
 * text, then the icon int.
 */
package net.telvanor.news.splash;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureSpotlightBlockingModel implements Parcelable, BlockingModel {

  private final String headline;
  private final String description;
  private final String actionText;
  private final int iconRes;

  @Override
  public String getTitle() {
    return this.headline;
  }

  @Override
  public String getMessage() {
    return this.description;
  }

  @Override
  public String getActionText() {
    return this.actionText;
  }

  public final int getIconRes() {
    return this.iconRes;
  }

  public FeatureSpotlightBlockingModel(String headline, String description, String actionText, int iconRes) {
    super();
    this.headline = headline;
    this.description = description;
    this.actionText = actionText;
    this.iconRes = iconRes;
  }

  /**
   * Parcel.readString gives back null for a null that was written, and this turns it into an empty
   * string. A model built with a null title therefore returns "" from getTitle after a parcel
   * round trip.
   */
  static String readNonNullString(Parcel p) {
    String str = p.readString();
    if(str == null) {
      str = "";
    }

    return str;
  }

  public FeatureSpotlightBlockingModel(Parcel in) {
    // Java evaluates the arguments left to right, so the three string reads and the int read
    // happen in the same order that writeToParcel writes them.
    this(readNonNullString(in), readNonNullString(in), readNonNullString(in), in.readInt());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getTitle());
    dest.writeString(this.getMessage());
    dest.writeString(this.getActionText());
    dest.writeInt(this.getIconRes());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The Parcelable mechanism looks up this static CREATOR field to rebuild instances, so it must
   * keep this name and stay public.
   */
  public static final Creator CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator {

    private Creator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
      return this.fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
      return this.arrayOf(size);
    }

    public FeatureSpotlightBlockingModel fromParcel(Parcel in) {
      return new FeatureSpotlightBlockingModel(in);
    }

    public FeatureSpotlightBlockingModel[] arrayOf(int size) {
      return new FeatureSpotlightBlockingModel[size];
    }
  }
}
