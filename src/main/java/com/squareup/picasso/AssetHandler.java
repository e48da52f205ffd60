package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class AssetHandler extends RequestHandler {
  // length of "file:///android_asset/"
  private static final int PREFIX_LENGTH = 22;
  private final Object lock = new Object();
  private final Context context;
  private AssetManager assets;

  AssetHandler(Context context) {
    this.context = context;
  }

  static String getFilePath(Request data) {
    return data.uri.toString().substring(PREFIX_LENGTH);
  }

  @Override
  public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    // Only file URIs whose first path segment is android_asset are handled. An empty path is
    // rejected before get(0) is called.
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
    // The AssetManager is fetched lazily once. The lock keeps concurrent first calls from fetching
    // it twice.
    if (assets == null) {
      synchronized (lock) {
        if (assets == null) {
          assets = context.getAssets();
        }
      }
    }

    Source source = Okio.source(assets.open(getFilePath(data)));
    // Asset reads are reported as disk loads.
    return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
  }
}
