/*
 * Wraps a list of FacadeTeaser results so it can cross an Android Parcel. writeToParcel writes the
 * list, and CREATOR rebuilds a model by reading it back into a fresh ArrayList.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsModel implements Parcelable {
    public static final Creator<SearchResultsModel> CREATOR = new Creator<SearchResultsModel>() {
        public SearchResultsModel createFromParcel(Parcel in) {
            return new SearchResultsModel(in);
        }

        public SearchResultsModel[] newArray(int size) {
            return new SearchResultsModel[size];
        }
    };
    private List<FacadeTeaser> teasers;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(teasers);
    }

    private void readFromParcel(Parcel in) {
        in.readList(teasers, FacadeTeaser.class.getClassLoader());
    }

    private SearchResultsModel(Parcel in) {
        // Parcel.readList adds into the list it is given rather than creating one, so the list
        // must exist before readFromParcel runs.
        teasers = new ArrayList<>();
        readFromParcel(in);
    }

    public SearchResultsModel() {
        this.teasers = new ArrayList<>();
    }

    /**
     * Stores the caller's list as is, with no copy and no null check.
     */
    public SearchResultsModel(List<FacadeTeaser> teasers) {
        this.teasers = teasers;
    }

    public List<FacadeTeaser> getTeasers() {
        return teasers;
    }
}
