package com.RenviDor.TD2.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
