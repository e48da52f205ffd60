// Stand-in for Appodeal, not served here: no ad is ever had.
package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
  public static final int NATIVE = 512;

  public static void initialize(Activity activity, String appKey, int adTypes) {}

  public static void setAutoCache(int adTypes, boolean autoCache) {}

  /**
   * Always empty here; Appodeal returns cached ads.
   */
  public static List<NativeAd> getNativeAds(int count) {
    return new ArrayList<>();
  }
}
