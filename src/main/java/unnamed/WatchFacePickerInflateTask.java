/*
 * Builds the watch face picker once, on the main thread. If the picker controller is already
 * destroyed, it does nothing. Otherwise it inflates the picker view into the controller, then
 * gives the view's adapter the loader thread and the screen size. It links the model to the view
 * through one MultiTargetHolder and adds the view to the home root view under the picker mode.
 * Last, it registers the controller for events and posts the tray initialization event.
 */
package unnamed;

import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.sysui.events.TrayInitializationEvent;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;

/**
 * Sets up the watch-face picker's view on the UI executor: inflates it, wires the model, layout
 * controller and pager, adds it to the root view and announces the tray.
 */
public final class WatchFacePickerInflateTask implements Runnable {

    /**
     * The UiModeController, cast back in run to register the controller and post the tray event.
     */
    public final Object primary;
    /**
     * The WatchFacePickerController2 whose view this task builds; run later also registers it as
     * the event bus listener.
     */
    public final Object tertiary;
    /**
     * The HomeRootView, used as the parent for inflation and as the view the picker is added to.
     */
    public final Object secondary;

    @Override
    public final void run() {
        WatchFacePickerController2 watchFacePickerController2 = (WatchFacePickerController2) this.tertiary;
        Object rootView = this.secondary;
        Object uiModeObject = this.primary;
        // A controller torn down before this task ran gets no view, so nothing is inflated, added
        // or registered.
        if (watchFacePickerController2.destroyed) {
            return;
        }
        // The root view is passed as the parent but not attached to, so the view gets its layout
        // params here and is added later through addChildView with the picker mode.
        watchFacePickerController2.view = (WatchFacePickerView) LayoutInflater.from(watchFacePickerController2.context).inflate(2131624235, (ViewGroup) rootView, false);
        WatchFacePickerView pickerView = watchFacePickerController2.view;
        HandlerThread loaderThread = watchFacePickerController2.loaderThread;
        // The adapter holder takes the controller's loader thread as its handler thread.
        pickerView.adapterHolder.handlerThread = loaderThread;
        TouchHandler touchHandler = watchFacePickerController2.touchSlopHelper;
        PickerPager pager = pickerView.layoutController.pager;
        touchHandler.detector.attach(5, pager);
        WatchFacePickerView watchFacePickerView2 = watchFacePickerController2.view;
        // smallScreen is the inverse of largeScreen, so a large-screen controller sets it false.
        boolean z = !watchFacePickerController2.largeScreen;
        WatchFaceAdapter watchFaceAdapter = watchFacePickerView2.adapter;
        // Asserts the main thread before the adapter's flag changes and it refreshes.
        ThreadUtils.checkOnMainThread();
        watchFaceAdapter.smallScreen = z;
        watchFaceAdapter.refresh();
        WatchFacePickerController watchFacePickerController = watchFacePickerController2.model;
        WatchFacePickerView watchFacePickerView3 = watchFacePickerController2.view;
        // Fails fast if no view was produced, before the model keeps it as its picker.
        Preconditions.checkNotNull(watchFacePickerView3);
        watchFacePickerController.picker = watchFacePickerView3;
        WatchFacePickerView modelView = watchFacePickerController.picker;
        // One holder wraps the model and goes to the view, its layout controller and its pager, so
        // all three reach the model through the same object.
        modelView.ambientController = new MultiTargetHolder(watchFacePickerController);
        PickerLayoutController pickerLayoutController2 = modelView.layoutController;
        MultiTargetHolder ambientController = modelView.ambientController;
        Preconditions.checkNotNull(ambientController);
        pickerLayoutController2.controller = ambientController;
        pickerLayoutController2.pager.controller = ambientController;
        // Clears any selection by passing null before the set callback and the list view are
        // wired.
        watchFacePickerController.select(null);
        watchFacePickerController.setCallback(new WatchFaceSetCallback(watchFacePickerController, 0));
        watchFacePickerController.listView = watchFacePickerView3.listView;
        WatchFacePickerView watchFacePickerView4 = watchFacePickerController2.view;
        ((HomeRootView) rootView).addChildView(watchFacePickerView4, DisplayMode.MODE_WATCH_FACE_PICKER, null, null);
        UiModeController uiModeController2 = (UiModeController) uiModeObject;
        // Registration comes before the post, so the controller is already a listener when the
        // tray initialization event is posted.
        uiModeController2.register((EventBusListener) this.tertiary);
        uiModeController2.postEvent(new TrayInitializationEvent(DisplayMode.MODE_WATCH_FACE_PICKER));
    }

    public WatchFacePickerInflateTask(WatchFacePickerController2 watchFacePickerController2, HomeRootView homeRootView, UiModeController uiModeController) {
        this.tertiary = watchFacePickerController2;
        this.secondary = homeRootView;
        this.primary = uiModeController;
    }
}
