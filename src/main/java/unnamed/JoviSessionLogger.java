/*
 * Tracks a minus-one tray session and records how long it lasted. onOpened logs an open event once
 * per session. If no request is pending, it starts a TopicRequestBuilder in the shared RouteState,
 * moves any queued topic lists into it and stamps the start time. onRetracted computes the elapsed
 * time, writes it into the request, puts the built request in a CwSettings builder and hands that
 * to the repository. It then clears the pending request so the next open can start a new session.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import com.google.protobuf.GeneratedMessageLite;

public final class JoviSessionLogger implements TrayStateListener {
    private boolean sessionOpen;
    private final SyncManager eventLogger;
    private final RouteState sessionState;
    private final ViewContext viewHolder;

    @Override
    public final void onOpened() {
        // sessionOpen limits the open event to once, until onRetracted clears it.
        if (!this.sessionOpen) {
            this.eventLogger.logEvent(WearEventCode.WEAR_JOVI_MINUS_ONE_OPEN);
            this.sessionOpen = true;
        }

        RouteState state = this.sessionState;
        // A non-null pendingRequest means a session is already running; it is left untouched and
        // only an error is logged.
        if (state.pendingRequest == null) {
            TopicRequest defaultRequest = TopicRequest.DEFAULT_INSTANCE;
            state.pendingRequest = new TopicRequestBuilder();
            ImmutableList items = state.primaryItems;
            // Each queued list is consumed once: it is copied into the builder and then nulled, so
            // a later session does not add it again.
            if (items != null) {
                ((TopicRequestBuilder) state.pendingRequest).addAllSecondaryTopics(items);
                state.primaryItems = null;
            }

            items = state.secondaryItems;
            if (items != null) {
                ((TopicRequestBuilder) state.pendingRequest).addAllPrimaryTopics(items);
                state.secondaryItems = null;
            }

            // Start time from the listener's clock; onRetracted subtracts it from a later reading
            // of the same clock.
            state.timestamp = state.listener.now();
        } else {
            LogUtil.error("JoviSessionLogger", "Session already in progress");
        }

    }

    @Override
    public final void onRetracted() {
        this.sessionOpen = false;
        RouteState state = this.sessionState;
        GeneratedMessageLite.Builder pending = state.pendingRequest;
        // A retract with no pending request only logs; sessionOpen was already cleared above.
        if (pending == null) {
            LogUtil.error("JoviSessionLogger", "Session never started");
            return;
        }
        // Duration in the listener clock's units. For example, a start of 1000 and an end of 4500
        // give 3500.
        long duration = state.listener.now() - state.timestamp;
        // Copy the message before writing unless it is already mutable.
        if ((pending.instance.memoizedState & 0x80000000) == 0) {
            pending.copyOnWriteInternal();
        }
        TopicRequest request = (TopicRequest) pending.instance;
        TopicRequest defaultRequest = TopicRequest.DEFAULT_INSTANCE;
        // Bit 1 marks the duration (requestTime) as set.
        request.bitField0 |= 1;
        request.requestTime = duration;
        SyncManager logger = state.repository;
        CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
        CwSettingsBuilder builder = new CwSettingsBuilder();
        GeneratedMessageLite.Builder sessionBuilder = state.pendingRequest;
        Preconditions.checkNotNull(sessionBuilder);
        if ((builder.instance.memoizedState & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        CwSettings settings = (CwSettings) builder.instance;
        // Built from the pending builder after requestTime was written, so the session includes
        // the duration.
        TopicRequest session = (TopicRequest) sessionBuilder.build();
        // Calling getClass on the session works as a null check before it is stored.
        session.getClass();
        settings.topicSettings = session;
        // The high bit marks the session (topicSettings) as set.
        settings.bitField0 |= 0x80000000;
        // The settings builder is handed to the repository as is, without being built.
        logger.removeEntry(builder);
        // Clearing the pending request ends the session, so the next onOpened can start a new one.
        state.pendingRequest = null;
    }

    @Override
    public final void onLeaveRetracted() {
        // Moves focus back to the surface view when the tray starts to leave the retracted state.
        this.viewHolder.getView().requestFocus();
    }

    @Override
    public final void onProgress(float progress) {
    }

    public JoviSessionLogger(SyncManager eventLogger, RouteState sessionState, ViewContext viewHolder) {
        this.eventLogger = eventLogger;
        this.sessionState = sessionState;
        this.viewHolder = viewHolder;
    }
}
