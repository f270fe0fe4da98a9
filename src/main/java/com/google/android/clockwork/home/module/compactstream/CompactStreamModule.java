/*
 * Builds the stream tray's views, hands them with a tray proxy to a CompactStream, and wires the
 * bus, the stream database and rotary input into it. Counting work runs on a single background
 * executor, and its results reach the bus only through the main-thread handler. Ambient events
 * switch both the CompactStream and the mark-read listener between interactive and ambient.
 * registerHandlers uses the tray proxy, scroll provider and layout set in initialize, so it
 * expects initialize to have run.
 */
package com.google.android.clockwork.home.module.compactstream;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.compactstream.CompactStream;
import com.google.android.clockwork.home.compactstream.CompactStreamLayout;
import com.google.android.clockwork.home.events.ActivityResultEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ExpandTopNotificationEvent;
import com.google.android.clockwork.home.events.NotificationCountEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.events.StreamPreviewModeChangeEvent;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.stream.StreamActivityStarter;
import com.google.android.clockwork.home.stream.StreamPreviewModeLogic;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.ScrollPositionProvider;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.home.uimodetray.TrayOpenCloseCoordinator;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.home.uimodetray.TrayRotaryScrollHandler;
import com.google.android.clockwork.stream.StreamManager;

import java.util.concurrent.Executor;

/**
 * The compact stream: a tray dragged up from the bottom edge that holds the notification cards
 * of the CompactStream. Stream database events are counted on a background executor and the
 * resulting NotificationCountEvents are emitted on the bus from the main thread; cards are marked
 * read when the tray retracts while interactive. Rotary input shares the tray coordinator with
 * the quick actions tray.
 */
public final class CompactStreamModule extends TrayBasedUiModule implements ModuleBus$Registrant {
    public final Context context;
    public final StreamManager streamManager;
    private final StreamActivityStarter activityStarter;
    private final TrayOpenCloseCoordinator trayOpenCloseCoordinator;
    public final Executor executor;
    /**
     * Handler on the main looper: runnables posted from the background executor run on the UI
     * thread in the order posted.
     */
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    private final StreamDatabaseListener databaseListener = new CompactStreamModule$$Lambda$0(this);
    private final CompactStream compactStream;
    private final MarkReadTrayPositionListener markReadTrayPositionListener;
    public ModuleBus moduleBus;
    private CompactStreamLayout streamLayout;
    private ScrollPositionProvider scrollPositionProvider;
    /**
     * Set in initialize and also handed to the rotary scroll handler.
     */
    private TrayProxy trayProxy;

