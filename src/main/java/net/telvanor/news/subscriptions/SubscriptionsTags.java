/*
 * Pairs two lists of SubscriptionTag, one of excluded tags and one of included tags, and both must
 * be non-null. Equality, hashing and text form cover both lists.
 */
package net.telvanor.news.subscriptions;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(
   generateAdapter = true
)
public final class SubscriptionsTags {
   private final List<SubscriptionTag> excludedTags;
   private final List<SubscriptionTag> includedTags;

   /**
    * Both lists must be non-null, but an empty list is accepted.
    */
   public SubscriptionsTags(List<SubscriptionTag> excludedTags, List<SubscriptionTag> includedTags) {
      super();
      Intrinsics.checkNotNullParameter(excludedTags, "excludedTags");
      Intrinsics.checkNotNullParameter(includedTags, "includedTags");
      this.excludedTags = excludedTags;
      this.includedTags = includedTags;
   }

   public final List<SubscriptionTag> getExcludedTags() {
      return this.excludedTags;
   }

   public final List<SubscriptionTag> getIncludedTags() {
      return this.includedTags;
   }

   /**
    * List equality compares element by element in order, so the same tags in a different order are
    * not equal.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SubscriptionsTags) {
            SubscriptionsTags tags = (SubscriptionsTags)other;
            if (Intrinsics.areEqual(this.excludedTags, tags.excludedTags) && Intrinsics.areEqual(this.includedTags, tags.includedTags)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Example: lists with hashes e and i give e * 31 + i. An empty list hashes to 1, so two empty
    * lists give 32.
    */
   public int hashCode() {
      List<SubscriptionTag> value = this.excludedTags;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.includedTags;
      return result + (value != null ? value.hashCode() : 0);
   }

   public String toString() {
      return "SubscriptionsTags(excludedTags=" + this.excludedTags + ", includedTags=" + this.includedTags + ")";
   }
}
