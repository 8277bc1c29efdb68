/*
 * Holds a single string set at construction and exposes it read-only.
 */
package app.model.teaser;

public class TextHolder {

  private String text;

  public TextHolder(final String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
