package org.weltetec.Cowboy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
