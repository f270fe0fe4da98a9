package com.google.android.clockwork.home.appoid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;
import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;
import com.google.android.clockwork.stream.AlertingSource;
import com.google.android.clockwork.stream.StreamAlerter;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.wearable.app.R;

import java.util.List;

import unnamed.AmbientActivity;

/** The Activity on the appoid card. */
public class AppoidActivity extends AmbientActivity implements StreamAlerter, RemoteInputStarter {
    /** The appoid this Activity represents. */
    public StreamItem appoid;

    /** The presenter controlling the UI for this appoid. */
    public Appoid presenter;

    private ImageServer.Listener cardListener;

    /**
     * The stream listener for the current appoid. Added to the stream manager in bindAppoid and
     * removed in onDestroy.
     */
    private AppoidStreamListener appoidUi;

    private ViewGroup container;

    public StreamClient streamManager;

    private final Appoid$AppoidLifecycleListener listener = new Appoid$AppoidLifecycleListener(this);

    private RotaryInputReader motionDetector;

    private StreamClientWrapper lifecycleHelper;

    /**
     * An alert is consumed only when it refers to the item this activity shows.
     */
    @Override
    public final boolean alert(StreamAlertData alertData, AlertingSource alertingSource) {
        boolean consumed = appoid != null && appoid.id.equals(alertData.alertingId);
        return consumed;
    }

    /**
     * Rebuilds the whole UI for the current appoid: sections, presenter, stream listener and icon
     * registration. On a repeat call it first clears the old views and stream listener, and keeps
     * the old scroll position.
     */
    public final void bindAppoid(){
        // Falls back to the main card text when the title is null or empty.
        CharSequence t = appoid.data.getMainPage().title;
        if (TextUtils.isEmpty(t)) {
            t = appoid.data.getMainPage().notificationContentText;
        }
        setTitle(t);
        container.removeAllViews();
        if (appoidUi != null) {
            streamManager.removeListener(appoidUi);
        }
        // -1 marks that there was no earlier presenter to take a scroll position from.
        int scrollPosition = presenter != null ? presenter.appoidUi.scrollView.getScrollY() : -1;

        AppoidBuilderOrphans logger = (AppoidBuilderOrphans)AppoidBuilderOrphans.INSTANCE.get(this);
        StreamItem item = appoid;
        ViewGroup viewGroup = container;
        Appoid$AppoidLifecycleListener appoidListener = listener;
        CwEventLogger eventLogger = CwEventLogger.getInstance(this);
        Appoid$Builder builder = new Appoid$Builder();
        builder.streamItem = item;
        builder.context = this;
        builder.appoidUi = new AppoidUi(this, viewGroup);
        builder.appoidLifecycleListener = appoidListener;
        builder.remoteInputStarter = this;

        StreamletLogFactory entryCardOld = item.data.getMainPage();
        AppoidSection$Builder mainPage = null;
        // The first factory whose canBuildSection accepts the main card wins, so list order sets
        // priority. If none matches, there is no main section.
        for (int entryPageFactoryIndex = 0; entryPageFactoryIndex < logger.primarySectionFactories.size(); entryPageFactoryIndex++) {
            if (((AppoidSection$SectionFactory)logger.primarySectionFactories.get(entryPageFactoryIndex)).canBuildSection(entryCardOld, true)) {
                mainPage = ((AppoidSection$SectionFactory)logger.primarySectionFactories.get(entryPageFactoryIndex)).getBuilder(item, entryCardOld, this);
                break;
            }
        }
        if (mainPage != null) {
            builder.addSectionBuilder(mainPage);
        }
        // Media, calendar and messaging main sections stand alone. No content section, sub-page
        // sections or page logging follow them.
        if (AppoidBuilderOrphans.shouldContinueContentSections(mainPage)) {
            entryCardOld = item.data.getMainPage();
            AppoidSection$Builder supplementalEntryPage = null;
            for (int secondaryEntryPageFactoryIndex = 0;
                    secondaryEntryPageFactoryIndex < logger.primarySectionContentFactories.size();
                    secondaryEntryPageFactoryIndex++) {
                if (((AppoidSection$SectionFactory)logger.primarySectionContentFactories.get(secondaryEntryPageFactoryIndex)).canBuildSection(entryCardOld, true)) {
                    supplementalEntryPage =
                            ((AppoidSection$SectionFactory)logger.primarySectionContentFactories.get(secondaryEntryPageFactoryIndex)).getBuilder(item, entryCardOld, this);
                    break;
                }
            }
            if (supplementalEntryPage != null) {
                builder.addSectionBuilder(supplementalEntryPage);
            }
            StreamletLogFactory[] auxCards = item.data.getSubPages();
            int auxCardsLength = auxCards.length;
            // The tap-has-pages counter is logged only when the item has sub-pages.
            if (auxCardsLength != 0) {
                eventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_NOTIF_TAP_HAS_PAGES);
            }
            // Each sub-page can add up to two sections, a content section and then a background
            // image section. They are added in that order, after the main sections.
            for (StreamletLogFactory auxCard : auxCards) {
                entryCardOld = auxCard;
                AppoidSection$Builder extraEntryPage = null;
                for (int extraEntryPageFactoryIndex = 0;
                        extraEntryPageFactoryIndex < logger.secondarySectionFactries.size();
                        extraEntryPageFactoryIndex++) {
                    // Sub-pages are checked with canBuildSection(..., false), while the main card
                    // uses true.
                    if (((AppoidSection$SectionFactory)logger.secondarySectionFactries.get(extraEntryPageFactoryIndex)).canBuildSection(entryCardOld, false)) {
                        extraEntryPage =
                                ((AppoidSection$SectionFactory)logger.secondarySectionFactries.get(extraEntryPageFactoryIndex)).getBuilder(item, entryCardOld, this);
                        break;
                    }
                }
                if (extraEntryPage != null) {
                    builder.addSectionBuilder(extraEntryPage);
                }
                AppoidSection$Builder actionEntryPage = null;
                if (logger.backgroundImageSectionFactory.canBuildSection(entryCardOld, false)) {
                    actionEntryPage = logger.backgroundImageSectionFactory.getBuilder(item, entryCardOld, this);
                }
                if (actionEntryPage != null) {
                    builder.addSectionBuilder(actionEntryPage);
                }
            }
        }

