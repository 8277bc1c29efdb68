/*
 * Value type for an upgrade notice made of a headline, description and action label, with no URL.
 * It is read from JSON by a Moshi-generated adapter, passed as a Parcelable, and compared by value
 * over all three fields. Parceling writes and reads title, message, then action text.
 */
package net.telvanor.news.splash;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.util.Objects;

@JsonClass(
  generateAdapter = true
)
public final class RemoteConfigUpgradeModel extends RemoteConfigBlockingModel implements Parcelable {

  private final String headline;
  private final String description;
  private final String actionText;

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

  public RemoteConfigUpgradeModel(String headline, String description, String actionText) {
    super();
    this.headline = headline;
    this.description = description;
    this.actionText = actionText;
  }

  /**
   * A null written to the parcel comes back as "". A model with a null headline therefore returns
   * with headline "" and no longer equals the original.
   */
  static String readNonNullString(Parcel p) {
    String str = p.readString();
    if(str == null) {
      str = "";
    }

    return str;
  }

  public RemoteConfigUpgradeModel(Parcel in) {
    // Java evaluates the arguments left to right, which matches the write order in writeToParcel.
    this(readNonNullString(in), readNonNullString(in), readNonNullString(in));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getTitle());
    dest.writeString(this.getMessage());
    dest.writeString(this.getActionText());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Identical references return true at once. Because the class is final, the instanceof check
    // admits only this exact type.
    if(this != o) {
      if(o instanceof RemoteConfigUpgradeModel) {
        RemoteConfigUpgradeModel model = (RemoteConfigUpgradeModel)o;
        if(Objects.equals(this.getTitle(), model.getTitle()) && Objects.equals(this.getMessage(), model.getMessage())
            && Objects.equals(this.getActionText(), model.getActionText())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String headline = this.getTitle();
    // This is the 31-multiplier chain (h1*31 + h2)*31 + h3, with a null field counting as 0. If
    // all three fields are null the result is 0.
    int result = (headline != null ? headline.hashCode() : 0) * 31;
    String description = this.getMessage();
    result = (result + (description != null ? description.hashCode() : 0)) * 31;
    String actionText = this.getActionText();
    return result + (actionText != null ? actionText.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "RemoteConfigUpgradeModel(headline=" + this.getTitle() + ", description=" + this.getMessage()
        + ", actionText=" + this.getActionText() + ")";
  }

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

    public RemoteConfigUpgradeModel fromParcel(Parcel in) {
      return new RemoteConfigUpgradeModel(in);
    }

    public RemoteConfigUpgradeModel[] arrayOf(int size) {
      return new RemoteConfigUpgradeModel[size];
    }
  }
}
