/*
 * Value type for a deprecation notice made of a headline, description, action label and action
 * URL. It is read from JSON by a Moshi-generated adapter, passed between components as a
 * Parcelable, and compared by value. equals and hashCode use all four fields. The parcel order is
 * title, message, action text, then URL, for both writing and reading.
 */
package net.telvanor.news.splash;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.util.Objects;

/**
 * Asks Moshi code generation for an adapter; RemoteConfigDeprecationModelJsonAdapter in this
 * package reads and writes the four fields under their JSON names.
 */
@JsonClass(
  generateAdapter = true
)
public final class RemoteConfigDeprecationModel extends RemoteConfigBlockingModel implements Parcelable {

  private final String headline;
  private final String description;
  private final String actionText;
  private final String actionUrl;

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

  public final String getActionUrl() {
    return this.actionUrl;
  }

  public RemoteConfigDeprecationModel(String headline, String description, String actionText, String actionUrl) {
    super();
    this.headline = headline;
    this.description = description;
    this.actionText = actionText;
    this.actionUrl = actionUrl;
  }

  /**
   * A null written to the parcel comes back as "". So a model with a null actionUrl returns from a
   * round trip with actionUrl "", and equals against the original then returns false.
   */
  static String readNonNullString(Parcel p) {
    String str = p.readString();
    if(str == null) {
      str = "";
    }

    return str;
  }

  public RemoteConfigDeprecationModel(Parcel in) {
    this(readNonNullString(in), readNonNullString(in), readNonNullString(in), readNonNullString(in));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getTitle());
    dest.writeString(this.getMessage());
    dest.writeString(this.getActionText());
    // Reads the field directly; it holds the same value getActionUrl returns.
    dest.writeString(this.actionUrl);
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
      if(o instanceof RemoteConfigDeprecationModel) {
        RemoteConfigDeprecationModel model = (RemoteConfigDeprecationModel)o;
        if(Objects.equals(this.getTitle(), model.getTitle()) && Objects.equals(this.getMessage(), model.getMessage())
            && Objects.equals(this.getActionText(), model.getActionText()) && Objects.equals(this.actionUrl, model.actionUrl)) {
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
    // This is the usual 31-multiplier chain, with a null field counting as 0: ((h1*31 + h2)*31 +
    // h3)*31 + h4. If all four fields are null the result is 0.
    int result = (headline != null ? headline.hashCode() : 0) * 31;
    String description = this.getMessage();
    result = (result + (description != null ? description.hashCode() : 0)) * 31;
    String actionText = this.getActionText();
    result = (result + (actionText != null ? actionText.hashCode() : 0)) * 31;
    String actionUrl = this.actionUrl;
    return result + (actionUrl != null ? actionUrl.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "RemoteConfigDeprecationModel(headline=" + this.getTitle() + ", description=" + this.getMessage()
        + ", actionText=" + this.getActionText() + ", actionUrl=" + this.actionUrl + ")";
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

    public RemoteConfigDeprecationModel fromParcel(Parcel in) {
      return new RemoteConfigDeprecationModel(in);
    }

    public RemoteConfigDeprecationModel[] arrayOf(int size) {
      return new RemoteConfigDeprecationModel[size];
    }
  }
}