        // The action section is skipped for media and calendar main sections, but not for
        // messaging ones; without it the action drawer shows even a single action.
        if (AppoidBuilderOrphans.shouldAddActionsToAppoidSurface(mainPage)) {
            if (logger.actionSectionFactory.canBuildSection(item.data.getMainPage(), true)) {
                AppoidSection$Builder waitingPage = logger.actionSectionFactory.getBuilder(item, item.data.getMainPage(), this);
                builder.addSectionBuilder(waitingPage);
            }
        } else {
            builder.forceShowActionDrawer = true;
        }
        AppoidUi hostingView = builder.appoidUi;
        // Sections reach the presenter in the order they were added above.
        presenter = new Appoid(builder.appoidSectionBuilders, builder.streamItem, hostingView, builder.context, builder.appoidLifecycleListener, builder.remoteInputStarter, builder.smartReplyFuture, builder.forceShowActionDrawer);
        AppoidUi presenterLayout = presenter.appoidUi;
        presenterLayout.parentView.addView(presenterLayout.rootView);
        presenter.appoidUi.rootView.requestApplyInsets();
        // Restores the scroll position from the previous presenter, or -1 when there was none.
        presenter.appoidUi.requestedInitialScroll = scrollPosition;

        presenter.streamClient = streamManager;
        // The listener is kept so that the next bindAppoid or onDestroy can remove it.
        appoidUi = new AppoidStreamListener(presenter, listener, appoid);
        streamManager.addListener(appoidUi);

