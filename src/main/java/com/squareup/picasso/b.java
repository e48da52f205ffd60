package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

class b extends z {
  // length of "file:///android_asset/"
  private static final int d = 22;
  private final Object b = new Object();
  private final Context a;
  private AssetManager c;

  b(Context context) {
    this.a = context;
  }

  static String j(x data) {
    return data.d.toString().substring(d);
  }

  @Override
  public boolean c(x data) {
    Uri uri = data.d;
    // Only file URIs whose first path segment is android_asset are handled. An empty path is
    // rejected before get(0) is called.
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public z.a f(x data, int networkPolicy) throws IOException {
    // The AssetManager is fetched lazily once. The lock keeps concurrent first calls from fetching
    // it twice.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }

    i.s source = i.l.k(c.open(j(data)));
    return new z.a(source, u.e_2.DISK);
  }
}
