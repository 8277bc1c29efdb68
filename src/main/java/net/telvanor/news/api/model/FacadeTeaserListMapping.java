/*
 * Records where one list row points: a teaser list index, a teaser index inside it, an ad index
 * and a row type code. The fields have no setters, so a mapping is fixed at construction.
 */
package net.telvanor.news.api.model;

public class FacadeTeaserListMapping {

	private int teaserListPosition;
	private int teaserPosition;
	private int adPosition;
	private int type; // Matches the FacadeTeaserListItemType values.
	/**
	 * Delegates to the four-argument constructor with adPosition set to -1.
	 */
	public FacadeTeaserListMapping(int teaserListPosition,
			int teaserPosition,
			int type) {
		this(teaserListPosition, teaserPosition, -1, type);
	}
	public FacadeTeaserListMapping(int teaserListPosition,
			int teaserPosition,
			int adPosition,
			int type) {
		this.teaserListPosition = teaserListPosition;
		this.teaserPosition = teaserPosition;
		this.adPosition = adPosition;
		this.type = type;
	}
	public int getTeaserListPosition() { return teaserListPosition; }
	public int getTeaserPosition() { return teaserPosition; }
	public int getAdPosition() { return adPosition; }
	public int getType() { return type; }
	
}
