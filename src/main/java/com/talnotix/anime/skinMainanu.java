/*
 * Home screen that shows a native ad and, when start is tapped, runs an ad through AdsHelper
 * before opening the mod list. The list opens only from the onContinue callback, so moving on
 * depends on AdsHelper calling it.
 */
package com.talnotix.anime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class skinMainanu extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.skinmainianu);
    // Initialization and loading come before showNativeAd asks for an ad to place in the deplo
    // view.
    AdsHelper.initAds();
    AdsHelper.loadAds();
    AdsHelper.showNativeAd(this, findViewById(R.id.deplo));
    findViewById(R.id.startNo)
            .setOnClickListener(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        AdsHelper.showAdThen(
                                skinMainanu.this,
                                new AdsHelper.AdCallback() {
                                  @Override
                                  public void onContinue() {
                                    startActivity(
                                            new Intent(
                                                    skinMainanu.this,
                                                    skinItemsMainanu.class));
                                  }
                                });
                      }
                    });
  }
}
