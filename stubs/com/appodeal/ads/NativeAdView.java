// Stand-in for Appodeal's native ad view, not served here.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  public NativeAdView(Context context) {
    super(context);
  }

  /**
   * Does nothing here; Appodeal binds the ad.
   */
  public void registerView(NativeAd nativeAd) {}
}
