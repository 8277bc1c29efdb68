/*
 * Ties an ad slot to a list item type and a position. The one-argument constructor records the
 * position as -1.
 */
package net.telvanor.news.api.model;

public class Ad implements FacadeTeaserListItemType {


    private int listItemType;
    private int position;


    public Ad(int listItemType) {

        this(listItemType, -1);
    }

    public Ad(int listItemType, int position) {
        this.listItemType = listItemType;
        this.position = position;
    }



    @Override
    public int getListItemType() {
        return listItemType;
    }

    public int getPosition() {
        return position;
    }
}
