/*
 * Immutable value type holding five non-null strings: mode, publisher, pageType, placement and
 * targetType. @JsonClass pairs it with a generated Moshi adapter that uses the field names as JSON
 * keys. Equality, hashing and printing all go by the five field values.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TaboolaModel {

	private final String mode;
	private final String publisher;
	private final String pageType;
	private final String placement;
	private final String targetType;

	public TaboolaModel(String mode, String publisher, String pageType, String placement, String targetType) {
		// Any null argument makes the Kotlin check throw, so every instance holds five non-null
		// strings.
		Intrinsics.checkNotNullParameter(mode, "mode");
		Intrinsics.checkNotNullParameter(publisher, "publisher");
		Intrinsics.checkNotNullParameter(pageType, "pageType");
		Intrinsics.checkNotNullParameter(placement, "placement");
		Intrinsics.checkNotNullParameter(targetType, "targetType");
		this.mode = mode;
		this.publisher = publisher;
		this.pageType = pageType;
		this.placement = placement;
		this.targetType = targetType;
	}

	public final String getMode() {
		return mode;
	}

	public final String getPublisher() {
		return publisher;
	}

	public final String getPageType() {
		return pageType;
	}

	public final String getPlacement() {
		return placement;
	}

	public final String getTargetType() {
		return targetType;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Anything that is not this type, including null, falls through to false.
		if (obj instanceof TaboolaModel) {
			TaboolaModel taboolaModel = (TaboolaModel) obj;
			if (Intrinsics.areEqual(this.mode, taboolaModel.mode)
					&& Intrinsics.areEqual(this.publisher, taboolaModel.publisher)
					&& Intrinsics.areEqual(this.pageType, taboolaModel.pageType)
					&& Intrinsics.areEqual(this.placement, taboolaModel.placement)
					&& Intrinsics.areEqual(this.targetType, taboolaModel.targetType)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		String mode = this.mode;
		int targetTypeHash = 0;
		// Computes (((h(mode) * 31 + h(publisher)) * 31 + h(pageType)) * 31 + h(placement)) * 31 +
		// h(targetType), with int overflow wrapping, so equal models hash alike; the null branches
		// can only give 0 if a field were null.
		int modePart = (mode != null ? mode.hashCode() : 0) * 31;
		String publisher = this.publisher;
		int publisherPart = (modePart + (publisher != null ? publisher.hashCode() : 0)) * 31;
		String pageType = this.pageType;
		int pageTypePart = (publisherPart + (pageType != null ? pageType.hashCode() : 0)) * 31;
		String placement = this.placement;
		int placementPart = (pageTypePart + (placement != null ? placement.hashCode() : 0)) * 31;
		String targetType = this.targetType;
		if (targetType != null) {
			targetTypeHash = targetType.hashCode();
		}
		return placementPart + targetTypeHash;
	}

	@Override
	public String toString() {
		return "TaboolaModel(mode=" + this.mode + ", publisher=" + this.publisher + ", pageType="
				+ this.pageType + ", placement=" + this.placement + ", targetType=" + this.targetType + ")";
	}
}
