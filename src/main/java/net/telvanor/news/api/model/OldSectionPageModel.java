/*
 * Extends the landing page model with a domain, a section title and an extra "more teasers" list,
 * and can be built from an OldSection or restored from a Parcel. Teasers arrive in the inherited
 * teaser lists and through appendMoreTeasers, and getTotalNumberOfTeasers and clearTeasers act on
 * both sources together. Parcel writing and reading handle superclass state first, then the three
 * local fields.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OldSectionPageModel extends LandingPageModel implements Parcelable {

    public static final Creator<OldSectionPageModel> CREATOR = new Creator<OldSectionPageModel>() {
        @Override
        public OldSectionPageModel createFromParcel(Parcel in) {
            return new OldSectionPageModel(in);
        }

        @Override
        public OldSectionPageModel[] newArray(int size) {
            return new OldSectionPageModel[size];
        }
    };

    private String domain;
    private List<FacadeTeaser> moreTeasers;
    private String sectionTitle;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (superclass, domain, moreTeasers, sectionTitle) must match readFromParcel
     * exactly, because a Parcel is read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(domain);
        dest.writeList(moreTeasers);
        dest.writeString(sectionTitle);
    }

    private void readFromParcel(Parcel in) {
        domain = in.readString();
        // readList adds into the existing list, so moreTeasers must already be non-null here; this
        // class assigns it only in init().
        in.readList(moreTeasers, FacadeTeaser.class.getClassLoader());
        sectionTitle = in.readString();
    }

    private OldSectionPageModel(Parcel in) {
        super(in);
        readFromParcel(in);
    }

    public OldSectionPageModel() {

    }

    /**
     * Copies the name, URL, ad units and teaser list size from the section; its ads, link type,
     * layout type and child sections are not carried over.
     */
    public OldSectionPageModel(OldSection section, String domain) {
        setTitle(section.getName());
        setPath(section.getUrl());
        setDfpAdUnit(section.getDfpAdUnit());
        setGeminiAdUnit(section.getGeminiAdUnitAndroid());
        setDomain(domain);
        setTeaserListSize(section.getTeaserListSize());
    }

    @Override
    protected void init() {
        super.init();
        moreTeasers = new ArrayList<>();
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setTitle(String title) {
        sectionTitle = title;
    }

    public String getTitle() {
        return sectionTitle;
    }

    public void appendMoreTeasers(List<FacadeTeaser> teasers) {
        moreTeasers.addAll(teasers);
    }

    public List<FacadeTeaser> getMoreTeasers() {
        return moreTeasers;
    }

    /**
     * Sums the teasers in every inherited teaser list plus moreTeasers; lists of 3 and 4 with 5
     * extra teasers give 12.
     */
    public int getTotalNumberOfTeasers() {
        int num = 0;
        for (FacadeTeaserList list: getTeaserLists()) {
            num += list.getTeasers().size();
        }
        num += moreTeasers.size();

        return num;
    }

    public void clearTeasers() {
        teaserLists.clear();
        moreTeasers.clear();
    }
}
