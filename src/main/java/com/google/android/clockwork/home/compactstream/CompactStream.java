/*
 * Holds the stream's shared state and wires its parts together. The constructor builds helpers
 * that need no views, and initialize then creates the adapter and previewer around the given
 * layout and tray and registers the listeners and observers that link them. enterInteractive and
 * exitInteractive move the stream manager, adapter, previewer, layout, visible cards and
 * viewed-item tracker between interactive and ambient states. initialize must run before those two
 * methods, getScrollPositionProvider's isAtStart or dumpState, since all of them use fields that
 * only initialize sets.
 */
package com.google.android.clockwork.home.compactstream;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.alerting.StreamVibrator;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;
import com.google.android.clockwork.home.common.oobe.OobeStatus;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.stream.AdapterListener$AlertingCallback;
import com.google.android.clockwork.home.stream.StreamItemMetadata;
import com.google.android.clockwork.home.stream.StreamWristGestureHandler;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressorImpl;
import com.google.android.clockwork.home.uimodetray.ScrollBarTrayListener;
import com.google.android.clockwork.home.uimodetray.ScrollPositionProvider;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.stream.StreamManager;

import java.util.concurrent.TimeUnit;

/**
 * Coordinates the objects needed to display the stream, both the UI and non-UI helpers.
 */
public final class CompactStream implements Dumpable {
  /**
   * Twenty seconds expressed in milliseconds, so the value is 20000.
   */
  public static final long PREVIEW_LENGTH_MS = TimeUnit.SECONDS.toMillis(20);

  public final ActivityStarter activityStarter;
  private final HomeVisitsLogger homeVisitsLogger;
  public final Context context;
  public final StreamManager streamManager;
  private final Predictor predictor;
  public final OobeServiceConnection oobeServiceConnection;

  private final PreviouslyViewedTracker previouslyViewedTracker;
  private final CompactStream$ScreenStateTestInstrumentationCallback screenStateCallback;
  private StreamVibrator streamVibrator;
  public final StreamWristGestureHandler wristGestureHandler;

  /**
   * These five fields stay null until initialize assigns the layout, adapter, previewer and tray;
   * oobeStatus is assigned from outside.
   */
  public CompactStreamLayout streamLayout;
  public CompactStreamAdapter streamAdapter;
  public CompactStreamPreviewer streamPreviewer;
  public TrayProxy trayProxy;
  /**
   * Read only once, in initialize, so it must be set before that call for MODAL to put the adapter
   * into OOBE-only mode.
   */
  public OobeStatus oobeStatus;
  public UiMode uiMode = UiMode.MODE_WATCH_FACE;

  public CompactStream(
      Context context,
      HomeVisitsLogger homeVisitsLogger,
      Predictor predictor,
      ActivityStarter activityStarter,
      StreamManager streamManager,
      CompactStream$ScreenStateTestInstrumentationCallback screenStateCallback,
      OobeServiceConnection$Factory oobeServiceConnectionFactory) {
    this.context = context;
    this.homeVisitsLogger = homeVisitsLogger;
    this.predictor = predictor;
    this.activityStarter = activityStarter;
    this.streamManager = streamManager;
    this.screenStateCallback = screenStateCallback;
    // The tracker comes from a context-keyed provider; initialize later registers it with both the
    // tray and the adapter.
    this.previouslyViewedTracker = (PreviouslyViewedTracker) PreviouslyViewedTracker.INSTANCE.get(context);
    // The connection is only created here; it is bound in initialize before being handed to the
    // adapter.
    this.oobeServiceConnection = oobeServiceConnectionFactory.createConnection(context);
    this.wristGestureHandler = new StreamWristGestureHandler(context, homeVisitsLogger);
  }

