/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt): the screen orientation the SDK's screens use.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
    LANDSCAPE,
    PORTRAIT
}
