// Stand-in for Amazon A9's bid error (not served; the app calls it by this short name): b() is
// its message.
package com.amazon.device.ads;

public final class a_2 {
    private final String message;

    a_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