  /** Initializes the stream layout and trays lazily after construction. */
  public final void initialize(CompactStreamLayout streamLayout, ViewGroup parentLayout,
      TextClock streamClock, TrayProxy trayProxy, boolean previewModeEnabled) {
    this.streamLayout = streamLayout;
    this.trayProxy = trayProxy;
    // getScrollPositionProvider casts the layout manager to LinearLayoutManager, which relies on
    // this assignment.
    streamLayout.setLayoutManager(new LinearLayoutManager(context));
    streamLayout.setBackgroundColor(
        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(
            context));
    SwipeThresholdSuppressorImpl swipeThresholdSuppressor =
        SwipeThresholdSuppressorImpl.getInstance(context);

    // dumpState relies on this assignment, so dumping before initialize would dereference a null
    // vibrator.
    this.streamVibrator = StreamVibrator.getInstance(context);
    this.oobeServiceConnection.bind(context);
    // The adapter gets a scroll callback that wraps the layout and an alerting callback that wraps
    // this object, so adapter events can reach both.
    this.streamAdapter = new CompactStreamAdapter(
        context,
        streamManager,
        streamManager,
        swipeThresholdSuppressor,
        activityStarter,
        homeVisitsLogger,
        predictor,
        (MonotoneClock) DefaultClock.INSTANCE.get(context),
        new CompactStreamAdapter$ScrollCallback(streamLayout),
        trayProxy,
        new AdapterListener$AlertingCallback(this),
        oobeServiceConnection);
    streamLayout.setAdapter(streamAdapter);
    // Runs after the adapter is attached, so the layout reflects the OOBE-only state from its
    // first pass.
    streamAdapter.setOobeOnly(oobeStatus == OobeStatus.MODAL);
    // Attaching the adapter's listener to the stream manager is what feeds stream updates into the
    // adapter.
    streamAdapter.adapterListener.attachTo(streamManager);
    InStreamHeadsUpNotification inStreamPreviewNotification =
        new InStreamHeadsUpNotification(context, parentLayout, streamLayout, trayProxy);

    // The previewer shares this adapter and tray, which enterInteractive and exitInteractive reach
    // through its fields.
    streamPreviewer =
        new CompactStreamPreviewer(
            trayProxy,
            streamAdapter,
            inStreamPreviewNotification,
            context.getSystemService(KeyguardManager.class),
            homeVisitsLogger,
            previewModeEnabled);
    streamLayout.testInstrumentationCallback =
        new CompactStreamLayout$TestInstrumentationCallback(this);

    // Tray movements reach the tray listeners registered below, and data changes reach two adapter
    // observers. The previously-viewed tracker is wired into both paths so it sees tray movement
    // and data changes.
    trayProxy.addTrayPositionListener(new StreamTrayPositionListener(
        streamLayout, streamAdapter, homeVisitsLogger));
    trayProxy.addTrayPositionListener(new ScrollBarTrayListener(streamLayout));
    // AutoCollapseScrollListener reads this object's streamAdapter and streamLayout, both of which
    // are already assigned at this point.
    streamLayout.addOnScrollListener(new AutoCollapseScrollListener(this));
    trayProxy.addTrayPositionListener(new StreamClock(streamClock, streamLayout, streamAdapter));
    streamAdapter.registerAdapterDataObserver(new StreamDataObserver(trayProxy, streamLayout));
    trayProxy.addTrayPositionListener(
        new PreviouslyViewedTracker$1(previouslyViewedTracker, streamAdapter));
    streamAdapter.registerAdapterDataObserver(
        new PreviouslyViewedTracker$2(previouslyViewedTracker, streamAdapter));
    wristGestureHandler.listener = new CompactStreamNavigationListener(streamLayout);
  }

