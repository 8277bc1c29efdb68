/*
 * Immutable subscription tag made of a numeric id, a name and a dimension string. Equality,
 * hashing and text form all use the three fields, and both strings must be non-null.
 */
package net.telvanor.news.subscriptions;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class SubscriptionTag {
   private final int id;
   private final String name;
   private final String dimension;

   /**
    * The Intrinsics checks throw on a null name or dimension before any field is set, so every
    * constructed tag holds both strings.
    */
   public SubscriptionTag(int id, String name, String dimension) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(dimension, "dimension");
      this.id = id;
      this.name = name;
      this.dimension = dimension;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getDimension() {
      return this.dimension;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SubscriptionTag) {
            SubscriptionTag tag = (SubscriptionTag)other;
            if (this.id == tag.id && Intrinsics.areEqual(this.name, tag.name) && Intrinsics.areEqual(this.dimension, tag.dimension)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Example: id 1 with strings whose hashes are n and d gives (31 + n) * 31 + d, which is 961 +
    * 31n + d. Int overflow wraps around.
    */
   public int hashCode() {
      int idHash = this.id * 31;
      String value = this.name;
      int result = (idHash + (value != null ? value.hashCode() : 0)) * 31;
      value = this.dimension;
      return result + (value != null ? value.hashCode() : 0);
   }

   public String toString() {
      return "SubscriptionTag(id=" + this.id + ", name=" + this.name + ", dimension=" + this.dimension + ")";
   }
}
