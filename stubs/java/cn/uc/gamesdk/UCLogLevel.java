/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt): the log level passed to initSDK.
 */
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG,
    ERROR
}
