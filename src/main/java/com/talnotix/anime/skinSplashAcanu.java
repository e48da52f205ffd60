/*
 * Splash screen that starts analytics, crash reporting and two ad SDKs, then fetches a JSON list
 * of mods into the shared static list while a timer of about 2.6 seconds runs before the home
 * screen opens. The fetch is sent only when a mobile or Wi-Fi network is connected, and the timer
 * does not wait for it. Items parsed later go into the same list the list screen's adapter holds,
 * and that adapter is told to refresh. Each onCreate replaces mods with a new empty list.
 */
package com.talnotix.anime;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appodeal.ads.Appodeal;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class skinSplashAcanu extends AppCompatActivity {
    /**
     * Base64 text of the request URL, which loadMods decodes with Base64.DEFAULT before each
     * request.
     */
    public static String encodedModsUrl =
            "aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9yTGFzdHVKdW1pb21hSGlwcGEvQW5pbWVTa2lucy5qc29u";
    /**
     * skinItemsMainanu builds its adapter on this same list object, so items are added to the list
     * in place; assigning a new list after that screen exists would leave the adapter on the old
     * one.
     */
    public static List<ModItem> mods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skinsplashanu);
        AppCenter.start(
                getApplication(),
                "YOUR_APP_CENTER_SECRET",
                Analytics.class,
                Crashes.class);
        Appodeal.initialize(
                skinSplashAcanu.this,
                "YOUR_APPODEAL_APP_KEY",
                643);
        // AdsHelper initialization and loading run only after the Unity SDK reports success; a
        // failure is ignored.
        UnityAds.initialize(
                this,
                "YOUR_UNITY_GAME_ID",
                false,
                new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        AdsHelper.initAds();
                        AdsHelper.loadAds();
                    }

                    @Override
                    public void onInitializationFailed(
                            UnityAds.UnityAdsInitializationError error, String message) {}
                });
        mods = new ArrayList<>();
        if (isNetworkAvailable()) {
            loadMods();
        }
        // onFinish fires once after 2589 ms, and the ticks every 1000 ms do nothing.
        new CountDownTimer(2589, 1000) {

            @Override
            public void onFinish() {
                startActivity(new Intent(skinSplashAcanu.this, skinMainanu.class));
            }

            @Override
            public void onTick(long millisUntilFinished) {}
        }.start();
    }

    private void loadMods() {
        // GET request (method 0) for the JSON list behind the Base64-encoded URL
        Volley.newRequestQueue(this)
                .add(
                        new StringRequest(
                                Request.Method.GET,
                                new String(Base64.decode(encodedModsUrl.getBytes(), Base64.DEFAULT)),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // Expects a top-level object with a Mods array whose
                                            // entries each hold ModsName, ModsImage and ModsLink
                                            // strings. A missing key throws and stops parsing, but
                                            // items already added stay in the list.
                                            JSONArray modsArray = jsonObject.getJSONArray("Mods");
                                            for (int j = 0; j < modsArray.length(); j++) {
                                                JSONObject object = modsArray.getJSONObject(j);
                                                ModItem m =
                                                        new ModItem(
                                                                object.getString("ModsName"),
                                                                object.getString("ModsImage"),
                                                                object.getString("ModsLink"));
                                                mods.add(m);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The adapter is null until the list screen has been
                                        // created. Volley delivers responses on the main thread,
                                        // so this refresh runs on the UI thread.
                                        if (skinItemsMainanu.adapter != null) {
                                            skinItemsMainanu.adapter.notifyDataSetChanged();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {}
                                }));
    }

    /**
     * Only the mobile and Wi-Fi network types are checked. For example, Wi-Fi connected with
     * mobile off returns true, while a link of any other type alone returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }
}
