/* Stand-in for the Meta Audience Network SDK: shows and loads nothing. */
package com.facebook.ads;

public interface Ad {
}
