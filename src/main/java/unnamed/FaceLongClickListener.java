/*
 * Ties a long press on a list row to the picker controller reached through the row's adapter: the
 * row position picks the face, the running usage session's counter is bumped, and then the
 * controller's favourites, scroll, selection and exit timeout are updated in that order.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.view.View;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import android.support.v7.widget.RecyclerView;

/**
 * A long click on a face of the watch face picker's list (split from LongClickDispatcher, where it
 * was the FaceViewHolder kind): moves the face to the front of the favourites and selects it.
 */
public final class FaceLongClickListener
implements View.OnLongClickListener {
    private final int kind;
    public final Object target;

    public FaceLongClickListener(FaceViewHolder faceViewHolder, int n) {
        this.kind = n;
        this.target = faceViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = false;
        Object object2 = this.target;
        int position = ((RecyclerView.ViewHolder)object2).getPosition();
        // -1 means the holder has no position, for example after its item was removed; the press
        // is then reported as unhandled.
        if (position != -1) {
            WatchFaceAdapter adapter = ((FaceViewHolder)object2).adapter;
            PickerControllerHolder ambientController = adapter.pickerView.ambientController;
            SysUiWatchFaceInfo sysUiWatchFaceInfo = (SysUiWatchFaceInfo)adapter.watchFaces.get(position);
            UsageLogger usageLogger = ((WatchFacePickerController)ambientController.a).usageLogger;
            // The counter changes only while a usage session is running.
            if (!usageLogger.isNotStarted()) {
                Object session = usageLogger.session;
                GeneratedMessageLite.Builder entryDisplayBuilder = (EntryDisplayBuilder)session;
                // The new count is read before any copy below, so it is the old value plus one,
                // e.g. 2 becomes 3.
                int count = ((EntryDisplay)entryDisplayBuilder.instance).count + 1;
                GeneratedMessageLite.Builder messageBuilder = (GeneratedMessageLite.Builder)session;
                // A clear top bit marks the builder's instance as immutable, so
                // copyOnWriteInternal gives the builder its own copy before the fields are
                // written.
                if ((messageBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                    messageBuilder.copyOnWriteInternal();
                }
                EntryDisplay entryDisplay = (EntryDisplay)entryDisplayBuilder.instance;
                // Bit 128 marks the count field as set.
                entryDisplay.bitField0 |= 128;
                entryDisplay.count = count;
            }
            ((WatchFacePickerController)ambientController.a).favorites.remove(sysUiWatchFaceInfo);
            ((WatchFacePickerController)ambientController.a).favorites.add(0, sysUiWatchFaceInfo);
            ((WatchFacePickerController)ambientController.a).notifyFavoritesChangedByUser();
            ((WatchFacePickerController)ambientController.a).picker.scrollToPosition(0);
            ((WatchFacePickerController)ambientController.a).backend.selectWatchFace(sysUiWatchFaceInfo);
            ((WatchFacePickerController)ambientController.a).resetExitTimeout();
            // Returning true consumes the long press, so no click follows it.
            handled = true;
        }
        return handled;
    }
}
