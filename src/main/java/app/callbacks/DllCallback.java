/*
 * Declares a JNA callback marker type carrying one integer constant, DLL_FPTRS.
 */
package app.callbacks;

import com.sun.jna.Callback;

public interface DllCallback extends Callback {
  public static final int DLL_FPTRS = 16;
}
