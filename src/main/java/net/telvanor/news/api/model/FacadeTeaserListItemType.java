/*
 * Lets list rows report an integer kind, so that headers and teasers can share one list.
 */
package net.telvanor.news.api.model;

public interface FacadeTeaserListItemType {

	public int getListItemType();
}
