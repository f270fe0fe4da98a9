/*
 * Shows one level of a remote app's media browse tree as a list. onCreate reads the node, package,
 * parent id, header and color from the launching intent, builds a RemoteMediaBrowser behind a
 * MediaBrowserController, and wires up the header, list and error views. The controller is started
 * through init only once onCreate has run and the screen is resumed, which the initialized and
 * resumed flags track. onPause detaches it and unsubscribes. A browsable item opens another
 * instance of this screen, and a played item, or a child that returns RESULT_OK, closes the whole
 * chain with RESULT_OK.
 */
package com.google.android.clockwork.home.media.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.widget.TextView;

import java.security.SecureRandom;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.mediacontrols.browser.DefaultMessageApiWrapper;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import unnamed.HomeBaseActivity;

public final class MediaBrowserActivity extends HomeBaseActivity {
  public MediaBrowserActivity$MediaItemAdapter adapter;
  public MediaBrowserController$UiCallbacks uiCallbacks;
  public TextView errorMessageView;
  public String nodeId;
  public TextView headerView;
  public String packageName;
  public int primaryDarkColor;
  public IconFetcher iconFetcher;
  private MediaBrowserController presenter;
  private boolean initialized;
  private boolean resumed;
  public WearableListView wearableListView;
  private final MediaBrowserController$Ui callback = new MediaBrowserController$Ui(this);

  public MediaBrowserActivity() {}

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(2131624067);
    // When the extra is absent this falls back to a fixed color int, which colors the status bar
    // and is passed on to each child screen.
    primaryDarkColor = getIntent().getIntExtra("colorPrimaryDark", -16777216);
    nodeId = getIntent().getStringExtra("nodeId");
    packageName = getIntent().getStringExtra("packageName");
    String str = getIntent().getStringExtra("parentId");
    // Each screen hands the remote browser a fresh SecureRandom int, and parentId may be null,
    // which createIntent describes as the root.
    MediaBrowser request =
        new RemoteMediaBrowser(
            new DefaultMessageApiWrapper(),
            new DefaultMinimalHandler(new Handler()),
            nodeId,
            packageName,
            new SecureRandom().nextInt(),
            str);
    presenter = new MediaBrowserController(request);
    findViewById(R.id.status_bar_container).setBackgroundColor(primaryDarkColor);
    headerView = (TextView) findViewById(2131427779);
    wearableListView = (WearableListView) findViewById(R.id.list_view);
    errorMessageView = (TextView) findViewById(R.id.empty_media_view);
    adapter = new MediaBrowserActivity$MediaItemAdapter(this);
    wearableListView.setAdapter(adapter);
    iconFetcher = new DefaultIconFetcher();
    headerView.setText(getIntent().getStringExtra("header"));
    // The header scrolls away with the list, up to its own height.
    wearableListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example: with translation 0 and a header height of 40, scrolling with dy 25 gives -25,
        // and another 25 gives -50, which is clamped to -40. Scrolling back with dy -10 then gives
        // -30, and the header never moves below 0.
        float translation = headerView.getTranslationY() - dy;
        headerView.setTranslationY(Math.max(-headerView.getHeight(), Math.min(0f, translation)));
      }
    });
    // init needs both flags, so if onResume already set resumed, the controller is started here,
    // and otherwise onResume starts it.
    initialized = true;
    if (resumed) {
      presenter.init(callback);
    }
  }

  @Override
  protected final void onPause() {
    resumed = false;
    if (initialized) {
      // The ui callbacks are unhooked and ui is cleared before unsubscribing, so the next init on
      // resume starts with no ui attached.
      MediaBrowserController mediapresenter = presenter;
      // A pause after onCreate needs a live ui, and the state check fails if init never set one.
      Preconditions.checkState(mediapresenter.ui != null, "should be initialized");
      mediapresenter.ui.setUiCallbacks((MediaBrowserController$UiCallbacks) null);
      mediapresenter.ui = null;
      mediapresenter.mediaBrowser.unsubscribe();
    }
    super.onPause();
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // Before onCreate has finished, only resumed is recorded and init is left to onCreate.
    if (initialized) {
      presenter.init(callback);
    }
    resumed = true;
  }

  /**
   * flag true shows the header and list (0, VISIBLE) and hides the error view (8, GONE), and false
   * does the reverse, so the list and the error message are never shown together.
   */
  public final void showContent(boolean flag) {
    byte byte0;
    TextView textview = headerView;
    if (!flag)
      byte0 = 8;
    else
      byte0 = 0;
    textview.setVisibility(byte0);
    WearableListView wearablelistview = wearableListView;
    if (!flag)
      byte0 = 8;
    else
      byte0 = 0;
    wearablelistview.setVisibility(byte0);
    TextView textview1 = errorMessageView;
    int i;
    if (flag)
      i = 8;
    else
      i = 0;
    textview1.setVisibility(i);
  }

  /** The intent that opens the browse list of parentId (null for the root) of a remote app. */
  public static Intent createIntent(Context context, String nodeId, String packageName,
      String parentId, String header, int colorPrimaryDark) {
    return new Intent(context, MediaBrowserActivity.class)
        .putExtra("nodeId", nodeId)
        .putExtra("packageName", packageName)
        .putExtra("parentId", parentId)
        .putExtra("header", header)
        .putExtra("colorPrimaryDark", colorPrimaryDark);
  }

  /**
   * A browsable item opens its children in a new browse list (request code 0); a playable one is
   * played on the remote app, and this screen closes with RESULT_OK.
   */
  final void onItemClicked(android.media.browse.MediaBrowser.MediaItem item) {
    if (item.isBrowsable()) {
      CharSequence title = item.getDescription().getTitle();
      // The child screen keeps this screen's node, package and color, and takes the item's title
      // as its header, or null when the item has no title.
      startActivityForResult(
          createIntent(this, nodeId, packageName, item.getMediaId(),
              title == null ? null : title.toString(), primaryDarkColor),
          0);
    } else if (item.isPlayable() && uiCallbacks != null) {
      // A playable item is ignored while uiCallbacks is null, and the item's extras are passed to
      // play unchanged.
      uiCallbacks.controller.mediaBrowser.play(
          item.getMediaId(), item.getDescription().getExtras());
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected final void onActivityResult(int i, int j, Intent intent) {
    // Request code 0 coming back with RESULT_OK passes RESULT_OK up and closes this screen
    // too. Any other result is ignored.
    if (i == 0 && j == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
