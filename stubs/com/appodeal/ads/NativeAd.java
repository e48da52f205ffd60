// Stand-in for Appodeal's native ad, not served here.
package com.appodeal.ads;

public interface NativeAd {}
