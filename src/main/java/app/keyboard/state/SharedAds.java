/*
 * Holds one static AdHandle for the whole app. It is null until something assigns it.
 */
package app.keyboard.state;

import app.keyboard.handle.AdHandle;

public class SharedAds {
    public static AdHandle ad;
}
