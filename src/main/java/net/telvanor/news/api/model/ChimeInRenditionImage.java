/*
 * Holds a single image URL, exposed read-only through one getter.
 */
package net.telvanor.news.api.model;

public class ChimeInRenditionImage {
  private String url;

  public String getUrl() {
    return url;
  }
}
