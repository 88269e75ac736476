/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt): two feature flags set on GameParamInfo. The stand-in
 * neither keeps nor reads them.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {

    public FeatureSwitch(boolean first, boolean second) {
    }
}