        StreamletLogFactory iconPage = appoid.data.getMainPage();
        ((ImageServer)ImageServer.INSTANCE.get(this)).register(cardListener,
                        ImageServer.ImageType.SMALL_ICON,
                        new StreamImageSource(appoid.id, iconPage.pageNumber, iconPage.streamItemImageLoader));
    }

    /**
     * The item id and revision come from the launching intent. They are logged only when debug
     * logging is enabled for the tag.
     */
    protected StreamItemIdAndRevision readRevisionFromIntent() {
        StreamItemIdAndRevision id = AppoidBuilderOrphans.getItemIdFromIntent(getIntent());
        if (Log.isLoggable("AppoidActivity", Log.DEBUG)) {
            String valueOf = String.valueOf(id);
            Log.d(
                    "AppoidActivity",
                    new StringBuilder(String.valueOf(valueOf).length() + 21)
                            .append("Read ID from intent: ")
                            .append(valueOf)
                            .toString());
        }
        return id;
    }

    /**
     * Runs once the stream manager is connected. If the item is missing, the activity finishes
     * with result 2 instead of binding.
     */
    public void loadAppoid(StreamClient sm) {
        streamManager = sm;
        appoid = streamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(readRevisionFromIntent());
        if (Log.isLoggable("AppoidActivity", Log.DEBUG)) {
            String valueOf = String.valueOf(appoid);
            Log.d(
                    "AppoidActivity",
                    new StringBuilder(String.valueOf(valueOf).length() + 35)
                            .append("Displaying appoid for stream item: ")
                            .append(valueOf)
                            .toString());
        }
        if (appoid == null) {
            setResult(2);
            finish();
            return;
        }
        bindAppoid();
    }

    private RemoteInput resultRequest;

    private RemoteInputsRunner resultCallback;

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with request code 0 are handled. Other request codes are logged
        // and dropped.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 0) {
            String valueOf = String.valueOf(String.valueOf(requestCode));
            Log.e(
                    "AppoidActivity",
                    valueOf.length() != 0
                            ? "Unknown requestCode in onActivityResult: ".concat(valueOf)
                            : new String("Unknown requestCode in onActivityResult: "));
            return;
        }
        // A reply reaches the runner only after startRemoteInputForResult has stored both the
        // input and the runner. The text is null when the result carries no reply bundle.
        if (resultRequest != null && resultCallback != null) {
            Bundle infoResult = android.app.RemoteInput.getResultsFromIntent(data);
            CharSequence text =
                    infoResult != null ? infoResult.getCharSequence(resultRequest.getResultKey()) : null;
            resultCallback.onRemoteInputCompleted(text);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result stays RESULT_CANCELED unless a later path sets another value.
        setResult(RESULT_CANCELED);
        cardListener = new AppoidIconListener(this);
        motionDetector = (RotaryInputReader)RotaryInputReader.INSTANCE.get(this);
        setContentView(R.layout.group_card_parent);
        container = findViewById(R.id.card);
        getWindow().setOnWindowDismissedCallback(new AppoidDismissCallback(this));

        // Loading waits for the stream manager connection. Until loadAppoid runs, appoid and
        // presenter stay null.
        setAmbientEnabled();
        lifecycleHelper = new StreamClientWrapper(this);
        lifecycleHelper.init();
        lifecycleHelper.callWhenReady(this::loadAppoid);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        // The stream listener is removed only if one was added. Disconnecting and unregistering
        // the icon listener happen every time.
        if (appoidUi != null && streamManager != null) {
            streamManager.removeListener(appoidUi);
            appoidUi = null;
        }

        lifecycleHelper.destroy();

        ((ImageServer)ImageServer.INSTANCE.get(this)).unregister(cardListener);
    }

    /**
     * Fixes each section at its scroll target for ambient mode. With no presenter, or no section
     * that reports a target, the activity finishes with result 3 instead.
     */
    @Override
    public final void onEnterAmbient(Bundle savedInstanceState) {
        super.onEnterAmbient(savedInstanceState);
        if (presenter != null) {
            int scrollPosition = Integer.MIN_VALUE;
            boolean viewScrolled = false;
            presenter.inAmbient = true;
            // Sections are walked from last to first, so the target kept comes from the
            // lowest-index section that reports one. Integer.MIN_VALUE means no target.
            for (int pageIndex = presenter.appoidSections.size() - 1; pageIndex >= 0; pageIndex--) {
                AppoidSection page = (AppoidSection)presenter.appoidSections.get(pageIndex);
                int pageScrollPosition = page.onEnterAmbient();
                if (pageScrollPosition != Integer.MIN_VALUE) {
                    scrollPosition = pageScrollPosition;
                }
            }
            if (scrollPosition != Integer.MIN_VALUE) {
                // Scrolls and refreshes, then returns so the finish below is skipped.
                presenter.appoidUi.scrollTo(scrollPosition, viewScrolled);
                presenter.applyPrimarySectionBackgroundColor();
                return;
            }
        }
        setResult(3);
        finish();
    }

    @Override
    public final void onExitAmbient() {
        super.onExitAmbient();
        // Clears ambient on the presenter and on every section before a single refresh.
        if (presenter != null) {
            presenter.inAmbient = false;
            List pages = presenter.appoidSections;
            int pagesSize = pages.size();
            for (int i = 0; i < pagesSize; i++) {
                ((AppoidSection)pages.get(i)).onExitAmbient();
            }
            presenter.applyPrimarySectionBackgroundColor();
        }
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // Rotary input scrolls by the converted delta, rounded to whole pixels. It counts as
        // handled only if the scroll position changed, so a negative delta at the top returns
        // false.
        if (presenter != null && RotaryInputReader.isRotaryScrollEvent(event)) {
            AppoidUi scrollTracker = presenter.appoidUi;
            int presScrollY = scrollTracker.scrollView.getScrollY();
            scrollTracker.scrollView.scrollBy(
                    0, Math.round(motionDetector.getScrollDistance(event)));
            return scrollTracker.scrollView.getScrollY() != presScrollY;
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sections get the key in order, and the first one that handles it ends the loop.
        // Otherwise default handling runs.
        boolean handled = false;
        List pages = null;
        if (presenter != null) {
            pages = presenter.appoidSections;
        }
        if (pages != null) {
            int N = pages.size();
            for (int i = 0; i < N; i++) {
                if (((AppoidSection)pages.get(i)).onKeyDown(keyCode)) {
                    handled = true;
                    break;
                }
            }
        }
        if (!handled) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume work is queued until the stream manager is connected: while shown,
        // this activity is the stream's active alerter.
        lifecycleHelper.callWhenReady(client -> client.unsetActiveAlerter(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleHelper.callWhenReady(client -> client.setActiveAlerter(this));
    }

    @Override
    public final void onUpdateAmbient() {
        super.onUpdateAmbient();
        if (presenter != null) {
            List pages = presenter.appoidSections;
            int size = pages.size();
            for (int i = 0; i < size; i++) {
                AppoidSection page = (AppoidSection) pages.get(i);
            }
        }
    }

    /**
     * Only one reply can be pending. A new request replaces the stored input and runner.
     */
    @Override
    public final void startRemoteInputForResult(RemoteInput request, Bundle extras, RemoteInputsRunner callback) {
        ActionUtil.startRemoteInputForResult(this, request, extras);
        resultRequest = request;
        resultCallback = callback;
    }

    @Override
    public final void onAllRemoteInputsCompleted() {
        // Each input ran as an activity for result, which has already returned: nothing is left
        // to close.
    }

    public final void onStreamClosed() {
        throw null;
    }

    public final void onStreamReady() {}
}
