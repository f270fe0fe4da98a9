/*
 * Connects the compact notification stream list to a tray helper, an adapter and a previewer, and
 * switches it between an interactive state and an ambient preview state. attach must run first:
 * startInteractive, startPreview, onAmbientEnded, setMode and setDebug all use the streamLayout,
 * streamPresenter, previewer or lifecycle fields that attach assigns. startPreview blocks ranking,
 * expands the adapter, turns off snapping, suspends the ambient scroller and jumps to the top.
 * startInteractive undoes those steps and may start a preview of the first row that qualifies. The
 * previewer's ambient, previewPosition and streamFilter fields are shared state that these methods
 * and setMode read and write.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.concurrent.TimeUnit;

public final class CompactStreamController implements StateDumpable {
  /**
   * Twenty seconds in milliseconds, which is 20000.
   */
  public static final long PREVIEW_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20);
  private final Provider2 notificationSource;
  public final SysUiStateHolder navigator;
  private final TilesManager2 factory;
  private final Provider2 otherProvider;
  private final VibrationPlayer stateDumper;
  public final Context context;
  public final OobeBridge scrollController;
  public final RemoteInputIntentLauncher ambientRenderer;
  public CompactStreamLayout streamLayout;
  public final RotaryScrollHelper layoutCallback;
  public final TrayEdge layoutDirection;
  public WearableHelper lifecycle;
  private final boolean ambientEnabled;
  public StreamPreviewer previewer;
  private final WatchFaceSupport providerBundle;
  /**
   * Read once in attach: the adapter starts expanded only when this is MODAL, so it must be set
   * before attach to have any effect.
   */
  public EngineMode presentation;
  private final Shim viewWrapper;
  public CompactStreamAdapter streamPresenter;
  public UiMode mode = UiMode.MODE_WATCH_FACE;

  public CompactStreamController(
      Provider2 notificationSource,
      ModeLayout modeLayout,
      SysUiStateHolder navigator,
      TilesManager2 factory,
      Provider2 otherProvider,
      OobeBridge scrollController,
      WatchFaceSupport providerBundle,
      Shim viewWrapper,
      VibrationPlayer stateDumper,
      RotaryScrollHelper layoutCallback,
      Context context,
      RemoteInputIntentLauncher ambientRenderer,
      boolean ambientEnabled) {
    this.context = context;
    this.notificationSource = notificationSource;
    this.navigator = navigator;
    this.factory = factory;
    this.otherProvider = otherProvider;
    this.scrollController = scrollController;
    this.providerBundle = providerBundle;
    this.viewWrapper = viewWrapper;
    this.stateDumper = stateDumper;
    this.layoutCallback = layoutCallback;
    this.ambientRenderer = ambientRenderer;
    this.ambientEnabled = ambientEnabled;
    // The stream's origin edge is fixed at construction and decides which edge check
    // createEdgeCheck builds.
    this.layoutDirection = modeLayout.getOrigin(DisplayMode.MODE_STREAM);
  }

  /**
   * A bottom-origin tray gets mode 1, which passes only when item 0 is fully visible. Every other
   * origin gets mode 0, which passes only when the list cannot scroll any further down.
   */
  public ScrollGate createEdgeCheck() {
    if (layoutDirection == TrayEdge.FROM_BOTTOM) {
      return new ScrollEdgeCheck(this, 1);
    } else {
      return new ScrollEdgeCheck(this, 0);
    }
  }

  /**
   * Unblocks ranking, collapses the adapter and clears the previewer's ambient flag. If the tray
   * is closed, the first row that shouldPreview accepts is previewed; otherwise the selection
   * highlight is cleared.
   */
  public void startInteractive() {
    StreamManagerFacade streamManagerFacade = (StreamManagerFacade) otherProvider.get();
    streamManagerFacade.setRankBlocked(false);
    streamPresenter.expanded = false;

    StreamPreviewer previewer = this.previewer;
    // The clock is read once, so every row in the scan below is judged against the same time.
    ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(context);

    previewer.ambient = false;

    if (!previewer.displayState.isTrayOpen()) {
      CompactStreamAdapter streamManager = previewer.streamManager;
      StreamItem item;
      int i = 0;
      // Rows are scanned in adapter order and null child rows are skipped. If the stream is empty
      // or no row qualifies, item stays null and the highlight is cleared.
      while (true) {
        if (i >= streamManager.streamState.getCount()) {
          item = null;
          break;
        }
        ChildRow child = streamManager.streamState.getChildRow(i);
        if (child != null && previewer.shouldPreview(child, elapsedTimes)) {
          item = streamManager.streamState.getStreamItem(i);
          break;
        }
        i++;
      }
      if (item != null) {
        previewer.preview(item.getId().toStreamItemId(), elapsedTimes);
      } else {
        previewer.streamManager.clearSelectionHighlight();
      }
    } else {
      previewer.streamManager.clearSelectionHighlight();
      // This log line depends on the flag that setDebug sets.
      if (previewer.previewing) {
        LogUtil.debug("StreamPreviewer", "ambient preview changed to interactive");
      }
    }
    CompactStreamLayout layout = this.streamLayout;
    // Snapping is on and item animations are no longer suspended while interactive.
    layout.snapToItem = true;
    layout.ambientScroller.suspended = false;
    // For each attached child, the content is prepared for updates. Then, only while no item
    // animation is running, recyclability is restored to holders without transient state, and
    // views that no longer have an adapter position are removed.
    for (int i = 0; i < layout.getChildCount(); i++) {
      View childView = layout.getChildAt(i);
      RecyclerView.ViewHolder holder = layout.getChildViewHolder(childView);
      if (holder instanceof StreamViewHolder) {
        ((StreamViewHolder) holder).content.prepareUpdate();
      }
      RecyclerItemAnimator itemAnimator = (RecyclerItemAnimator) layout.getItemAnimator();
      if (itemAnimator == null || !itemAnimator.isRunning()) {
        if (!ViewCompat.hasTransientState(holder.itemView) && !holder.isRecyclable()) {
          holder.setIsRecyclable(true);
        }
        RecyclerView.LayoutManager layoutManager = layout.getLayoutManager();
        if (layoutManager != null && holder.getPosition() == RecyclerView.NO_POSITION) {
          layoutManager.removeView(childView);
          // Removing a view shifts the later children down by one, so the index is stepped back;
          // without this step the next child would be skipped.
          i--;
        }
      }
    }
    // The scroll bar is shown only while the tray is open.
    this.streamLayout.setVerticalScrollBarEnabled(lifecycle.isTrayOpen());
  }

  /**
   * highlighted goes to the adapter and to the selected state of every card that is currently
   * attached. screenOff is only stored on the previewer.
   */
  public void startPreview(boolean highlighted, boolean screenOff) {
    StreamManagerFacade streamManagerFacade2 = (StreamManagerFacade) otherProvider.get();
    streamManagerFacade2.setRankBlocked(true);

    {
      CompactStreamAdapter streamManager = this.streamPresenter;
      streamManager.expanded = true;
      streamManager.highlighted = highlighted;
    }
    {
      StreamPreviewer previewer = this.previewer;
      // Only previewPosition 2 (set by setMode(2)) can keep the tray open. The first non-null row
      // is selected if the filter's silent check matches it; in every other case the tray is
      // retracted.
      if(previewer.previewPosition == 2) {
        CompactStreamAdapter streamManager = previewer.streamManager;
        ChildRow child = null;
        // The loop stops at the first non-null row. If every row is null, or there are no rows,
        // child stays null and the else branch runs.
        for(int i = 0; i < streamManager.streamState.getCount(); ++i) {
          child = streamManager.streamState.getChildRow(i);
          if( child != null) break;
        }
        if (child != null && previewer.streamFilter.matchesSilent(child)) {
          streamManager.selectIfPresent(child.id.toStreamItemId());
        } else {
          previewer.displayState.retractIfOpen(false);
        }
      } else {
        previewer.displayState.retractIfOpen(false);
      }
      previewer.ambient = true;
      previewer.screenOff = screenOff;
    }
    CompactStreamLayout layout = this.streamLayout;
    // Snapping is off and item animations are suspended during the preview, and the list is reset
    // to position 0.
    layout.snapToItem = false;
    layout.ambientScroller.suspended = true;
    layout.scrollToPosition(0);
    for (int i = 0; i < layout.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = layout.getChildViewHolder(layout.getChildAt(i));
      if (holder instanceof StreamViewHolder) {
        ((StreamViewHolder) holder).content.setSelected(highlighted);
      }
    }
    this.streamLayout.setVerticalScrollBarEnabled(false);
  }

  /**
   * Acts only when the tray is open. The tray stays open only if the selected row still exists and
   * either previewPosition is 2 or that row was recently previewed; otherwise the tray is
   * retracted and the highlight is cleared.
   */
  public void onAmbientEnded() {
    StreamPreviewer previewer = this.previewer;
    ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(this.context);
    if (previewer.displayState.isTrayOpen()) {
      CompactStreamAdapter streamManager = previewer.streamManager;
      StreamItemId selectedId = streamManager.selectedItemId;
      ChildRow child = selectedId != null ? streamManager.streamState.findChildRow(selectedId) : null;
      // && binds tighter than ||. For example, with previewPosition 1 and a row that still exists
      // and was recently previewed, both parts are false and the tray stays open.
      if (child == null
          || previewer.previewPosition != 2 && !StreamPreviewer.isRecentlyPreviewed(child, elapsedTimes)) {
        previewer.displayState.retractIfOpen(false);
        previewer.streamManager.clearSelectionHighlight();
        if (previewer.previewing) {
          LogUtil.debug("StreamPreviewer", "ambient preview ended without interaction");
        }
      }
    }
  }

  /**
   * The vibration player's state is written first. The adapter's state follows only after attach
   * has created it.
   */
  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean withStacks) {
    stateDumper.dumpState(indentingPrinter, withStacks);
    AbstractDumpable dumpable = this.streamPresenter;
    if (dumpable != null) {
      dumpable.dumpState(indentingPrinter, withStacks);
    }
  }

  /**
   * The order matters. The layout manager is set, then the adapter is built from the factory's
   * providers and set on the layout. The listener is registered before the initial load, then the
   * previewer is created, and the listeners and navigator state are wired last.
   */
  public void attach(
      CompactStreamLayout layout,
      ViewGroup screenshotParent,
      TextClock clock,
      WearableHelper helper,
      StreamMode streamMode,
      int type) {
    this.streamLayout = layout;
    this.lifecycle = helper;

    layout.setLayoutManager(new LinearLayoutManager(this.context));
    layout.setBackgroundColor(ComplicationUtils.getDefaultAccentColorDark(this.context));
    layout.addItemDecoration(new BottomDividerDecoration(layout.getContext()));
    // The scroll controller is bound before the adapter that receives it is constructed.
    this.scrollController.bind();
    {
      TilesManager2 tiles = this.factory;
      this.streamPresenter = new CompactStreamAdapter(
              (Provider2) ((Provider3) tiles.model).get(),
              (Provider2) ((Provider3) tiles.initializedModel).get(),
              (ExecutorProvider) ((Provider3) tiles.ambientHost).get(),
              (ElapsedTimes) ((Provider3) tiles.metricDispatcher).get(),
              (Shim) ((Provider3) tiles.config).get(),
              (WatchFaceSupport) ((Provider3) tiles.executor).get(),
              (PickerComponents) ((Provider3) tiles.context).get(),
              (StreamRowFactory) ((Provider3) tiles.storage).get(),
              (StreamRowFactory) ((Provider3) tiles.dataSource).get(),
              this.context,
              new MultiTargetHolder(layout),
              this.ambientRenderer,
              new MultiTargetHolder(layout,
                      null, null),
              helper,
              new MultiTargetHolder(this),
              this.scrollController,
              this.ambientEnabled,
              type);
    }
    layout.setAdapter(this.streamPresenter);
    this.streamPresenter.setExpandedState(this.presentation == EngineMode.MODAL);
    // Its manager listener is registered before applyStreamUpdates(null) loads the initial contents.
    StreamAdapter adapter = this.streamPresenter.streamState;
    ((StreamManagerFacade) adapter.facadeProvider.get()).addListener(adapter.alertListener);
    // A null argument loads the initial stream contents into the adapter.
    adapter.applyStreamUpdates(null);

    {
      // The getClass() calls below act only as null checks: each throws NullPointerException on a
      // null value, and the CompanionUtil value itself is discarded.
      WatchFaceSupport providerBundle = this.providerBundle;
      ((CompanionUtil) ((Provider3) providerBundle.secondaryDependency).get()).getClass();
      ImageCache model = (ImageCache) ((Provider3) providerBundle.primaryDependency).get();
      Boolean autoDismiss = (Boolean) ((Provider3) providerBundle.tertiaryDependency).get();
      screenshotParent.getClass();
      layout.getClass();
      helper.getClass();
      HomeHelper homeHelper = new HomeHelper(model, autoDismiss, context, screenshotParent, layout, helper);
      Shim wrapper = this.viewWrapper;
      Context context = this.context;
      CompactStreamAdapter adapter2 = this.streamPresenter;
      HomeVisitsLogger feedbackManager = (HomeVisitsLogger) ((Provider3) wrapper.delegate).get();
      feedbackManager.getClass();
      helper.getClass();
      adapter2.getClass();
      streamMode.getClass();
      // The previewer exists only from here on, so calling setMode or setDebug before attach
      // throws NullPointerException.
      this.previewer = new StreamPreviewer(feedbackManager, context, helper, adapter2, homeHelper, streamMode);
    }

    CompactStreamAdapter presenter = this.streamPresenter;
    HomeVisitsLogger streamListener = (HomeVisitsLogger) this.notificationSource.get();
    // Three tray listeners are added to the helper: stream state, tray state and clock.
    helper.addTrayListener(new StreamStateListener(layout, presenter, streamListener));
    helper.addTrayListener(new TrayStateAdapter(layout, 0));
    layout.addOnScrollListener(new StreamScrollListener(this));
    helper.addTrayListener(new CompactClockController(clock, layout, streamPresenter));
    // The adapter observer lets scroll adjustments follow changes to the data.
    this.streamPresenter.registerAdapterDataObserver(new StreamScrollAdjuster(helper, layout));
    // A non-null navigator state is what allows StreamKeyListener to handle navigation keys.
    this.navigator.state = new Shim(layout);
  }

  /**
   * Modes 0, 1 and 2 select the low, medium and high information preview rules. previewPosition is
   * written before the switch, so an unknown mode throws IllegalArgumentException but leaves that
   * value stored while streamFilter keeps its old rule.
   */
  public void setMode(int mode) {
    StreamPreviewer previewer = this.previewer;
    previewer.previewPosition = mode;
    RecordRule rule;
    switch(mode) {
      case 0:
        rule = ShowPreviewLowInfoLogic.INSTANCE;
        break;
      case 1:
        rule = ShowPreviewMediumInfoLogic.INSTANCE;
        break;
      case 2:
        rule = ShowPreviewHighInfoLogic.INSTANCE;
        break;
      default:
        throw new IllegalArgumentException("Unknown mode");
    }
    previewer.streamFilter = rule;
  }

  /**
   * Turns on the previewer's debug log lines in startInteractive and onAmbientEnded.
   */
  public void setDebug(boolean debug) {
    this.previewer.previewing = debug;
  }
}
