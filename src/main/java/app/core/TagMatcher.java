/*
 * Single predicate deciding whether a list of article tags matches.
 */
package app.core;

import java.util.List;

import net.telvanor.news.api.model.Tag;

public interface TagMatcher {

  boolean matches(List<Tag> tags);
}
