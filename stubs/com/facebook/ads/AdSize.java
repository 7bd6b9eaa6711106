/* Stand-in for the Meta Audience Network SDK: shows and loads nothing. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
