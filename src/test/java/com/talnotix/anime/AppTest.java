/*
 * Runs the app under Robolectric against a local HTTP server that serves a Mods JSON list, with
 * Wi-Fi state faked. It checks parsing, splash timing, the list screen, a tap and the item
 * WebView. launch points the splash screen at the server and builds the launcher activity.
 * awaitMods then pumps the main looper until the shared mods list fills, and the replies semaphore
 * lets a test hold back the server's reply.
 */
package com.talnotix.anime;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private HttpServer server;
  /**
   * Nine permits let every reply go straight out in most tests; one test drains them to delay its
   * reply.
   */
  private final Semaphore replies = new Semaphore(9);

  private static String mod(String name) {
    return "{\"ModsName\":\"" + name + "\",\"ModsImage\":\"" + name + ".png\",\"ModsLink\":\"" + name + ".html\"}";
  }

  private Activity launch(boolean wifi, int status, String mods) throws Exception {
    skinItemsMainanu.adapter = null;
    byte[] body = ("{\"Mods\":[" + mods + "]}").getBytes();
    // Port 0 lets the system choose a free port, which is read back below to build the URL.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      replies.acquireUninterruptibly();
      exchange.sendResponseHeaders(status, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    // The splash screen takes its list address Base64-encoded, so the local URL is encoded the
    // same way.
    skinSplashAcanu.encodedModsUrl = Base64.getEncoder().encodeToString(
        ("http://127.0.0.1:" + server.getAddress().getPort()).getBytes());
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // Mobile is removed so that the Wi-Fi state alone decides whether the app sees a connection.
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
        null, ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    // Starts whichever activity the manifest marks as launcher, rather than naming a class.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.talnotix.anime");
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create().get();
  }

  private static String awaitMods(int count) throws InterruptedException {
    // At most 300 rounds of 10 ms, about 3 s, running pending main-looper tasks each round. It
    // stops early once count items exist; otherwise it returns what is there after the full wait.
    for (int i = 0; i < 300 && skinSplashAcanu.mods.size() < count; i++) {
      idleMainLooper();
      Thread.sleep(10);
    }
    String mods = "";
    for (ModItem m : skinSplashAcanu.mods) {
      // Each item becomes "name image link;", so one string checks order and every field.
      mods += m.name + " " + m.image + " " + m.link + ";";
    }
    return mods;
  }

  private static String started(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @After
  public void stopServer() {
    if (server != null) {
      server.stop(0);
    }
  }

  @Test
  public void launcherLoadsModsInOrderThenOpensMainAfter2589ms() throws Exception {
    Activity splash = launch(true, 200, mod("a") + "," + mod("b") + "," + mod("c"));
    assertEquals("a a.png a.html;b b.png b.html;c c.png c.html;", awaitMods(3));
    // At 2588 ms nothing has started. One more millisecond reaches the 2589 ms delay and the main
    // screen starts.
    idleMainLooper(2588, MILLISECONDS);
    assertNull(shadowOf(splash).getNextStartedActivity());
    idleMainLooper(1, MILLISECONDS);
    assertEquals(skinMainanu.class.getName(), started(splash));
  }

  @Test
  public void withoutConnectionNoRequestIsSentAndSplashStillMovesOn() throws Exception {
    Activity splash = launch(false, 200, mod("a"));
    assertEquals("", awaitMods(1));
    idleMainLooper(2589, MILLISECONDS);
    assertEquals(skinMainanu.class.getName(), started(splash));
  }

  @Test
  public void entryWithMissingKeyEndsParseAndFailedRequestLeavesListEmpty() throws Exception {
    // The second entry has neither ModsImage nor ModsLink, so parsing stops there: a is kept and c
    // is never read, and awaiting 2 runs out with one item.
    launch(true, 200, mod("a") + ",{\"ModsName\":\"b\"}," + mod("c"));
    assertEquals("a a.png a.html;", awaitMods(2));
    // launch overwrites server, so the first one is stopped here; otherwise only the last would be
    // stopped after the test.
    stopServer();
    launch(true, 500, mod("a"));
    assertEquals("", awaitMods(1));
  }

  @Test
  public void startOpensList() {
    skinMainanu main = Robolectric.buildActivity(skinMainanu.class).setup().get();
    main.findViewById(R.id.startNo).performClick();
    assertEquals(skinItemsMainanu.class.getName(), started(main));
  }

  @Test
  public void listShowsModsAndTapOpensItem() throws Exception {
    Robolectric.setupContentProvider(PicassoProvider.class);
    // With no permits, the server holds its reply until the list screen exists; the single release
    // lets that one reply out.
    replies.drainPermits();
    launch(true, 200, mod("a") + "," + mod("b"));
    skinItemsMainanu list = Robolectric.buildActivity(skinItemsMainanu.class).setup().get();
    replies.release();
    awaitMods(2);
    RecyclerView recycler = list.findViewById(R.id.getRecy);
    assertEquals(2, recycler.getChildCount());
    assertEquals("b", ((TextView) recycler.getChildAt(1).findViewById(R.id.modName)).getText().toString());
    recycler.getChildAt(1).performClick();
    assertEquals("b.html", ModsAdapter.selectedLink);
    assertEquals(skinItemsViewanu.class.getName(), started(list));
  }

  @Test
  public void itemScreenLoadsSelectedLink() {
    ModsAdapter.selectedLink = "b.html";
    skinItemsViewanu item = Robolectric.buildActivity(skinItemsViewanu.class).setup().get();
    assertEquals("b.html", shadowOf((WebView) item.findViewById(R.id.theBez)).getLastLoadedUrl());
  }
}
