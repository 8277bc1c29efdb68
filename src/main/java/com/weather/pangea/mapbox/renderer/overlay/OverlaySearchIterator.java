/*
 * Turns a single getNext method, which returns null once nothing is left, into the hasNext and
 * next pair by buffering one look-ahead result.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base class for an iterator that iterates over overlays that match a specific search criteria.
 */
abstract class OverlaySearchIterator implements Iterator<OverlaySearchUnit> {
  private OverlaySearchUnit nextSearchUnit;

  @Override
  public boolean hasNext() {
    // The fetched unit is buffered so that the following next call returns it without calling
    // getNext a second time. After the iterator is exhausted, each hasNext calls getNext again, so
    // getNext must keep returning null.
    if (nextSearchUnit == null) {
      nextSearchUnit = getNext();
    }
    return nextSearchUnit != null;
  }

  @Override
  public OverlaySearchUnit next() {
    OverlaySearchUnit unit = nextSearchUnit;
    nextSearchUnit = null;

    // Covers a next call made without a preceding hasNext.
    if (unit == null) {
      unit = getNext();
    }
    if (unit == null) {
      throw new NoSuchElementException("No more overlays to search");
    }
    return unit;
  }

  protected abstract OverlaySearchUnit getNext();
}
