/*
 * Shared WatchFaceCallback whose mode picks the target: mode 0 drives the picker view and any
 * other mode drives the all-faces activity. On error, it dispatches the matching controller's
 * observer. On selection in activity mode, it sets the face and finishes the activity. In picker
 * mode, it counts the selection, updates favorites and the selected face, flies the chosen
 * thumbnail to the center while fading the grid, and restarts the exit timeout. It also shows the
 * dismiss education overlay once, guarded by a shared preference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroupOverlay;

import androidx.wear.ambient.AmbientMode;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerAllFacesActivity;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.common.base.Preconditions;

public final class FacePickerActions implements WatchFaceCallback {
    /**
     * The casts below assume mode 0 pairs with a WatchFacePickerView and any other mode with a
     * WatchFacePickerAllFacesActivity; a mismatched pair throws ClassCastException when a callback
     * fires.
     */
    final Object target;
    private final int mode;

    @Override
    public final void onError() {
        switch(mode){
            default:
                WatchFacePickerAllFacesActivity activity = (WatchFacePickerAllFacesActivity)target;
                AllFacesController allFaces = (AllFacesController) activity.ambientController.a;
                allFaces.observer.dispatch();
            break;
            case 0:
                WatchFacePickerView wf = (WatchFacePickerView)target;
                WatchFacePickerController model = (WatchFacePickerController) wf.ambientController.a;
                model.favoritesObserver.dispatch();
        }
    }

    @Override
    public final void onSelected(final SysUiWatchFaceInfo watchFaceInfo) {
        switch(mode) {
            default:
                AllFacesController allFaces = (AllFacesController) ((WatchFacePickerAllFacesActivity)target).ambientController.a;
                Activity f = allFaces.activity;
                // With no activity attached, the selection is dropped and the face is not set.
                if (f == null) return;
                allFaces.pickerClient.setWatchFace(watchFaceInfo.getWatchFaceId());
                f = allFaces.activity;
                // The activity is read again after setWatchFace and must still be present, or
                // checkNotNull throws before finish.
                Preconditions.checkNotNull(f);
                f.finish();
            break;
            case 0:
                ((WatchFacePickerView) target).favoritesCarousel.setVisibility(View.VISIBLE);
                final AmbientMode.AmbientController controller = ((WatchFacePickerView) target).ambientController;
                final WatchFacePickerController model = (WatchFacePickerController) controller.a;
                final UsageLogger usageLogger = model.usageLogger;
                if (!usageLogger.isNotStarted()) {
                    // Count the selection in the session log
                    final EntryDisplayBuilder entryDisplayBuilder = (EntryDisplayBuilder) usageLogger.session;
                    final int n = ((EntryDisplay) entryDisplayBuilder.instance).selectionCount + 1;
                    // The builder copies its instance first when the high bit of
                    // memoizedSerializedSize is clear; n was read beforehand, so the stored count
                    // is the old value plus one.
                    if ((entryDisplayBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
                        entryDisplayBuilder.copyOnWriteInternal();
                    }
                    final EntryDisplay entryDisplay = (EntryDisplay) entryDisplayBuilder.instance;
                    entryDisplay.bitField0 |= 0x20;
                    entryDisplay.selectionCount = n;
                }
                // These model updates happen whether or not the thumbnail animation below can run.
                model.addFavorite(watchFaceInfo);
                model.notifyFavoritesChangedByUser();
                model.selectWatchFace(watchFaceInfo);
                final WatchFacePickerView picker = model.picker;
                final AllFacesView f2 = picker.allFacesView;
                final int l = picker.previewWidth;
                final int m = picker.previewHeight;
                final ViewGroupOverlay overlay = picker.getOverlay();
                final FacesRecyclerAdapter recyclerAdapter = f2.recyclerAdapter;
                final FaceItem faceItem = FaceItem.from(watchFaceInfo);
                int position;
                // During adapter setup the position is forced to -1, and indexOf also gives -1 for
                // an absent item, so both cases close the grid without animation.
                if (recyclerAdapter.isSettingUp()) {
                    LogUtil.warn("WFPRecyclerAdapter", "Cannot get faces position during setup");
                    position = -1;
                } else {
                    position = recyclerAdapter.items.indexOf(faceItem);
                }
                if (position < 0) {
                    f2.closeImmediately();
                }
                else {
                    // A null holder for a found position also falls back to closing immediately.
                    final FaceCellHolder cellHolder = (FaceCellHolder) f2.recyclerView.g(position);
                    if (cellHolder == null) {
                        f2.closeImmediately();
                    }
                    else {
                        // Fly the chosen preview from its cell to the center while the grid fades out
                        final View preview = cellHolder.previewView;
                        // Example: a 400 px wide grid, 100 px cells and a cell at left 50 give
                        // translationX 200-(50+50)=100, putting the cell's center on the grid's
                        // center; Y is computed the same way, and integer division drops half
                        // pixels.
                        final int n2 = f2.getWidth() / 2;
                        final int n3 = f2.cellWidth / 2;
                        final int n4 = cellHolder.a.getLeft();
                        final int n5 = f2.getHeight() / 2;
                        final int n6 = f2.cellHeight / 2;
                        final int n7 = cellHolder.a.getTop();
                        overlay.add(preview);
                        // Adding the preview to the ViewGroupOverlay detaches it from its cell, so
                        // it keeps drawing while the grid fades. Scale uses float division:
                        // preview width 300 over thumbnail width 100 gives 3.0.
                        preview.animate().setInterpolator(RevealAnimations.INTERPOLATOR).scaleX((float) l / f2.thumbnailWidth).scaleY((float) m / f2.thumbnailHeight).translationX(n2 - (n4 + n3)).translationY(n5 - (n6 + n7)).withEndAction(new DeferredAction3(preview, overlay, 11));
                        // The grid fades to alpha 0 and slides down a fifth of its height, for
                        // example 80 px for a 400 px tall grid.
                        f2.animate().setInterpolator(RevealAnimations.INTERPOLATOR).alpha(0.0f).translationY(f2.getHeight() * 0.2f).withEndAction(new ServiceListenerTask(f2, 18));
                    }
                }
                model.resetExitTimeout();
                // The overlay appears only while this preference is false, and it is set true
                // right after show, so later selections skip it.
                if (!model.prefs.getBoolean("wfp_dismiss_edu_seen", false)) {
                    final WatchFacePickerView picker2 = model.picker;
                    final EducationOverlay overlay2 = new EducationOverlay(picker2.getContext());
                    LogUtil.debugLoggableFormat("WFPView", "Showing edu overlay: %s", overlay2.getClass().getSimpleName());
                    // Only one overlay stays active: any previous one is hidden before being
                    // replaced.
                    if (picker2.activeOverlay != null) {
                        picker2.activeOverlay.hide();
                    }
                    overlay2.animationCallback = new EduDismissCallback(picker2);
                    picker2.activeOverlay = overlay2;
                    final AmbientMode.AmbientController c = picker2.ambientController;
                    final WatchFacePickerController target = (WatchFacePickerController)c.a;
                    // eduVisible is set and the timeout restarted above is cancelled;
                    // EduDismissCallback undoes both when the overlay is dismissed.
                    target.state.eduVisible = true;
                    target.cancelExitTimeout();
                    overlay2.show();
                    // apply() updates the in-memory preference at once and writes to disk
                    // asynchronously.
                    model.prefs.edit().putBoolean("wfp_dismiss_edu_seen", true).apply();
                }
        }
    }

    public FacePickerActions(WatchFacePickerAllFacesActivity ps, int mode) {
        this.mode = mode;
        target = ps;
    }

    public FacePickerActions(WatchFacePickerView wf, int mode) {
        this.mode = mode;
        target = wf;
    }
}
