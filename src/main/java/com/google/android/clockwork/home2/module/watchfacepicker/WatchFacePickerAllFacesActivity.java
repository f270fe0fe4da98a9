/*
 * Hosts the screen listing all watch faces and serves as the controller's Ui. The controller is
 * built from the persisted repository, the current watch-face manager and a Play Store launcher.
 * It is attached in onResume and detached in onPause. A background thread for preview loading is
 * handed to the view and started in onCreate, then quit in onDestroy. An
 * ACTION_CHANGE_LIVE_WALLPAPER intent carrying a component tells the controller which face was
 * asked for.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;

import java.util.List;

public class WatchFacePickerAllFacesActivity extends Activity
    implements WatchFacePickerAllFacesController$Ui {

  private static final String TAG = "WFPAllActivity";

  private AllFacesView mAllFacesView;

  // Worker thread for watch face preview loading
  private HandlerThread mWatchFaceLoaderThread =
      new HandlerThread("watchFaceLoaderThread", Process.THREAD_PRIORITY_BACKGROUND);

  // View callbacks
  private WatchFacePickerAllFacesController$UiCallbacks mCallbacks;

  private WatchFacePickerAllFacesController mController;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.w2_watchface_picker_all_faces);

    mAllFacesView = (AllFacesView) findViewById(R.id.watch_face_picker_all_faces);

    WatchFaceRepository wfRepository =
        (WatchFaceRepository) PersistedWatchFaceRepository.INSTANCE.get(this);

    CurrentWatchFaceManager currentWatchFaceManager =
        (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(this);

    // Prefer the remotely configured query, falling back to the bundled one.
    String query =
        (String) GKeys.GET_MORE_WATCH_FACES_QUERY
            .retrieve();
    if (TextUtils.isEmpty(query)) {
      query = getString(R.string.wp_play_store_watch_faces_query);
    }

    RemoteWatchFaceStore remoteWatchFaceStore =
        new RemoteWatchFaceStore(
            this, // Intent-starter for the controller of Play Store.
            getPackageManager(),
            query);

    mController =
        new WatchFacePickerAllFacesController(
            wfRepository, currentWatchFaceManager, remoteWatchFaceStore);

    // The view gets the thread before it is started; a HandlerThread only yields a Looper once it
    // is running, so nothing may take its Looper before this start.
    mAllFacesView.mBackgroundLoaderThread = mWatchFaceLoaderThread;
    mWatchFaceLoaderThread.start();
  }

  @Override
  protected void onResume() {
    super.onResume();

    Intent intent = getIntent();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onResume with intent: " + intent);
    }

    // Anything other than a change-wallpaper intent with a ComponentName extra resets the
    // requested component to null, so a value from an earlier resume does not linger.
    if (intent != null
        && WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(intent.getAction())) {
      Parcelable component =
          intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
      if (component instanceof ComponentName) {
        mController.mRequestedStartComponent = (ComponentName) component;
      } else {
        Log.e(
            "WatchFacePickerAllFaces",
            "No component found for change live wallpaper, set WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT");
        mController.mRequestedStartComponent = null;
      }
    } else {
      mController.mRequestedStartComponent = null;
    }

    // The listener reads mCallbacks at click time, so clicks go to whatever setCallbacks last
    // stored.
    mController.setUi(this);
    mAllFacesView.setWatchFaceSelectedListener(new AllFacesView.Listener() {
      @Override
      public void onWatchFaceSelected(WatchFaceInfo watchFaceInfo) {
        mCallbacks.onWatchFaceSelected(watchFaceInfo);
      }

      @Override
      public void onGetMoreWatchFacesClicked() {
        mCallbacks.onGetMoreWatchFacesClicked();
      }
    });
  }

  @Override
  protected void onPause() {
    // Pairs with setUi(this) in onResume, so the controller refers to this activity only while it
    // is resumed.
    mController.setUi(null);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Quitting the looper drops any preview-loading messages still queued.
    mWatchFaceLoaderThread.quit();
    super.onDestroy();
  }

  @Override
  public void setWatchFaces(List<WatchFaceInfo> watchFacesInfos, int selectedIndex) {
    mAllFacesView.setWatchFaces(watchFacesInfos);
    // -1 means no selected face, so the list keeps its current scroll position.
    if (selectedIndex != -1) {
      mAllFacesView.mAllFacesList.scrollToPosition(selectedIndex);
    }
  }

  @Override
  public void setGetMoreWatchFacesButtonAvailable(boolean isAvailable) {
    mAllFacesView.showFooter(isAvailable);
  }

  @Override
  public void setCallbacks(WatchFacePickerAllFacesController$UiCallbacks callbacks) {
    mCallbacks = callbacks;
  }

  @Override
  public void hide() {
    // Hiding the picker ends the activity.
    finish();
  }
}
