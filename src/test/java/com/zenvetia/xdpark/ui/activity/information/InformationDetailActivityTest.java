/*
 * Tests the article detail screen, opened signed in with a NewInfo extra for article 1. The screen
 * loads a web page built from the signed-in number and the article id, and shows the like and
 * share counts it fetches. The tests check one read report however often the page finishes, a like
 * toggle, a share report, and a state view that replaces the web view after a load error and
 * reloads on tap. Counts are checked on screen and in the server's news snapshot.
 */
package com.zenvetia.xdpark.ui.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.NewInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.TestServer;
import testsupport.Views;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {
  /**
   * The exact address the screen must load for article 1 and the signed-in number.
   */
  private static final String URL = "https://h5.example/web/#/pages/app/detail?mobilenum=13800000001&id=1";
  private ParkServer server;
  private ActivityController<InformationDetailActivity> controller;
  private InformationDetailActivity activity;
  private WebView web;

  @Before
  public void open() throws Exception {
    server = TestServer.start();
    TestServer.signIn("13800000001");
    NewInfo info = JsonUtil.fromJson("{\"newsid\":1,\"title\":\"停车新规\"}", NewInfo.class);
    controller = Robolectric.buildActivity(InformationDetailActivity.class, new Intent().putExtra("newinfo", info)).setup();
    activity = controller.get();
    web = activity.findViewById(R.id.webview);
    // The like label's text shows the counts have arrived, so each test starts after them.
    TestServer.until(() -> text(R.id.tv_zan_num).equals("点赞 0"));
  }

  @After
  public void close() {
    controller.pause().stop().destroy();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Reads one counter of the first article in the server's news snapshot.
   */
  private int count(String name) {
    return server.snapshot("news").getAsJsonArray().get(0).getAsJsonObject().get(name).getAsInt();
  }

  @Test
  public void loadsTheArticleShowsItsCountsAndReportsOneRead() throws Exception {
    assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    assertEquals("分享 3", text(R.id.tv_share_num));
    // Finishing twice must still report a single read; the sleep gives a stray second report time
    // to land before the recheck.
    shadowOf(web).getWebViewClient().onPageFinished(web, URL);
    shadowOf(web).getWebViewClient().onPageFinished(web, URL);
    TestServer.until(() -> count("read_num") == 1);
    Thread.sleep(300);
    assertEquals(1, count("read_num"));
  }

  @Test
  public void likeTogglesAndShareIsReported() throws Exception {
    // Each tap toggles the like; the count and selected state follow the server's answer. The
    // looper is advanced 3 seconds before the second tap takes the like back.
    activity.findViewById(R.id.ll_zan_information).performClick();
    TestServer.until(() -> text(R.id.tv_zan_num).equals("点赞 1"));
    assertTrue(activity.findViewById(R.id.iv_zan).isSelected());
    assertNotNull(Dialogs.find("点赞成功"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    activity.findViewById(R.id.ll_zan_information).performClick();
    TestServer.until(() -> text(R.id.tv_zan_num).equals("点赞 0"));
    assertFalse(activity.findViewById(R.id.iv_zan).isSelected());

    // A share raises the count from 3 to 4, on screen and on the server.
    activity.findViewById(R.id.ll_share_information).performClick();
    TestServer.until(() -> text(R.id.tv_share_num).equals("分享 4"));
    assertNotNull(Dialogs.find("分享成功"));
    Thread.sleep(300);
    assertEquals(4, count("share_num"));
  }

  @Test
  public void aLoadErrorShowsTheStateViewWhichReloads() {
    // A reported load error hides the web view and shows the state view with its failure text.
    shadowOf(web).getWebViewClient().onReceivedError(web, -2, "", URL);
    View state = activity.findViewById(R.id.state_view);
    assertEquals(View.VISIBLE, state.getVisibility());
    assertEquals(View.GONE, web.getVisibility());
    assertNotNull(Views.withText(state, "网络连接失败"));
    // Loading another page first proves that tapping the state view reloads the article address
    // itself.
    web.loadUrl("about:blank");
    state.performClick();
    assertEquals(View.GONE, state.getVisibility());
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(URL, shadowOf(web).getLastLoadedUrl());
  }
}
