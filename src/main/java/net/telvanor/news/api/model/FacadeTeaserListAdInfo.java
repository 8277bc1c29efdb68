/*
 * Carries two ad unit id strings, both fixed by the public constructor and exposed through
 * getters. Parcelling writes and reads them in the same order, dfp first, so swapping either side
 * would exchange the two values.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the ad unit ids for a list or section of a list.
 */
public class FacadeTeaserListAdInfo implements Parcelable {
	
	private String dfpAdUnit;
	private String geminiAdUnit;
	
	private FacadeTeaserListAdInfo(Parcel source) {
		readFromParcel(source);
	}
	
	/**
	 * No checks are made, so null values pass through the Parcel and come back as null.
	 */
	public FacadeTeaserListAdInfo(String dfpAdUnit, String geminiAdUnit) {
		this.dfpAdUnit = dfpAdUnit;
		this.geminiAdUnit = geminiAdUnit;
	}
	
	public String getDfpAdUnit() { return dfpAdUnit; }
	public String getGeminiAdUnit() { return geminiAdUnit; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dfpAdUnit);
		dest.writeString(geminiAdUnit);
	}
	
	private void readFromParcel(Parcel source) {
		dfpAdUnit = source.readString();
		geminiAdUnit = source.readString();
	}

	public static final Parcelable.Creator<FacadeTeaserListAdInfo> CREATOR = new Parcelable.Creator<FacadeTeaserListAdInfo>() {

		@Override
		public FacadeTeaserListAdInfo createFromParcel(Parcel source) {
			return new FacadeTeaserListAdInfo(source);
		}

		@Override
		public FacadeTeaserListAdInfo[] newArray(int size) {
			return new FacadeTeaserListAdInfo[size];
		}
	};
	
}
