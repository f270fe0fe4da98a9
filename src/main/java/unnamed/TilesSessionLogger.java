/*
 * Records tile viewing as sessions. beginSession opens a session and stamps its show event.
 * finishTileView closes the tile view held in currentTileView, stamps its elapsed duration and
 * appends it to the session's flags list. flushSession stamps the hide event and passes the
 * session to the SyncManager inside a CwSettings message. sessionOpen guards both ends, so a
 * second beginSession or a flush with no open session does nothing.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ProtobufArrayList;

/** Batches successive tile events into a session. */
public final class TilesSessionLogger {

  /** The queue to which to flush sessions. */
  private final SyncManager logger;

  public final ElapsedTimes clock;

  /**
   * Builder for the session being collected; a new one replaces it after each flush.
   */
  private EntryLayoutBuilder sessionBuilder;

  /** If true, there is a tiles session in progress. */
  public boolean sessionOpen;

  /** Start time of the current tile view. */
  public long sessionStartMillis;

  /** The current tile that's open, or null. */
  public EntryFlagsBuilder currentTileView;

  public TilesSessionLogger(SyncManager logger, ElapsedTimes clock) {
    this.logger = logger;
    this.clock = clock;
    this.sessionBuilder = new EntryLayoutBuilder();
  }

  /** Flushes the current session; signals session over. No-op if there's no session */
  public void flushSession(HideReason reason) {
    if (sessionOpen) {
      // The open tile view is closed first so its duration lands in the session before the hide
      // event is stamped.
      finishTileView();
      GeneratedMessageLite.Builder builder = sessionBuilder;
      int hideEventValue;
      // The stored hide event is one less than the number chosen here: ordinal 0 picks 3 and
      // stores 2, ordinal 4 picks 9 and stores 8, and an unknown ordinal logs and stores 0.
      switch (reason.ordinal()) {
        case 0:
          hideEventValue = 3;
          break;
        case 1:
          hideEventValue = 5;
          break;
        case 2:
          hideEventValue = 7;
          break;
        case 3:
          hideEventValue = 8;
          break;
        case 4:
          hideEventValue = 9;
          break;
        default:
          LogUtil.debugFormat("TilesSessionLogger", "Unhandled tile event: %s", reason);
          hideEventValue = 1;
          break;
      }

      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryLayout session = (EntryLayout) builder.instance;
      hideEventValue--;
      session.hideEvent = hideEventValue;
      session.bitField0 |= 2;
      if (sessionOpen && ((EntryLayout) sessionBuilder.instance).flags.size() > 0) {
        // If there's an open session with at least one tile view, flush it to the logger.
        LogUtil.debugFormat("TilesSessionLogger", "Session log: %s", sessionBuilder.build());
        SyncManager logger = this.logger;
        CwSettingsBuilder settingsBuilder = new CwSettingsBuilder();
        GeneratedMessageLite.Builder finishedSession = sessionBuilder;
        if ((settingsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
          settingsBuilder.copyOnWrite();
        }
        CwSettings settings = (CwSettings) settingsBuilder.instance;
        // The finished session is embedded as accountConfig with presence bit 0x400000, and the
        // settings builder, not a built message, is passed to the logger.
        EntryLayout layout = (EntryLayout) finishedSession.build();
        layout.getClass();
        settings.accountConfig = layout;
        settings.bitField0 |= 0x400000;
        logger.removeEntry(settingsBuilder);
      }
      // The reset runs whether or not anything was logged, so a session with no tile views is
      // discarded rather than carried into the next one.
      sessionBuilder = new EntryLayoutBuilder();
      sessionOpen = false;
    }
  }

  /** Finishes up the current tile view. */
  public void finishTileView() {
    GeneratedMessageLite.Builder tileView = currentTileView;
    if (tileView != null) {
      // Duration is the clock reading minus the session start, narrowed to int: a start of 1000
      // and a reading of 4500 give 3500.
      long durationMillis = clock.getCreatedAt() - sessionStartMillis;
      if ((tileView.instance.memoizedSerializedSize & 0x80000000) == 0) {
        tileView.copyOnWrite();
      }
      int duration = (int) durationMillis;
      EntryFlags flags = (EntryFlags) tileView.instance;
      flags.bitField |= 2;
      flags.durationMillis = duration;
      GeneratedMessageLite.Builder session = sessionBuilder;
      GeneratedMessageLite.Builder finishedView = currentTileView;
      if ((session.instance.memoizedSerializedSize & 0x80000000) == 0) {
        session.copyOnWrite();
      }
      EntryLayout layout = (EntryLayout) session.instance;
      EntryFlags builtView = (EntryFlags) finishedView.build();
      builtView.getClass();
      Internal.ProtobufList views = layout.flags;
      // The flags list is copied before the first add when it is not modifiable: capacity 10 when
      // empty, otherwise double, so 6 views give 12.
      if (!views.isModifiable()) {
        int size = views.size();
        layout.flags = views.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
      }
      layout.flags.add(builtView);
      // Clearing the view means a second call adds nothing until a new view is set.
      currentTileView = null;
    }
  }

  /** Signal that a tile has been shown. */
  public void beginSession(ShowReason reason) {
    if (!sessionOpen) {
      // Open the session and clear any previous tile views.
      sessionOpen = true;

      GeneratedMessageLite.Builder builder = sessionBuilder;
      int showEventValue;
      // As with hide events, the stored value is one less: ordinal 0 picks 2 and stores 1, ordinal
      // 2 picks 6 and stores 5, and an unknown ordinal logs and stores 0.
      switch (reason.ordinal()) {
        case 0:
          showEventValue = 2;
          break;
        case 1:
          showEventValue = 4;
          break;
        case 2:
          showEventValue = 6;
          break;
        default:
          LogUtil.debugFormat("TilesSessionLogger", "Unhandled tile event: %s", reason);
          showEventValue = 1;
          break;
      }
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryLayout session = (EntryLayout) builder.instance;
      showEventValue--;
      session.showEvent = showEventValue;
      session.bitField0 |= 1;
      // Drops any tile view left over from earlier, so it is not counted in the new session.
      currentTileView = null;

      // The flags are reset to the shared empty list, which is not modifiable, so finishTileView
      // copies it before its first add.
      GeneratedMessageLite.Builder currentSession = sessionBuilder;
      if ((currentSession.instance.memoizedSerializedSize & 0x80000000) == 0) {
        currentSession.copyOnWrite();
      }
      ((EntryLayout) currentSession.instance).flags = ProtobufArrayList.EMPTY_LIST;
    }
  }
}
