/*
 * Parcelable row model for the explore list, built from an OldSection or rebuilt from a Parcel. It
 * keeps the section's name, url and link type and derives layoutType, which ExploreCategoryAdapter
 * uses as the row's view type. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them: layoutType, name, url, linkType.
 */
package net.telvanor.news.explore;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.telvanor.news.api.model.OldSection;

public class ExploreCategoryViewModel implements Parcelable {
    public static final String TAG = ExploreCategoryViewModel.class.toString();
    private final String name;
    private final String url;
    private final int linkType;
    private final int layoutType;

    public static final Creator<ExploreCategoryViewModel> CREATOR
            = new Creator<ExploreCategoryViewModel>() {
        @Override
        public ExploreCategoryViewModel createFromParcel(Parcel parcel) {
            return new ExploreCategoryViewModel(parcel);
        }

        @Override
        public ExploreCategoryViewModel[] newArray(int i) {
            return new ExploreCategoryViewModel[i];
        }
    };

    protected ExploreCategoryViewModel(Parcel parcel) {
        this.layoutType = parcel.readInt();
        this.name = parcel.readString();
        this.url = parcel.readString();
        this.linkType = parcel.readInt();
    }

    public ExploreCategoryViewModel(OldSection oldSection) {
        this.name = oldSection.getName();
        this.url = oldSection.getUrl();
        this.linkType = oldSection.getLinkType();

        // View type used by the category adapter.
        if (oldSection.getLayoutType() == 1) {
            layoutType = 0;
        } else if (TextUtils.isEmpty(url)) {
            layoutType = 1;
        } else {
            layoutType = 2;
        }
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getLinkType() {
        return linkType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the reads in the Parcel constructor, or fields are restored into
        // the wrong members.
        parcel.writeInt(layoutType);
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeInt(linkType);
    }
}
