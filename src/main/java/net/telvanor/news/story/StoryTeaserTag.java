/*
 * Declares StoryTeaserTag, an interface with no members, so implementing it adds no methods.
 */
package net.telvanor.news.story;

public interface StoryTeaserTag {

}
