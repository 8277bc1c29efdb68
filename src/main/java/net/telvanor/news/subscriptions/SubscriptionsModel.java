/*
 * Immutable wrapper around a single int type code, with equality, hash and text form based on it.
 * hashCode returns the type itself, so type 3 hashes to 3.
 */
package net.telvanor.news.subscriptions;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class SubscriptionsModel {
   private final int type;

   public SubscriptionsModel(int type) {
      super();
      this.type = type;
   }

   public final int getType() {
      return this.type;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SubscriptionsModel) {
            SubscriptionsModel model = (SubscriptionsModel)other;
            if (this.type == model.type) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.type;
   }

   public String toString() {
      return "SubscriptionsModel(type=" + this.type + ")";
   }
}
