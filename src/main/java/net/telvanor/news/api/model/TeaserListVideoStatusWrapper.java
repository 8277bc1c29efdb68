package net.telvanor.news.api.model;

import java.util.List;

/**
 * Wrapper class that contains a list of our teaser lists and video status information.
 */
public class TeaserListVideoStatusWrapper {

    private List<FacadeTeaserList> mTeaserLists;
    private VideoStatus mVideoStatus;

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getTeaserLists.
     */
    public TeaserListVideoStatusWrapper(List<FacadeTeaserList> teaserLists, VideoStatus videoStatus) {
        mTeaserLists = teaserLists;
        mVideoStatus = videoStatus;
    }

    public List<FacadeTeaserList> getTeaserLists() {
        return mTeaserLists;
    }

    public VideoStatus getVideoStatus() {
        return mVideoStatus;
    }
}
