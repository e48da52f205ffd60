/*
 * Opens the link picked in the mod list in a WebView with JavaScript on, reading the static
 * ModsAdapter.selectedLink, which must be set before this screen starts.
 */
package com.talnotix.anime;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class skinItemsViewanu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skinitemviewanu);
        WebView infoView = findViewById(R.id.theBez);
        // Scale 1 together with overview mode and a wide viewport zooms the page out to fit the
        // screen width.
        infoView.setInitialScale(1);
        infoView.getSettings().setJavaScriptEnabled(true);
        infoView.getSettings().setLoadWithOverviewMode(true);
        infoView.getSettings().setUseWideViewPort(true);
        infoView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        infoView.setScrollbarFadingEnabled(false);
        infoView.loadUrl(ModsAdapter.selectedLink);
    }
}
