/*
 * Base for JNA pointer types that own a newly allocated native buffer of memSize bytes.
 */
package app.telvelin;

import com.sun.jna.Memory;
import com.sun.jna.PointerType;

/**
 * Utility for holding native memory
 */
public abstract class NativeMemoryPointer extends PointerType {
  protected NativeMemoryPointer(int memSize) {
    setPointer(new Memory(memSize));
  }
}
