// Stand-in for Unity Ads, not served here: it initialises at once; every show fails.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
  public enum UnityAdsInitializationError {}

  public enum UnityAdsShowError { NOT_READY }

  public enum UnityAdsShowCompletionState {}

  private static boolean initialized;

  public static void initialize(
      Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
    initialized = true;
    listener.onInitializationComplete();
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static void load(String placementId) {}

  /**
   * Every call fails with NOT_READY in this stub, unlike Unity Ads, which plays a loaded ad.
   */
  public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad is loaded");
  }
}
