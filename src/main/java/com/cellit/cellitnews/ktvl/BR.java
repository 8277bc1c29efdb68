/*
 * Holds the data binding variable ids: _all is 0, and the other names are numbered 1 to 11 in
 * alphabetical order. The video module's BR repeats some of these numbers under the same names.
 */
package com.cellit.cellitnews.ktvl;

/**
 * The app's binding property ids, as NewsDataBinderMapper names them. The bindings use these
 * numbers directly (setVariable(11, ..) for viewModel and so on), so they keep these values.
 */
public class BR {
  public static final int _all = 0;

  public static final int checkedChangedListener = 1;

  public static final int geminiViewModel = 2;

  public static final int handler = 3;

  public static final int listeners = 4;

  public static final int model = 5;

  public static final int nextTeaserViewModel = 6;

  public static final int storyUrl = 7;

  public static final int taboolaClickListener = 8;

  public static final int taboolaData = 9;

  public static final int teaserViewModel = 10;

  public static final int viewModel = 11;
}
