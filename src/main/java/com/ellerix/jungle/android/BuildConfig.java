package com.ellerix.jungle.android;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
