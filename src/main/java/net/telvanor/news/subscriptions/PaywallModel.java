/*
 * Holds the text and account path for a paywall prompt as five nullable strings, and lets that
 * value travel through Android Parcels and Moshi JSON. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. The nested Creator,
 * exposed as CREATOR, lets the platform rebuild single instances and arrays. equals, hashCode and
 * toString each cover all five fields, so two prompts with identical text compare equal.
 */
package net.telvanor.news.subscriptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.story.StoryTeaserTag;

@JsonClass(
   generateAdapter = true
)
public final class PaywallModel implements Parcelable, StoryTeaserTag {
   private final String headline;
   private final String description;
   private final String negativeButtonText;
   private final String positiveButtonText;
   private final String accountUrlPath;
   /**
    * Android finds this public static field by name when unparceling. The null marker argument
    * only selects the public Creator constructor, which forwards to the private one.
    */
   public static final PaywallModel.Creator CREATOR = new PaywallModel.Creator((DefaultConstructorMarker)null);

   /**
    * There are no null checks here, so any field may be null, and both the Parcel path and the
    * JSON path depend on that.
    */
   public PaywallModel(String headline, String description, String negativeButtonText, String positiveButtonText, String accountUrlPath) {
      super();
      this.headline = headline;
      this.description = description;
      this.negativeButtonText = negativeButtonText;
      this.positiveButtonText = positiveButtonText;
      this.accountUrlPath = accountUrlPath;
   }

   public final String getHeadline() {
      return this.headline;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getNegativeButtonText() {
      return this.negativeButtonText;
   }

   public final String getPositiveButtonText() {
      return this.positiveButtonText;
   }

   public final String getAccountUrlPath() {
      return this.accountUrlPath;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * The write order is the whole format: headline, description, negative text, positive text,
    * then account path. Adding or reordering a field means changing the Parcel constructor the
    * same way; otherwise values land in the wrong fields.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.headline);
      parcel.writeString(this.description);
      parcel.writeString(this.negativeButtonText);
      parcel.writeString(this.positiveButtonText);
      parcel.writeString(this.accountUrlPath);
   }

   /**
    * Java evaluates the five readString calls left to right, so they consume the values in exactly
    * the order writeToParcel wrote them.
    */
   public PaywallModel(Parcel parcel) {
      this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PaywallModel) {
            PaywallModel model = (PaywallModel)other;
            if (Intrinsics.areEqual(this.headline, model.headline) && Intrinsics.areEqual(this.description, model.description) && Intrinsics.areEqual(this.negativeButtonText, model.negativeButtonText) && Intrinsics.areEqual(this.positiveButtonText, model.positiveButtonText) && Intrinsics.areEqual(this.accountUrlPath, model.accountUrlPath)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Each field adds its hash, or 0 when null, and the running total is multiplied by 31 before
    * the next field, so field order matters. With all five fields null the result is 0.
    */
   public int hashCode() {
      String value = this.headline;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.description;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.negativeButtonText;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.positiveButtonText;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.accountUrlPath;
      return result + (value != null ? value.hashCode() : 0);
   }

   public String toString() {
      return "PaywallModel(headline=" + this.headline + ", description=" + this.description + ", negativeButtonText=" + this.negativeButtonText + ", positiveButtonText=" + this.positiveButtonText + ", accountUrlPath=" + this.accountUrlPath + ")";
   }

   /**
    * Bridges the untyped Parcelable.Creator methods to typed ones: createFromParcel calls
    * parseParcel, and newArray calls createArray.
    */
   public static final class Creator implements android.os.Parcelable.Creator {
      private Creator() {
      }

      public PaywallModel parseParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new PaywallModel(parcel);
      }

      /**
       * Returns an array of size null slots for the platform to fill.
       */
      public PaywallModel[] createArray(int size) {
         return new PaywallModel[size];
      }

      public Object createFromParcel(Parcel parcel) {
         return this.parseParcel(parcel);
      }

      public Object[] newArray(int size) {
         return (Object[])this.createArray(size);
      }

      public Creator(DefaultConstructorMarker marker) {
         this();
      }
   }
}