    public CompactStreamModule(Activity activity, HomeVisitsLogger homeVisitsLogger,
            Predictor predictor, StreamActivityStarter activityStarter,
            StreamManager streamManager, TrayOpenCloseCoordinator trayOpenCloseCoordinator,
            OobeServiceConnection$Factory oobeServiceConnectionFactory) {
        super(UiMode.MODE_STREAM);
        this.context = activity;
        this.streamManager = streamManager;
        this.activityStarter = activityStarter;
        this.trayOpenCloseCoordinator = trayOpenCloseCoordinator;
        // A single background thread, so counting tasks run one at a time in submission order.
        this.executor = ((IExecutors) Executors.INSTANCE.get(activity))
                .newSingleThreadBackgroundExecutor("CompactStreamModule");
        this.compactStream = new CompactStream(activity, homeVisitsLogger, predictor,
                activityStarter, streamManager, new CompactStreamModule$$Lambda$1(this),
                oobeServiceConnectionFactory);
        // Listens to tray position against the stream manager; its interactive flag is toggled by
        // the ambient handler below.
        this.markReadTrayPositionListener = new MarkReadTrayPositionListener(streamManager);
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        this.moduleBus = moduleBus;
        // View tree: a root frame holding a full-size opaque black scrim and, above it, the tray
        // frame with the stream layout and a clock. In a FrameLayout the later child draws on top,
        // so the scrim stays behind the tray.
        FrameLayout root = new FrameLayout(this.context);
        View scrim = new View(this.context);
        // ARGB 0xFF000000 is fully opaque black.
        scrim.setBackgroundColor(0xFF000000);
        root.addView(scrim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout trayView = new FrameLayout(this.context);
        this.streamLayout = new CompactStreamLayout(this.context);
        trayView.addView(this.streamLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextClock streamClock = new TextClock(this.context);
        trayView.addView(streamClock, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(trayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fetched before the tray is set up because the same provider is passed to it and later to
        // the rotary handler.
        this.scrollPositionProvider = this.compactStream.getScrollPositionProvider();
        initializeUiModuleTray$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNLAQA2ELPJMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOPB6E9GMQPBNDTP6MBQIDTNN8LJ9CLRJMJ31DPI74RR9CGNNCQB5ESNLCQB5ESTKOOBECHP6UQB45TR6IPBN5TB6IPBN7D66KOBMC4NMOOBECSNL4TBEDPGM4R357D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TQMIRBFCHIN8SJ1F4NL6ORID5MLAQ9R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5T274OB78HKN4PB3EHKMURHR8P662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D66KOBMC4NMOOBECSNKIRJKCLJMASHR9HL62TJ15TM62RJ75T4MST35CTIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABRLD5MMUP35EHP62U9FADHN4RRCDH86USR9EHKMURIGE9NNCQB4CLP3MAAM0(
                this.context, moduleBus, rootView, root, trayView,
                CompactStreamModule$$Lambda$2.$instance, new CompactStreamModule$$Lambda$3(scrim),
                DragDirection.FROM_BOTTOM, 1.0f, null, null, null, null,
                this.scrollPositionProvider);
        // The proxy is created only after the tray is initialized, and it must exist before
        // CompactStream.initialize, which receives it.
        this.trayProxy = createTrayProxy();
        this.compactStream.initialize(this.streamLayout, trayView, streamClock, this.trayProxy, true);
        this.trayProxy.addTrayPositionListener(this.markReadTrayPositionListener);
        // Bus registration and the database listener come after the views and proxy exist, so
        // events that arrive now find them set.
        moduleBus.register(this);
        this.streamManager.addDatabaseListener(this.databaseListener);
        // The first count is taken from the stream manager directly.
        this.executor.execute(new CompactStreamModule$$Lambda$4(this, null));
    }

    @Override
    public final void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers) {
        super.registerHandlers(keyHandlers, scrollHandlers);
        TrayRotaryScrollHandler rotaryScrollHandler = new TrayRotaryScrollHandler(
                this.trayProxy, this.scrollPositionProvider, this.streamLayout,
                DragDirection.FROM_BOTTOM, UiMode.MODE_STREAM, this.trayOpenCloseCoordinator,
                (RotaryInputReader) RotaryInputReader.INSTANCE.get(this.context));
        // One handler instance serves both the watch face and the stream modes, so rotary input on
        // the watch face drives the same tray as in the stream.
        scrollHandlers.registerHandler(UiMode.MODE_WATCH_FACE, rotaryScrollHandler, 1);
        scrollHandlers.registerHandler(UiMode.MODE_STREAM, rotaryScrollHandler, 1);
    }

    @Override
    public final boolean isScrollable() {
        return true;
    }

    /** The previewer decides in exitInteractive whether the tray closes on ambient. */
    @Override
    public final boolean autoCloseOnAmbient() {
        return false;
    }

    /** Emits the count on the bus from the main thread. */
    final void dispatchNotificationCountEvent(NotificationCountEvent event) {
        // Runnables are posted in call order, so counts reach the bus in the order they were
        // dispatched.
        this.uiThreadHandler.post(new CompactStreamModule$$Lambda$5(this, event));
    }

    @Override
    @Subscribe
    public final void onAmbientModeEvent(AmbientEvent ambientEvent) {
        // The superclass handles the tray first; type 0 then leaves interactive mode, type 2
        // enters it, and any other type does nothing more.
        super.onAmbientModeEvent(ambientEvent);
        // Null ambientDetails also count as full-bit, since the check short-circuits before
        // getBoolean.
        if (ambientEvent.type == 0) {
            // The flag is cleared before exitInteractive, so tray movement during the switch to
            // ambient is not treated as an interactive retraction.
            this.markReadTrayPositionListener.interactive = false;
            // A missing extra means full-bit ambient.
            this.compactStream.exitInteractive(
                    ambientEvent.ambientDetails != null && ambientEvent.ambientDetails.getBoolean(
                            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"),
                    false);
        } else if (ambientEvent.type == 2) {
            this.compactStream.enterInteractive();
            // Set only after enterInteractive has run, so movement it causes is not counted as
            // interactive.
            this.markReadTrayPositionListener.interactive = true;
        }
    }

    @Override
    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        // Overridden only to carry @Subscribe on this class; all the handling is in the
        // superclass.
        super.onScreenOffEvent(screenOffEvent);
    }

    @Subscribe
    public final void onActivityResultEvent(ActivityResultEvent event) {
        // Request code 0 is the remote-input reply of a card.
        if (event.requestCode == 0 && event.resultCode == Activity.RESULT_OK) {
            // Cancelled or failed results are ignored; the reply data goes to the activity starter
            // as received.
            this.activityStarter.onRemoteInputResult(event.data);
        }
    }

    /** The top notification complication's tap (EXPAND_TOP_NOTIFICATION) previews its item. */
    @Subscribe
    public final void onExpandTopNotification(ExpandTopNotificationEvent event) {
        // The clock is looked up from the context on each tap and handed to the previewer along
        // with the item's id.
        this.compactStream.streamPreviewer.preview(
                event.id, (MonotoneClock) DefaultClock.INSTANCE.get(this.context));
    }

    @Subscribe
    public final void onPreviewModeChanged(StreamPreviewModeChangeEvent event) {
        // Without a previewer the mode change is dropped.
        if (this.compactStream.streamPreviewer != null) {
            this.compactStream.streamPreviewer.previewMode = event.streamPreviewMode;
            // Mode and its logic are updated together here, which keeps the logic matched to the
            // mode.
            this.compactStream.streamPreviewer.previewModeLogic =
                    StreamPreviewModeLogic.forMode(event.streamPreviewMode);
        }
    }

    @Override
    public final void destroy() {
        // Only the database listener is removed here.
        this.streamManager.removeDatabaseListener(this.databaseListener);
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        // State is reported entirely by the CompactStream.
        this.compactStream.dumpState(ipw, verbose);
    }
}
