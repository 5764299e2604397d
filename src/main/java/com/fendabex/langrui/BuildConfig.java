package com.fendabex.langrui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
