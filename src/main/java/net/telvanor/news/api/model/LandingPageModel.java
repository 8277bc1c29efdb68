/*
 * Describes one landing page: its path, teaser list size, ad unit ids, an Ads object, its teaser
 * lists and a video status, and carries it between components as a Parcelable. Each constructor
 * calls init first, so teaserLists is a fresh empty list before any other field is touched.
 * setTeaserLists fills that same list rather than replacing it. writeToParcel and readFromParcel
 * use one field order, which must stay in step.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LandingPageModel implements Parcelable {
    private String path;
    private int teaserListSize;
    private String dfpAdUnit;
    private String geminiAdUnit;
    private Ads ads;
    protected List<FacadeTeaserList> teaserLists;
    private VideoStatus videoStatus;

    public LandingPageModel() {
        super();
        init();
    }

    protected LandingPageModel(Parcel in) {
        super();
        init();
        readFromParcel(in);
    }

    public LandingPageModel(String path, int teaserListSize, String dfpAdUnit, String geminiAdUnit, Ads ads) {
        super();
        init();
        this.path = path;
        this.teaserListSize = teaserListSize;
        this.dfpAdUnit = dfpAdUnit;
        this.geminiAdUnit = geminiAdUnit;
        this.ads = ads;
    }

    /**
     * Protected, so a subclass can change how the list is made. readFromParcel and setTeaserLists
     * both expect the list to exist once init has run.
     */
    protected void init() {
        teaserLists = new ArrayList<>();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTeaserListSize() {
        return teaserListSize;
    }

    public void setTeaserListSize(int teaserListSize) {
        this.teaserListSize = teaserListSize;
    }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    public void setDfpAdUnit(String dfpAdUnit) {
        this.dfpAdUnit = dfpAdUnit;
    }

    public String getGeminiAdUnit() {
        return geminiAdUnit;
    }

    public void setGeminiAdUnit(String geminiAdUnit) {
        this.geminiAdUnit = geminiAdUnit;
    }

    public List<FacadeTeaserList> getTeaserLists() {
        return teaserLists;
    }

    public Ads getAds() {
        return ads;
    }

    /**
     * Copies the given items into the list this object already owns, so later changes to the
     * caller's list are not seen here. A null argument, or an empty one, leaves teaserLists empty,
     * never null. A list obtained earlier from getTeaserLists is the same object and sees the new
     * contents.
     */
    public void setTeaserLists(List<FacadeTeaserList> teaserLists) {
        this.teaserLists.clear();
        if (teaserLists != null) {
            this.teaserLists.addAll(teaserLists);
        }
    }

    /**
     * True only when the list holds at least one teaser list.
     */
    public boolean hasTeaserLists() {
        return (teaserLists != null && teaserLists.size() > 0);
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * teaserLists goes through writeList, which is why readFromParcel needs FacadeTeaserList's
     * class loader; videoStatus is written last and must be read last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(teaserListSize);
        dest.writeString(dfpAdUnit);
        dest.writeString(geminiAdUnit);
        dest.writeParcelable(ads, flags);
        dest.writeList(teaserLists);
        dest.writeParcelable(videoStatus, 0);
    }

    /**
     * Runs after init, so readList adds into an empty list and ends up holding exactly the items
     * that were written.
     */
    private void readFromParcel(Parcel in) {
        path = in.readString();
        teaserListSize = in.readInt();
        dfpAdUnit = in.readString();
        geminiAdUnit = in.readString();
        ads = in.readParcelable(Ads.class.getClassLoader());
        in.readList(teaserLists, FacadeTeaserList.class.getClassLoader());
        videoStatus = in.readParcelable(VideoStatus.class.getClassLoader());
    }

    public static final Creator<LandingPageModel> CREATOR = new Creator<LandingPageModel>() {
        public LandingPageModel createFromParcel(Parcel source) {
            return new LandingPageModel(source);
        }

        public LandingPageModel[] newArray(int size) {
            return new LandingPageModel[size];
        }
    };
}
