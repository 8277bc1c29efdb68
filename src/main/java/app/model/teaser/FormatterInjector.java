/*
 * Sets the tag matcher a TeaserItemViewModel consults in hasTags.
 */
package app.model.teaser;

import app.core.TagMatcher;

public final class FormatterInjector {
  public static void setFormatter(final TeaserItemViewModel instance,
      final TagMatcher fmt) {
    instance.tagFilter = fmt;
  }
}
