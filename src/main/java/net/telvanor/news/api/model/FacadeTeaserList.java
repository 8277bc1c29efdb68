/*
 * Holds a named, ordered list of FacadeTeaser items with index-based add, get and remove, and the
 * add methods recreate the list if it is null. As a Parcelable, it writes and reads the uuid, name
 * and teasers in that order, restoring teasers through FacadeTeaser's class loader.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FacadeTeaserList extends BaseModel implements Parcelable {

	private String name;
	private List<FacadeTeaser> teasers = new ArrayList<FacadeTeaser>();
	
	// Private Parcel Constructor
	private FacadeTeaserList(Parcel source) {
		readFromParcel(source);
	}
	
	// Default Constructor
	public FacadeTeaserList() { }
	
	// Constructor that takes the name of the list.
	public FacadeTeaserList(String name) {
		this.name = name;
	}
	
	public String getName() { return name; };
	public List<FacadeTeaser> getTeasers() { return teasers; };
	
	/**
	 * Positions at or past the end return null instead of throwing; only that upper bound is
	 * checked.
	 */
	public FacadeTeaser getTeaser(int pos) {
		if (teasers == null || pos >= teasers.size()) return null;
		return teasers.get(pos);
	}
	
	public void addTeaser(FacadeTeaser story) {
		if (teasers == null) {
			teasers = new ArrayList<FacadeTeaser>();
		}
		teasers.add(story);
	}

	/**
	 * Inserts at position and shifts later teasers right. List.add throws if position is below 0
	 * or above the current size.
	 */
	public void addTeaser(int position, FacadeTeaser story) {
		if (teasers == null) {
			teasers = new ArrayList<FacadeTeaser>();
		}
		teasers.add(position, story);
	}
	
	/**
	 * Out-of-range positions are ignored without any error.
	 */
	public void removeTeaser(int pos) {
		if (teasers != null && pos >= 0 && pos < teasers.size()) {
			teasers.remove(pos);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getUuid());
		dest.writeString(name);
		dest.writeList(teasers);
	}
	
	private void readFromParcel(Parcel source) {
		setUuid(source.readString());
		name = source.readString();
		// Appends into the list created at field initialization, which is empty here because only
		// the Parcel constructor calls this.
		source.readList(teasers, FacadeTeaser.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<FacadeTeaserList> CREATOR = new Parcelable.Creator<FacadeTeaserList>() {

		@Override
		public FacadeTeaserList createFromParcel(Parcel source) {
			return new FacadeTeaserList(source);
		}

		@Override
		public FacadeTeaserList[] newArray(int size) {
			return new FacadeTeaserList[size];
		}
	};

}