  public final void enterInteractive() {
    streamManager.setAmbient(false);
    streamAdapter.ambientMode = false;

    MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
    streamPreviewer.ambient = false;
    // With the tray closed, the first item accepted by PreviewWindowPredicate at the current clock
    // time is previewed. If there is no such item, or the tray is open, any preview is stopped.
    if (!streamPreviewer.trayProxy.isTrayOpen()) {
      StreamItemMetadata firstMatchingItem =
          streamPreviewer.streamAdapter.getMetadataForFirstMatchingItem(
              new PreviewWindowPredicate(streamPreviewer, clock));
      if (firstMatchingItem == null) {
        streamPreviewer.streamAdapter.stopPreviewing();
      } else {
        streamPreviewer.preview(firstMatchingItem.id.toStreamItemId(), clock);
      }
    } else {
      streamPreviewer.streamAdapter.stopPreviewing();
    }

    streamLayout.isInteractive = true;
    // Re-enables the item animator that exitInteractive disabled.
    streamLayout.itemAnimator.disabled = false;
    for (int i = 0; i < streamLayout.getChildCount(); i++) {
      View child = streamLayout.getChildAt(i);
      RecyclerView.ViewHolder holder = streamLayout.getChildViewHolder(child);
      if (holder instanceof CompactStreamCardHolder) {
        ((CompactStreamCardHolder) holder).card.enterInteractive();
      }
      // Recyclability is restored and detached views are removed only while the layout is not
      // animating, so views that are part of a running animation stay in place.
      if (!streamLayout.isAnimating()) {
        if (!holder.isRecyclable()) {
          holder.setIsRecyclable(true);
        }
        // Drop views that no longer belong to an adapter position.
        if (holder.getAdapterPosition() == -1) {
          streamLayout.getLayoutManager().removeView(child);
          // Removing a child shifts later children down by one. For example, with 5 children,
          // removing index 2 moves the old index 3 to index 2, so decrementing i keeps that child
          // from being skipped.
          i--;
        }
      }
    }

    // These scrollbars only appear if you exit ambient with the tray open.
    streamLayout.setVerticalScrollBarEnabled(trayProxy.isTrayOpen());

    previouslyViewedTracker.interactive = true;
  }

  public final void exitInteractive(boolean lowBitAmbient, boolean deviceDark) {
    streamManager.setAmbient(true);
    streamAdapter.ambientMode = true;
    streamAdapter.lowBitAmbient = lowBitAmbient;

    streamPreviewer.ambient = true;
    streamPreviewer.screenOff = deviceDark;
    // Only previewMode 2 tries to keep a preview through ambient. It previews the first item when
    // previewModeLogic accepts it; in every other case the tray is asked to close.
    if (streamPreviewer.previewMode != 2) {
      streamPreviewer.trayProxy.requestCloseTray(false);
    } else {
      StreamItemMetadata firstMatchingItem =
          streamPreviewer.streamAdapter.getMetadataForFirstMatchingItem(
              AcceptAllPredicate.INSTANCE);
      if (firstMatchingItem != null
          && streamPreviewer.previewModeLogic.shouldPreview(firstMatchingItem)) {
        streamPreviewer.streamAdapter.previewItem(firstMatchingItem.id.toStreamItemId());
      } else {
        streamPreviewer.trayProxy.requestCloseTray(false);
      }
    }

    streamLayout.isInteractive = false;
    streamLayout.itemAnimator.disabled = true;
    // Resets the list to its first item so the ambient screen starts from the top.
    streamLayout.scrollToPosition(0);
    for (int i = 0; i < streamLayout.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = streamLayout.getChildViewHolder(streamLayout.getChildAt(i));
      if (holder instanceof CompactStreamCardHolder) {
        ((CompactStreamCardHolder) holder).card.exitInteractive(lowBitAmbient);
      }
    }

    // Scrollbars stay hidden while ambient.
    streamLayout.setVerticalScrollBarEnabled(false);

    previouslyViewedTracker.interactive = false;
  }

  /**
   * Each call returns a new provider that reads the live layout manager every time it is asked.
   * isAtStart is true only when item 0 is completely visible. If no item is fully visible, the
   * manager returns NO_POSITION (-1), so the result is false.
   */
  public final ScrollPositionProvider getScrollPositionProvider() {
    return new ScrollPositionProvider() {
      @Override
      public final boolean isAtStart() {
        LinearLayoutManager layoutManager =
            (LinearLayoutManager) streamLayout.getLayoutManager();
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
      }
    };
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean includePii) {
    // Only the vibrator's state is written to the dump.
    streamVibrator.dumpState(writer, includePii);
  }
}
