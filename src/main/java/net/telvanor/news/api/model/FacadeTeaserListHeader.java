/*
 * Represents a named section header row in a teaser list. It reports list item type 2, which lets
 * it sit among teasers that report 0 or 1. Its only state, the name, is the single value written
 * to and read from a Parcel.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FacadeTeaserListHeader implements Parcelable, FacadeTeaserListItemType {

	private String name;
	
	public FacadeTeaserListHeader() { }
	
	public FacadeTeaserListHeader(String name) {
		this.name = name;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

	private void readFromParcel(Parcel source) {
		name = source.readString();
	}
	
	/**
	 * Used by CREATOR to restore the name written by writeToParcel.
	 */
	private FacadeTeaserListHeader(Parcel source) {
		readFromParcel(source);
	}
	
	public String getName() { return name; }
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	// List item type 2 is a header.
	@Override
	public int getListItemType() {
		return 2;
	}
	
	public static final Parcelable.Creator<FacadeTeaserListHeader> CREATOR = new Parcelable.Creator<FacadeTeaserListHeader>() {

		@Override
		public FacadeTeaserListHeader createFromParcel(Parcel source) {
			return new FacadeTeaserListHeader(source);
		}

		@Override
		public FacadeTeaserListHeader[] newArray(int size) {
			return new FacadeTeaserListHeader[size];
		}
	};
}
