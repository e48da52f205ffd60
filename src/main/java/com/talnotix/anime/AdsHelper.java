/*
 * Sets up two ad services: Appodeal native ads cache themselves, and the Unity Ads interstitial is
 * loaded only once that SDK reports it is initialised. Showing the interstitial hands control back
 * through AdCallback.
 */
package com.talnotix.anime;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdsHelper {
  static final String INTERSTITIAL = "Interstitial_Android";

  public interface AdCallback {
    void onContinue();
  }

  public static void initAds() {
    Appodeal.setAutoCache(Appodeal.NATIVE, true);
  }

  public static void loadAds() {
    if (UnityAds.isInitialized()) {
      UnityAds.load(INTERSTITIAL);
    }
  }

  public static void showNativeAd(Activity activity, View container) {
    // Asks for one native ad. Each ad returned gets a new view appended to container, so container
    // must be a ViewGroup or the cast throws; an empty list adds nothing.
    for (NativeAd ad : Appodeal.getNativeAds(1)) {
      NativeAdView adView = new NativeAdView(activity);
      adView.registerView(ad);
      ((ViewGroup) container).addView(adView);
    }
  }

  /**
   * Both the failure and the completion path call onContinue, so the caller's next step runs
   * whether or not an ad played.
   */
  public static void showAdThen(Activity activity, final AdCallback callback) {
    UnityAds.show(
        activity,
        INTERSTITIAL,
        new IUnityAdsShowListener() {
          @Override
          public void onUnityAdsShowFailure(
              String placementId, UnityAds.UnityAdsShowError error, String message) {
            callback.onContinue();
          }

          @Override
          public void onUnityAdsShowComplete(
              String placementId, UnityAds.UnityAdsShowCompletionState state) {
            callback.onContinue();
          }
        });
  }
}
