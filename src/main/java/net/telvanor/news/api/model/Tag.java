/*
 * Parcelable value type holding three nullable strings: uuid, name and dimension. @JsonClass pairs
 * it with a generated Moshi adapter. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and Android uses the static CREATOR to rebuild instances from a
 * Parcel. Equality and hashing go by all three fields.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Tag implements Parcelable {

	public static final CREATOR CREATOR = new CREATOR(null);
	private final String uuid;
	private final String name;
	private final String dimension;

	/**
	 * No null checks, so any field may be null; equals, hashCode, toString and the parcel methods
	 * all accept that.
	 */
	public Tag(String uuid, String name, String dimension) {
		this.uuid = uuid;
		this.name = name;
		this.dimension = dimension;
	}

	public final String getUuid() {
		return this.uuid;
	}

	public final String getName() {
		return this.name;
	}

	public final String getDimension() {
		return this.dimension;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof Tag) {
			Tag tag = (Tag) obj;
			if (Intrinsics.areEqual(this.uuid, tag.uuid) && Intrinsics.areEqual(this.name,
					tag.name)
					&& Intrinsics.areEqual(this.dimension, tag.dimension)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		String uuid = this.uuid;
		int dimensionHash = 0;
		int uuidPart = (uuid != null ? uuid.hashCode() : 0) * 31;
		String name = this.name;
		int namePart = (uuidPart + (name != null ? name.hashCode() : 0)) * 31;
		String dimension = this.dimension;
		if (dimension != null) {
			dimensionHash = dimension.hashCode();
		}
		return namePart + dimensionHash;
	}

	@Override
	public String toString() {
		return "Tag(uuid=" + this.uuid + ", name=" + this.name + ", dimension=" + this.dimension + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// The write order uuid, name, dimension must match the read order in Tag(Parcel).
		String uuid = this.uuid;
		parcel.writeString(uuid);
		String name = this.name;
		parcel.writeString(name);
		String dimension = this.dimension;
		parcel.writeString(dimension);
	}

	public Tag(Parcel parcel) {
		// Java evaluates arguments left to right, so the three reads come back in the order uuid,
		// name, dimension that writeToParcel used.
		this(parcel.readString(), parcel.readString(), parcel.readString());
		Intrinsics.checkNotNullParameter(parcel, "parcel");
	}

	public static final class CREATOR implements Parcelable.Creator<Tag> {

		private CREATOR() {
		}

		public CREATOR(DefaultConstructorMarker constructorMarker) {
			this();
		}

		@Override
		public Tag createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new Tag(parcel);
		}

		@Override
		public Tag[] newArray(int size) {
			// Returns an array of nulls for the platform to fill.
			return new Tag[size];
		}
	}
}
