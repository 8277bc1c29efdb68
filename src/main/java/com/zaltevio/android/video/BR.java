/*
 * Keeps four of the app's binding ids under the same names and values, so a variable set by number
 * means the same variable in either module.
 */
package com.zaltevio.android.video;

/**
 * Binding property ids of the video overlays. They take the app's numbers (the overlay bindings
 * also match VideoLayoutConstants, FIRST_ID 4 and SECOND_ID 5).
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 3;

  public static final int listeners = 4;

  public static final int model = 5;
}
