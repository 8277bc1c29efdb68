// Stand-in for Amazon A9's bid slot size (not served; the app calls it by this short name): width
// and height in dp and the slot's uuid.
package com.amazon.device.ads;

public final class h_2 {
    final int width;
    final int height;
    final String slotUuid;

    public h_2(int width, int height, String slotUuid) {
        this.width = width;
        this.height = height;
        this.slotUuid = slotUuid;
    }
}
