package com.talnotix.anime;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class skinItemsMainanu extends AppCompatActivity {
    RecyclerView recyclerView;
    static ModsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skinitemsainanu);
        AdsHelper.initAds();
        AdsHelper.loadAds();
        recyclerView = findViewById(R.id.getRecy);
        // The adapter shares the static list that the splash screen fills asynchronously. Items
        // that arrive later are announced by the splash screen.
        adapter = new ModsAdapter(skinSplashAcanu.mods, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    }
}
