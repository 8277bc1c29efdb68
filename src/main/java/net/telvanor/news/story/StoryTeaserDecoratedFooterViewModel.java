/*
 * Parcelable pair of an optional teaser view model and an int status that describes the next-story
 * footer. The activity saves it in instance state and passes it to the fragment. writeToParcel and
 * readFromParcel must keep the same field order: teaser first, then status.
 */
package net.telvanor.news.story;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps a StoryTeaserViewModel together with a status code for the next-story footer.
 */

public class StoryTeaserDecoratedFooterViewModel implements Parcelable {

	private StoryTeaserViewModel teaser;
	/**
	 * The activity sets values from 1 to 4. getStatus returns the value unchanged.
	 */
	private int status;

	public StoryTeaserDecoratedFooterViewModel(StoryTeaserViewModel teaser, int status) {
		this.teaser = teaser;
		this.status = status;
	}

	private StoryTeaserDecoratedFooterViewModel(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The activity often passes a null teaser. writeParcelable records the null, and
		// readParcelable returns null for it.
		dest.writeParcelable(teaser, 0);
		dest.writeInt(status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private void readFromParcel(Parcel in) {
		// Uses StoryTeaserViewModel's class loader so the nested Parcelable can be rebuilt.
		this.teaser = in.readParcelable(StoryTeaserViewModel.class.getClassLoader());
		this.status = in.readInt();
	}

	/**
	 * Android uses this creator to rebuild the object from a Parcel, for example through
	 * getParcelable and readParcelable.
	 */
	public static final Creator<StoryTeaserDecoratedFooterViewModel> CREATOR = new Creator<StoryTeaserDecoratedFooterViewModel>() {
		@Override
		public StoryTeaserDecoratedFooterViewModel createFromParcel(Parcel source) {
			return new StoryTeaserDecoratedFooterViewModel(source);
		}
		@Override
		public StoryTeaserDecoratedFooterViewModel[] newArray(int size) {
			return new StoryTeaserDecoratedFooterViewModel[size];
		}
	};

	public StoryTeaserViewModel getTeaser() {
		return teaser;
	}

	public int getStatus() {
		return status;
	}
}
