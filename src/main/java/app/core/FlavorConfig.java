/*
 * Exposes a fixed build flavor name, "demo", through a static getter and a Companion whose getter
 * delegates to it; the value is set once in the static initializer.
 */
package app.core;

import android.text.TextUtils;

/** Holds the name of the build flavor. */
public final class FlavorConfig {

  private static final String FLAVOR;

  static {
    TextUtils.isEmpty((CharSequence) "demo");
    FLAVOR = "demo";
  }

  public static final Companion Companion = new Companion();

  public static final String getFlavor() {
    return FLAVOR;
  }

  public FlavorConfig() {
    super();
  }

  public static final class Companion {

    private Companion() {
    }

    public final String getFlavor() {
      return FlavorConfig.getFlavor();
    }
  }
}
