/*
 * Handles one launcher broadcast intent against the shared LauncherLoggingState. OPEN stores the
 * elapsed-realtime timestamp. ADD_FAVORITE, REMOVE_FAVORITE and ACTION_LAUNCH_APP each build a
 * protobuf event, with a content label and the time since OPEN, and buffer it, but only while
 * HomeVisitsLogger is enabled. CLOSE folds the buffers into one visit message, adds it to the
 * logger's reported events if a visit is active, and then resets the state. Durations depend on an
 * OPEN having run earlier on the same state.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import android.content.Intent;

import java.util.Objects;

import java.util.List;

public final class LauncherLoggingTask extends NamedRunnable {
    private final Intent intent;
    private final HomeVisitsLogger visitsLogger;
    /**
     * Shared by every task built for this receiver and mutated here without locking.
     */
    private final LauncherLoggingState taskState;

    public LauncherLoggingTask(Intent intent, HomeVisitsLogger visitsLogger,
            LauncherLoggingState taskState) {
        super("LauncherLogging.LogTask");
        this.intent = intent;
        this.visitsLogger = visitsLogger;
        this.taskState = taskState;
    }

    @Override
    public void run() {
        String intentAction = intent.getAction();
        if (Objects.equals(intentAction, "com.google.android.wear.home.launcher.OPEN")) {
            // Gets -1 when the extra is missing. CLOSE treats -1 as "no open recorded".
            taskState.openElapsedMs = intent.getLongExtra("elapsed_real_time_ms", -1L);
        } else if (Objects.equals(intentAction, "com.google.android.wear.home.launcher.REMOVE_FAVORITE")) {
            Intent intent = this.intent;
            long elapsedMs = intent.getLongExtra("elapsed_real_time_ms", -1L);
            HomeVisitsLogger logger = visitsLogger;
            String packageName = intent.getStringExtra("app_package_name");
            String className = intent.getStringExtra("app_class_name");
            int position = intent.getIntExtra("favorite_item_position", -1);
            // Example: open at 1000 and remove at 4500 gives 3500. After a CLOSE with no new OPEN,
            // openElapsedMs is -1, so the result is the timestamp plus 1.
            long durationMs = elapsedMs - taskState.openElapsedMs;
            GeneratedMessageLite.Builder removeFavoriteEvent = null;
            // While logging is disabled the builder stays null, so nothing is built and nothing is
            // buffered.
            if (logger.isEnabled()) {
                removeFavoriteEvent = new ScreenEventBuilder();
                // The list position goes into the label and defaults to -1 when the extra is
                // missing.
                GeneratedMessageLite.Builder contentLabel = CompanionUtil.buildDataRecord(packageName, className, position);
                // The builder's message must be copied before it can be modified.
                if ((removeFavoriteEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    removeFavoriteEvent.copyOnWrite();
                }
                ScreenEvent message = (ScreenEvent) removeFavoriteEvent.instance;
                ContentLabel builtLabel = (ContentLabel) contentLabel.build();
                // A null label throws here, which ends the task before anything is buffered.
                Objects.requireNonNull(builtLabel);
                message.label = builtLabel;
                // Each bit in bitField0 is set together with its field: 1 with the label, 2 with
                // durationMillis.
                message.bitField0 |= 1;
                if ((removeFavoriteEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    removeFavoriteEvent.copyOnWrite();
                }
                // The instance is read again because copyOnWrite replaces it. A write through the
                // old reference would not reach the built message.
                message = (ScreenEvent) removeFavoriteEvent.instance;
                message.bitField0 |= 2;
                message.durationMillis = durationMs;
            }
            if (removeFavoriteEvent != null) {
                LauncherLoggingState state = taskState;
                // build() freezes the message that is stored until the next CLOSE.
                state.removeEvents.add((ScreenEvent) removeFavoriteEvent.build());
            }
        } else if (Objects.equals(intentAction, "com.google.android.wear.home.launcher.ADD_FAVORITE")) {
            // Same steps as REMOVE_FAVORITE, but builds a SessionEvent and buffers it in
            // addEvents.
            Intent intent = this.intent;
            long elapsedMs = intent.getLongExtra("elapsed_real_time_ms", -1L);
            HomeVisitsLogger logger = visitsLogger;
            String packageName = intent.getStringExtra("app_package_name");
            String className = intent.getStringExtra("app_class_name");
            int position = intent.getIntExtra("favorite_item_position", -1);
            long durationMs = elapsedMs - taskState.openElapsedMs;
            GeneratedMessageLite.Builder addFavoriteEvent = null;
            if (logger.isEnabled()) {
                addFavoriteEvent = new SessionEventBuilder();
                GeneratedMessageLite.Builder contentLabel = CompanionUtil.buildDataRecord(packageName, className, position);
                if ((addFavoriteEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    addFavoriteEvent.copyOnWrite();
                }
                SessionEvent message = (SessionEvent) addFavoriteEvent.instance;
                ContentLabel builtLabel = (ContentLabel) contentLabel.build();
                Objects.requireNonNull(builtLabel);
                message.label = builtLabel;
                // As in the remove branch, bit 1 goes with label and bit 2 with durationMillis.
                message.bitField0 |= 1;
                if ((addFavoriteEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    addFavoriteEvent.copyOnWrite();
                }
                message = (SessionEvent) addFavoriteEvent.instance;
                message.bitField0 |= 2;
                message.durationMillis = durationMs;
            }
            if (addFavoriteEvent != null) {
                LauncherLoggingState state = taskState;
                state.addEvents.add((SessionEvent) addFavoriteEvent.build());
            }
        } else if (Objects.equals(intentAction, "com.google.android.wear.home.launcher.ACTION_LAUNCH_APP")) {
            // Builds one launch record. Counts and positions that come out zero are left out of
            // the message.
            Intent intent = this.intent;
            String packageName = intent.getStringExtra("app_package_name");
            String className = intent.getStringExtra("app_class_name");
            int position = intent.getIntExtra("launch_app_position", -1);
            // The +1 maps the missing-extra default -1 to 0, which means "unset" below. Index 0
            // becomes 1 and index 2 becomes 3.
            int recentsPosition = intent.getIntExtra("launch_app_recents_position", -1) + 1;
            int favoritesPosition = intent.getIntExtra("launch_app_favorites_position", -1) + 1;
            int displayedRecents = intent.getIntExtra("launch_app_num_displayed_recents", 0);
            // When the extra is missing, the available count falls back to the displayed count.
            int visibleRecents = intent.getIntExtra("launch_app_num_available_recents", displayedRecents);
            int favoritesCount = intent.getIntExtra("launch_app_num_favorites", 0);
            int uniqueItems = intent.getIntExtra("num_unique_items", 0);
            long elapsedMs = intent.getLongExtra("elapsed_real_time_ms", -1L);
            HomeVisitsLogger logger = visitsLogger;
            long durationMs = elapsedMs - taskState.openElapsedMs;
            GeneratedMessageLite.Builder launchEvent = null;
            if (logger.isEnabled()) {
                launchEvent = new ContentSourceBuilder();
                GeneratedMessageLite.Builder contentLabel = CompanionUtil.buildDataRecord(packageName, className, position);
                if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    launchEvent.copyOnWrite();
                }
                MetricsSettings message = (MetricsSettings) launchEvent.instance;
                ContentLabel builtLabel = (ContentLabel) contentLabel.build();
                Objects.requireNonNull(builtLabel);
                message.label = builtLabel;
                // Presence bits in flags pair with fields: 1 label, 4 numUniqueItems, 8
                // durationMillis, 0x200 numFavorites, 0x80 numDisplayedRecents, 0x100
                // numAvailableRecents, 0x20 recentsPosition, 0x40 favoritesPosition.
                message.flags |= 1;
                if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    launchEvent.copyOnWrite();
                }
                message = (MetricsSettings) launchEvent.instance;
                message.flags |= 4;
                // numUniqueItems and the duration are always written, even when zero.
                message.numUniqueItems = uniqueItems;
                if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    launchEvent.copyOnWrite();
                }
                message = (MetricsSettings) launchEvent.instance;
                message.flags |= 8;
                message.durationMillis = durationMs;
                // The optional fields below are written only when nonzero, so a zero leaves both
                // the field and its bit unset.
                if (favoritesCount != 0) {
                    if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        launchEvent.copyOnWrite();
                    }
                    message = (MetricsSettings) launchEvent.instance;
                    message.flags |= 0x200;
                    message.numFavorites = favoritesCount;
                }
                if (displayedRecents != 0) {
                    if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        launchEvent.copyOnWrite();
                    }
                    message = (MetricsSettings) launchEvent.instance;
                    message.flags |= 0x80;
                    message.numDisplayedRecents = displayedRecents;
                }
                if (visibleRecents != 0) {
                    if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        launchEvent.copyOnWrite();
                    }
                    message = (MetricsSettings) launchEvent.instance;
                    message.flags |= 0x100;
                    message.numAvailableRecents = visibleRecents;
                }
                // Example: a missing recents extra gives -1 + 1 = 0, so neither recentsPosition
                // nor bit 0x20 is set.
                if (recentsPosition != 0) {
                    if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        launchEvent.copyOnWrite();
                    }
                    message = (MetricsSettings) launchEvent.instance;
                    message.flags |= 0x20;
                    message.recentsPosition = recentsPosition;
                }
                if (favoritesPosition != 0) {
                    if ((launchEvent.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        launchEvent.copyOnWrite();
                    }
                    message = (MetricsSettings) launchEvent.instance;
                    message.flags |= 0x40;
                    message.favoritesPosition = favoritesPosition;
                }
            }
            if (launchEvent != null) {
                LauncherLoggingState state = taskState;
                state.launchEvents.add((MetricsSettings) launchEvent.build());
            }
        } else if (Objects.equals(intentAction, "com.google.android.wear.home.launcher.CLOSE")) {
            Intent intent = this.intent;
            // With no OPEN recorded, no visit is built, but the buffers are still cleared below.
            if (taskState.openElapsedMs != -1L) {
                GeneratedMessageLite.Builder homeVisit = null;
                // The visit starts with launchedApp and addedFavorite explicitly false, so bits 1
                // and 2 are always present.
                if (visitsLogger.isEnabled()) {
                    homeVisit = new StatusEntryBuilder();
                    if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        homeVisit.copyOnWrite();
                    }
                    ClientInfo visit = (ClientInfo) homeVisit.instance;
                    visit.flags |= 1;
                    visit.launchedApp = false;
                    if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        homeVisit.copyOnWrite();
                    }
                    visit = (ClientInfo) homeVisit.instance;
                    visit.flags |= 2;
                    visit.addedFavorite = false;
                }
                if (homeVisit != null) {
                    // The close timestamp minus the open timestamp gives the visit length stored
                    // in elapsedMillis.
                    long elapsedMs = intent.getLongExtra("elapsed_real_time_ms", -1L);
                    HomeVisitsLogger logger = visitsLogger;
                    LauncherLoggingState state = taskState;
                    List<MetricsSettings> launchEvents = state.launchEvents;
                    List<SessionEvent> addEvents = state.addEvents;
                    List<ScreenEvent> removeEvents = state.removeEvents;
                    long durationMs = elapsedMs - state.openElapsedMs;
                    // launchedApp turns true only if at least one launch was buffered during this
                    // session.
                    if (!launchEvents.isEmpty()) {
                        if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            homeVisit.copyOnWrite();
                        }
                        ClientInfo visit = (ClientInfo) homeVisit.instance;
                        visit.flags |= 1;
                        visit.launchedApp = true;
                        if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            homeVisit.copyOnWrite();
                        }
                        visit = (ClientInfo) homeVisit.instance;
                        Internal.ProtobufList launchList = visit.launchEvents;
                        // A list that can't be modified is replaced by a mutable copy: capacity 10
                        // when empty, otherwise double the size (size 3 gives 6).
                        if (!launchList.isModifiable()) {
                            int size = launchList.size();
                            visit.launchEvents = launchList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                        }
                        // Appends the buffered launch messages to the visit's list.
                        AbstractMessageLite.Builder.addAll(launchEvents, visit.launchEvents);
                    }
                    if (!addEvents.isEmpty()) {
                        if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            homeVisit.copyOnWrite();
                        }
                        ClientInfo visit = (ClientInfo) homeVisit.instance;
                        visit.flags |= 2;
                        visit.addedFavorite = true;
                        if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            homeVisit.copyOnWrite();
                        }
                        visit = (ClientInfo) homeVisit.instance;
                        Internal.ProtobufList addList = visit.addEvents;
                        if (!addList.isModifiable()) {
                            int size = addList.size();
                            visit.addEvents = addList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                        }
                        AbstractMessageLite.Builder.addAll(addEvents, visit.addEvents);
                    }
                    // Remove events are appended even when the buffer is empty, and no presence
                    // bit or boolean goes with them.
                    if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        homeVisit.copyOnWrite();
                    }
                    ClientInfo visit = (ClientInfo) homeVisit.instance;
                    Internal.ProtobufList removeList = visit.removeEvents;
                    if (!removeList.isModifiable()) {
                        int size = removeList.size();
                        visit.removeEvents = removeList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                    }
                    AbstractMessageLite.Builder.addAll(removeEvents, visit.removeEvents);
                    if ((homeVisit.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        homeVisit.copyOnWrite();
                    }
                    visit = (ClientInfo) homeVisit.instance;
                    // Bit 4 goes with elapsedMillis.
                    visit.flags |= 4;
                    visit.elapsedMillis = durationMs;
                    // The logger is checked again before taking its lock. visitActive is read
                    // under logger.lock, and an inactive visit logs an error with a stack trace
                    // and drops the record.
                    if (logger.isEnabled()) {
                        synchronized (logger.lock) {
                            if (!logger.visitActive) {
                                LogUtil.errorWithThrowable("HomeVisitsLogger", new Throwable(),
                                        "launcher event logged when a visit is not active");
                            } else {
                                logger.reportedEvents.add((ClientInfo) homeVisit.build());
                                LogUtil.debug("HomeVisitsLogger", "Logging launcher event.");
                            }
                        }
                    }
                }
            }
            // The reset runs on every CLOSE, whether or not a visit was reported. It returns
            // openElapsedMs to -1, so a later CLOSE without an OPEN builds nothing.
            LauncherLoggingState taskState = this.taskState;
            taskState.launchEvents.clear();
            taskState.addEvents.clear();
            taskState.removeEvents.clear();
            taskState.openElapsedMs = -1L;
        } else {
            // Any action without a branch above lands here. A null action is logged as "null"
            // through String.valueOf.
            LogUtil.warn("LauncherLogging", "Unexpected action: ".concat(String.valueOf(intentAction)));
        }
    }
}
