/*
 * Hosts the all-faces screen. onCreate builds a controller from the face repository, the current
 * watch face manager and a remote store that can launch activities. It also starts a background
 * loader thread and hands it to the view. Each onResume resets the controller's requested category
 * and start component, fills them from the launching intent, then attaches this activity as the
 * controller's Ui. onPause detaches it again. While attached, the controller pushes faces, action
 * button visibility and icon changes through the Ui methods, and rotary input scrolls the list.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.views.ButtonWithPercentPadding;

import java.util.List;

import unnamed.AllFacesActivityCallback;
import unnamed.CategoriesFeature;

/**
 * Full-screen picker which shows the list of all watch faces.
 *
 * <p>Extras:
 *
 * <ul>
 *   <li>category - The index of the watchface category to scroll to.
 *   <li>android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT (with the
 *   CHANGE_LIVE_WALLPAPER action): The component name of the watch face service.
 * </ul>
 */
public class WatchFacePickerAllFacesActivity extends Activity
        implements WatchFacePickerAllFacesController.Ui {

    /**
     * Read once in onCreate. It decides whether the category extra is honoured and whether the
     * view binds in category or list mode.
     */
    private boolean showCategories;

    // View for the all faces list.
    private AllFacesView allFacesView;
    private ButtonWithPercentPadding appIconButton;
    private RotaryInputReader rotaryHandler;
    /**
     * Created with the activity, started in onCreate and stopped in onDestroy. A thread can be
     * started only once, so each activity instance owns its own thread.
     */
    private HandlerThread loaderThread = new HandlerThread(
            "watchFaceLoaderThread",
            Process.THREAD_PRIORITY_BACKGROUND);
    private WatchFacePickerAllFacesController facePicker;
    public WatchFacePickerAllFacesController.UiCallbacks presenter;

    @Override
    public final void hide() {
        finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wfp_all_faces_layout);

        allFacesView = (AllFacesView) findViewById(R.id.all_faces_container);
        // Looked up by the same id that AllFacesView uses for its action view, so the icon set
        // here goes on the button whose clicks and visibility that view manages.
        appIconButton = (ButtonWithPercentPadding) findViewById(R.id.all_faces_action_container);
        rotaryHandler = (RotaryInputReader) RotaryInputReader.INSTANCE.get(this);

        WatchFaceRepository categoriesStore = (WatchFaceRepository) PersistedWatchFaceRepository.INSTANCE.get(this);
        CurrentWatchFaceManager appSettingsProvider = (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(this);

        String title = (String) GKeys.GET_MORE_WATCH_FACES_QUERY.retrieve();
        // TextUtils.isEmpty is true for both null and "", so a missing or empty query value falls
        // back to the title from resources.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.wfp_full_picker_title);
        }
        RemoteWatchFaceStore intentHandler = new RemoteWatchFaceStore(this::startActivity, getPackageManager(), title,
                FeatureFlags.INSTANCE.get(this));
        this.facePicker = new WatchFacePickerAllFacesController(
                categoriesStore, appSettingsProvider, intentHandler);

        // Assigned before any bindFaces call, because bindFaces passes this thread to the face
        // loader.
        allFacesView.loaderThread = loaderThread;
        loaderThread.start();

        showCategories = CategoriesFeature.INSTANCE.get().isEnabled();
    }

    @Override
    protected final void onDestroy() {
        loaderThread.quit();
        super.onDestroy();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        if (RotaryInputReader.isRotaryScrollEvent(event)) {
            // Rotary distance is rounded to whole pixels for a vertical scroll. For example, 12.6
            // becomes 13. Returning true consumes the event.
            allFacesView.scrollRecyclerBy(
                    Math.round(rotaryHandler.getScrollDistance(event)));
            return true;
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    @Override
    protected final void onPause() {
        // Paired with setUi(this) in onResume, so the controller talks to this activity only while
        // it is resumed.
        facePicker.setUi(null);
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (Log.isLoggable("WFPAllActivity", Log.DEBUG)) {
            String valueOf = String.valueOf(intent);
            Log.d("WFPAllActivity", new StringBuilder(valueOf.length() + 22).append("onResume with intent: ")
                .append(valueOf).toString());
        }
        // Reset on every resume so values from an earlier intent do not carry over. -1 stands for
        // no category.
        facePicker.requestedStartComponent = null;
        facePicker.category = -1;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // When categories are off, the category extra is ignored and category stays -1.
            if (showCategories && extras != null && extras.containsKey("category")) {
                facePicker.category = extras.getInt("category", -1);
            }
            if ("android.service.wallpaper.CHANGE_LIVE_WALLPAPER".equals(intent.getAction())) {
                Parcelable component = intent.getParcelableExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
                // instanceof is false for null as well, so a missing extra logs the error and
                // requestedStartComponent stays null.
                if (!(component instanceof ComponentName)) {
                    Log.e("WatchFacePickerAllFaces",
                            "No component found for change live wallpaper, set WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT");
                } else {
                    facePicker.requestedStartComponent = (ComponentName) component;
                }
            }
        }
        // Attached only after both request fields are set from the current intent.
        this.facePicker.setUi(this);
        // A new callback is installed on each resume, replacing the action view's click listener.
        allFacesView.setCallback(new AllFacesActivityCallback(this));
    }

    @Override
    public final void setGetMoreWatchFacesButtonAvailable(boolean visible) {
        allFacesView.setActionVisible(visible);
    }

    @Override
    public final void setWatchFaces(List<WatchFaceInfo> watchFaces, int index) {
        // -1 means no requested face: the list is bound without an initial position.
        WatchFaceInfo position = index < 0 ? null : watchFaces.get(index);
        allFacesView.bindFaces(watchFaces, position, showCategories);
    }

    @Override
    public final void updatePlayStoreIcon(String packageName) {
        // An unknown package is logged and the button keeps whatever drawables it already had.
        try {
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            appIconButton.setCompoundDrawablesWithIntrinsicBounds(
                    null /* left */, null /* top */, null /* right */, icon /* bottom */);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("WFPAllActivity", "Package name not found.", e);
        }
    }

    @Override
    public final void setCallbacks(WatchFacePickerAllFacesController.UiCallbacks presenter) {
        this.presenter = presenter;
    }
}
