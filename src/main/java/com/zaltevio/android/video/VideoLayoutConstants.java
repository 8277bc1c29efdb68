/*
 * Holds two integer constants, 4 and 5, assigned once in a static initializer.
 */
package com.zaltevio.android.video;

public class VideoLayoutConstants {
    public static final int FIRST_ID;

    public static final int SECOND_ID;

    static {
        FIRST_ID = 4;
        SECOND_ID = 5;
    }
}
