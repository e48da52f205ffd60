/*
 * Checks Picasso's asset handler under Robolectric. Loading a bundled asset gives its bytes,
 * marked as read from disk. Only file URIs whose first path segment is android_asset are accepted.
 */
package com.squareup.picasso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetHandlerTest {
  private final AssetHandler handler = new AssetHandler(RuntimeEnvironment.getApplication());

  private boolean handles(String uri) {
    // The request carries only the URI, so scheme and path alone decide the answer.
    return handler.canHandleRequest(new Request.Builder(Uri.parse(uri)).build());
  }

  @Test
  public void readsAssetFromDisk() throws Exception {
    RequestHandler.Result result =
        handler.load(new Request.Builder(Uri.parse("file:///android_asset/geoid_map/README.md")).build(), 0);
    assertEquals(Picasso.LoadedFrom.DISK, result.getLoadedFrom());
    assertTrue(Okio.buffer(result.getSource()).readUtf8().contains("geoid"));
  }

  @Test
  public void handlesOnlyFileUrisUnderAndroidAsset() {
    assertTrue(handles("file:///android_asset/a.png"));
    // Scheme must be file and the first segment android_asset. An sdcard prefix or a bare root
    // path fails.
    assertFalse(handles("http://host/android_asset/a.png"));
    assertFalse(handles("file:///sdcard/android_asset/a.png"));
    assertFalse(handles("file:///"));
  }
}
