/*
 * Tray-state listener for the compact stream. When the tray starts leaving the retracted state, it
 * collapses the details of every attached card and pins the model. On open it turns ambient mode
 * on and may log a scroll into the stream. On retract it turns ambient mode off, scrolls to the
 * top, clears the selection and unpins the model.
 */
package unnamed;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import android.support.v7.widget.RecyclerView;

public final class StreamStateListener implements TrayStateListener {
  private final CompactStreamLayout stream;
  private final CompactStreamAdapter model;
  private final HomeVisitsLogger eventLogger;

  @Override
  public final void onLeaveRetracted() {
    CompactStreamLayout stream = this.stream;
    // Only children attached to the layout are visited; holders that are not of type
    // StreamViewHolder are left alone.
    for (int i = 0; i < stream.getChildCount(); i++) {
      RecyclerView.ViewHolder viewHolder = stream.getChildViewHolder(stream.getChildAt(i));
      if (viewHolder instanceof StreamViewHolder) {
        StreamViewHolder streamViewHolder = (StreamViewHolder) viewHolder;
        streamViewHolder.content.hideDetails();
      }
    }
    model.setPinned(true);
  }

  @Override
  public final void onProgress(float f) {
  }

  @Override
  public final void onOpened() {
    stream.setAmbientMode(true);
    HomeVisitsLogger eventLogger = this.eventLogger;
    // Logging needs both the flag and an enabled logger; otherwise opening only switches ambient
    // mode.
    if (((Boolean) WearFlags.streamDetailedUserActionLogging.get()).booleanValue() &&
        eventLogger.isEnabled()) {
      EntryDetailsBuilder getFirstShownItemPositionFuture =
          model.getItemFuture(0);
      // Copy the message before mutating it if it is not mutable.
      if ((getFirstShownItemPositionFuture.instance.memoizedState & 0x80000000) == 0) {
        getFirstShownItemPositionFuture.copyOnWrite();
      }
      EntryConfig entryBuilder =
          (EntryConfig) getFirstShownItemPositionFuture.instance;
      EntryConfig defaultInstance =
          EntryConfig.DEFAULT_INSTANCE;
      // The bit is set together with eventName so the event name counts as present in the logged
      // entry built for item 0.
      entryBuilder.bitField0_ = entryBuilder.bitField0_ | 0x80;
      entryBuilder.eventName = "scroll_into_stream";
      eventLogger.logEvent(getFirstShownItemPositionFuture);
    }
  }

  public StreamStateListener(CompactStreamLayout stream,
      CompactStreamAdapter model, HomeVisitsLogger eventLogger) {
    this.stream = stream;
    this.model = model;
    this.eventLogger = eventLogger;
  }

  @Override
  public final void onRetracted() {
    stream.setAmbientMode(false);
    // Scrolling to the top after ambient mode is turned off leaves the next open starting at the
    // first item.
    stream.scrollToPosition(0);
    model.clearSelection();
    model.setPinned(false);
  }
}
