package com.zenrazo.regalis.hjsdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
