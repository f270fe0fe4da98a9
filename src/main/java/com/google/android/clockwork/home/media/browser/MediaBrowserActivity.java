package com.google.android.clockwork.home.media.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.wearable.view.WearableListView;
import android.widget.TextView;

import java.security.SecureRandom;

import unnamed.HandlerExecutor;
import com.google.common.base.Preconditions;
import unnamed.DefaultHeaderFactory;
import unnamed.ItemHandler;
import unnamed.ListScrollListener;
import unnamed.MediaListAdapter;
import unnamed.MediaCallbackImpl;
import unnamed.MediaCallback;
import unnamed.MediaListener;
import unnamed.MediaPresenter;
import unnamed.MediaBrowseRequest;
import unnamed.HomeBaseActivity;
import unnamed.TimeProvider;

/**
 * Shows a media browse list. The presenter runs only while the activity is both created and
 * resumed.
 */
public final class MediaBrowserActivity extends HomeBaseActivity {
  public MediaListAdapter adapter;
  public MediaListener listener;
  public TextView emptyView;
  public String nodeId;
  public TextView headerText;
  public String packageName;
  public int primaryDarkColor;
  public ItemHandler itemHandler;
  private MediaPresenter presenter;
  private boolean initialized;
  private boolean resumed;
  private WearableListView listView;
  private final MediaCallback callback = new MediaCallbackImpl(this);

  public MediaBrowserActivity() {}

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(2131624067);
    // Defaults to -16777216, which is 0xFF000000, opaque black as an ARGB int.
    primaryDarkColor = getIntent().getIntExtra("colorPrimaryDark", -16777216);
    // getStringExtra returns null for any of these extras the launching intent omits, and they are
    // passed on unchecked.
    nodeId = getIntent().getStringExtra("nodeId");
    packageName = getIntent().getStringExtra("packageName");
    String str = getIntent().getStringExtra("parentId");
    // The random int may be any value, negative included.
    MediaBrowseRequest request =
        new MediaBrowseRequest(
            new TimeProvider(),
            new HandlerExecutor(new Handler()),
            nodeId,
            packageName,
            new SecureRandom().nextInt(),
            str);
    presenter = new MediaPresenter(request);
    findViewById(R.id.status_bar_container).setBackgroundColor(primaryDarkColor);
    headerText = (TextView) findViewById(2131427779);
    listView = (WearableListView) findViewById(R.id.list_view);
    emptyView = (TextView) findViewById(R.id.empty_media_view);
    adapter = new MediaListAdapter(this);
    listView.setAdapter(adapter);
    itemHandler = new DefaultHeaderFactory();
    headerText.setText(getIntent().getStringExtra("header"));
    listView.f = true;
    listView.a(new ListScrollListener(this));
    // Starts here only if onResume already ran; otherwise onResume does the start.
    initialized = true;
    if (resumed) {
      presenter.start(callback);
    }
  }

  @Override
  protected final void onPause() {
    resumed = false;
    if (initialized) {
      MediaPresenter mediapresenter = presenter;
      // A pause after onCreate needs a live session, and the state check fails if start never set
      // one.
      Preconditions.checkState(mediapresenter.session != null, "should be initialized");
      mediapresenter.session.setListener((MediaListener) null);
      mediapresenter.session = null;
      mediapresenter.request.cancel();
    }
    super.onPause();
  }

  @Override
  protected final void onResume() {
    super.onResume();
    if (initialized) {
      presenter.start(callback);
    }
    resumed = true;
  }

  /**
   * true shows the header and list and hides the empty view; false does the reverse. 8 is
   * View.GONE and 0 is View.VISIBLE.
   */
  public final void showContent(boolean flag) {
    byte byte0;
    TextView textview = headerText;
    if (!flag)
      byte0 = 8;
    else
      byte0 = 0;
    textview.setVisibility(byte0);
    WearableListView wearablelistview = listView;
    if (!flag)
      byte0 = 8;
    else
      byte0 = 0;
    wearablelistview.setVisibility(byte0);
    TextView textview1 = emptyView;
    int i;
    if (flag)
      i = 8;
    else
      i = 0;
    textview1.setVisibility(i);
  }

  @Override
  protected final void onActivityResult(int i, int j, Intent intent) {
    // Request code 0 coming back with RESULT_OK (-1) passes RESULT_OK up and closes this screen
    // too. Any other result is ignored.
    if (i == 0 && j == -1) {
      setResult(-1);
      finish();
    }
  }
}
