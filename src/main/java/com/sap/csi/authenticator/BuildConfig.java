package com.sap.csi.authenticator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
