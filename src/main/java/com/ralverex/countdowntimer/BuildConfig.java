package com.ralverex.countdowntimer;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
