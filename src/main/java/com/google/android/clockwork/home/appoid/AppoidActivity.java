package com.google.android.clockwork.home.appoid;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.system.app.WindowDismissCallbackHelper;

import java.util.List;

import unnamed.ActionRow;
import unnamed.AmbientActivity;
import unnamed.AppExecutors;
import unnamed.AppoidActivityListener;
import unnamed.AppoidDismissCallback;
import unnamed.AppoidIconListener;
import unnamed.AppoidLayout;
import unnamed.AppoidListener;
import unnamed.AppoidPage;
import unnamed.AppoidPageFactories;
import unnamed.AppoidPresenter;
import unnamed.AppoidPresenterBuilder;
import unnamed.AppoidStreamListener;
import unnamed.CardOld;
import unnamed.EventLogger;
import unnamed.ExecutorsProvider;
import unnamed.ExerciseFinishedPage;
import unnamed.IconKind;
import unnamed.IconListener;
import unnamed.IconManager;
import unnamed.IconRequest;
import unnamed.MediaCards;
import unnamed.MediaClient;
import unnamed.MediaClientProvider;
import unnamed.MediaConnectionListener;
import unnamed.MediaPage;
import unnamed.NotificationInfo;
import unnamed.NotificationInfoBuilder;
import unnamed.NudgePage;
import unnamed.PageFactory;
import unnamed.PagePresenter;
import unnamed.PauseTask;
import com.google.android.gms.common.api.PendingResult;
import unnamed.ReplyCallback;
import unnamed.ReplyHost;
import unnamed.ReplyInput;
import unnamed.ReplyLauncher;
import unnamed.ResumeTask;
import unnamed.RotaryInputDetector;
import unnamed.RotaryScroller;
import unnamed.StreamItemCallback;
import com.google.android.clockwork.common.stream.StreamItemData;
import unnamed.StreamItemHandler;
import unnamed.StreamItemUpdate;
import unnamed.StreamListener;
import unnamed.StreamLogEvent;
import unnamed.StreamLogExtension;
import unnamed.StreamLogExtensionBuilder;
import unnamed.StreamManager;
import unnamed.StreamManagerConnection;
import unnamed.WaitingPage;

/** The Activity on the appoid card. */
public class AppoidActivity extends AmbientActivity implements StreamItemHandler, ReplyHost {
    /** The appoid this Activity represents. */
    public StreamItemData appoid;

    /** The presenter controlling the UI for this appoid. */
    public AppoidPresenter presenter;

    private IconListener cardListener;

    /**
     * The stream listener for the current appoid. Added to the stream manager in bindAppoid and
     * removed in onDestroy.
     */
    private StreamListener appoidUi;

    private ViewGroup container;

    public StreamManager streamManager;

    private final AppoidListener listener = new AppoidActivityListener(this);

    private RotaryInputDetector motionDetector;

    private StreamManagerConnection lifecycleHelper;

    /**
     * An update is consumed only when it refers to the item this activity shows. The callback then
     * receives the entry key with false.
     */
    @Override
    public final boolean handleStreamItem(StreamItemUpdate streamItem, StreamItemCallback callback) {
        boolean consumed = StreamItemIdAndRevision.isSameItem(streamItem.item.id, appoid);
        if (consumed) {
            callback.onItemHandled(streamItem.entry.key, false);
        }
        return consumed;
    }

    /**
     * Rebuilds the whole UI for the current appoid: pages, presenter, stream listener and icon
     * registration. On a repeat call it first clears the old views and stream listener, and keeps
     * the old scroll position.
     */
    public final void bindAppoid(){
        // Falls back to the main card text when the title is null or empty.
        CharSequence t = appoid.contents.mainCard.title;
        if (TextUtils.isEmpty(t)) {
            t = appoid.contents.mainCard.text;
        }
        setTitle(t);
        container.removeAllViews();
        if (appoidUi != null) {
            streamManager.removeListener(appoidUi);
        }
        // -1 marks that there was no earlier presenter to take a scroll position from.
        int scrollPosition = presenter != null ? presenter.layout.scrollView.getScrollY() : -1;

        AppoidPageFactories logger = (AppoidPageFactories)AppoidPageFactories.INSTANCE.get(this);
        StreamItemData item = appoid;
        ViewGroup viewGroup = container;
        AppoidListener appoidListener = listener;
        EventLogger eventLogger = EventLogger.get(this);
        AppoidPresenterBuilder builder = new AppoidPresenterBuilder();
        builder.appoid = item;
        builder.activity = this;
        builder.hostingView = new AppoidLayout(this, viewGroup);
        builder.listener = appoidListener;
        builder.replyHost = this;

        CardOld entryCardOld = item.contents.mainCard;
        AppoidPage mainPage = null;
        // The first factory whose canCreate accepts the main card wins, so list order sets
        // priority. If none matches, there is no main page.
        for (int entryPageFactoryIndex = 0; entryPageFactoryIndex < logger.entryPageFactories.size(); entryPageFactoryIndex++) {
            if (((PageFactory)logger.entryPageFactories.get(entryPageFactoryIndex)).canCreate(entryCardOld, true)) {
                mainPage = ((PageFactory)logger.entryPageFactories.get(entryPageFactoryIndex)).create(item, entryCardOld, this);
                break;
            }
        }
        if (mainPage != null) {
            builder.addPage(mainPage);
        }
        boolean entryPageIsMedia = mainPage instanceof MediaPage;
        boolean entryPageIsWearOSExerciseFinished = mainPage instanceof ExerciseFinishedPage;
        boolean entryPageIsNudge = mainPage instanceof NudgePage;
        // Media, exercise-finished and nudge entry pages stand alone. No secondary page, aux pages
        // or page logging follow them.
        if (!entryPageIsMedia
                && !entryPageIsWearOSExerciseFinished
                && !entryPageIsNudge) {
            entryCardOld = item.contents.mainCard;
            AppoidPage supplementalEntryPage = null;
            for (int secondaryEntryPageFactoryIndex = 0;
                    secondaryEntryPageFactoryIndex < logger.secondaryEntryPageFactories.size();
                    secondaryEntryPageFactoryIndex++) {
                if (((PageFactory)logger.secondaryEntryPageFactories.get(secondaryEntryPageFactoryIndex)).canCreate(entryCardOld, true)) {
                    supplementalEntryPage =
                            ((PageFactory)logger.secondaryEntryPageFactories.get(secondaryEntryPageFactoryIndex)).create(item, entryCardOld, this);
                    break;
                }
            }
            if (supplementalEntryPage != null) {
                builder.addPage(supplementalEntryPage);
            }
            CardOld[] auxCards = item.contents.pages;
            int auxCardsLength = auxCards.length;
            // The tap-has-pages event is logged only when the item has aux pages. It is tagged
            // with the package name.
            if (auxCardsLength != 0) {
                StreamLogEvent event = StreamLogEvent.WEAR_STREAM_BACKEND_NOTIF_TAP_HAS_PAGES;
                StreamLogExtension defaultExtension = StreamLogExtension.DEFAULT_INSTANCE;
                StreamLogExtensionBuilder extensionBuilder = new StreamLogExtensionBuilder(null);
                NotificationInfo defaultInfo = NotificationInfo.DEFAULT_INSTANCE;
                NotificationInfoBuilder infoBuilder = new NotificationInfoBuilder(null);
                String packageName = item.contents.packageName;
                if (infoBuilder.isBuilt) {
                    infoBuilder.copyOnWrite();
                    infoBuilder.isBuilt = false;
                }
                NotificationInfo info = (NotificationInfo)infoBuilder.instance;
                // getClass() dereferences packageName, so a null package name throws
                // NullPointerException here, before anything is stored.
                packageName.getClass();
                info.bitField0 |= 1;
                info.packageName = packageName;
                if (extensionBuilder.isBuilt) {
                    extensionBuilder.copyOnWrite();
                    extensionBuilder.isBuilt = false;
                }
                StreamLogExtension extension = (StreamLogExtension)extensionBuilder.instance;
                NotificationInfo builtInfo = (NotificationInfo)infoBuilder.build();
                builtInfo.getClass();
                extension.notificationInfo = builtInfo;
                extension.payloadCase = 1;
                eventLogger.log(event, (StreamLogExtension)extensionBuilder.build());
            }
            // Each aux card can add up to two pages, an extra page and then an action page. They
            // are added in that order, after the entry pages.
            for (CardOld auxCard : auxCards) {
                entryCardOld = auxCard;
                AppoidPage extraEntryPage = null;
                for (int extraEntryPageFactoryIndex = 0;
                        extraEntryPageFactoryIndex < logger.extraPageFactories.size();
                        extraEntryPageFactoryIndex++) {
                    // Aux cards are checked with canCreate(..., false), while the main card uses
                    // true.
                    if (((PageFactory)logger.extraPageFactories.get(extraEntryPageFactoryIndex)).canCreate(entryCardOld, false)) {
                        extraEntryPage =
                                ((PageFactory)logger.extraPageFactories.get(extraEntryPageFactoryIndex)).create(item, entryCardOld, this);
                        break;
                    }
                }
                if (extraEntryPage != null) {
                    builder.addPage(extraEntryPage);
                }
                AppoidPage actionEntryPage = null;
                if (logger.actionPageFactory.canCreate(entryCardOld, false)) {
                    actionEntryPage = logger.actionPageFactory.create(item, entryCardOld, this);
                }
                if (actionEntryPage != null) {
                    builder.addPage(actionEntryPage);
                }
            }
        }


        PendingResult mediaPageFuture = null;
        // Media cards start connecting right away. The pending result goes to the presenter and,
        // if one is added, to the waiting page.
        if (MediaCards.isMediaCard(item.contents.mainCard, item.contents.packageName)) {
            MediaClientProvider mediaProvider = (MediaClientProvider)MediaClientProvider.INSTANCE.get(getApplicationContext());
            MediaClient mediaClient = mediaProvider.client();
            mediaPageFuture = mediaClient.connect(MediaCards.sessionToken(item.contents.mainCard));
            MediaConnectionListener futureListener = new MediaConnectionListener("AppoidBuilder#newAppoid", mediaClient);
            AppExecutors executors = (AppExecutors)ExecutorsProvider.INSTANCE.get(getApplicationContext());
            mediaPageFuture.addListener(futureListener, executors.callbackExecutor());
            builder.mediaFuture = mediaPageFuture;
        }
        // The waiting page is skipped for media and exercise-finished entries, but not for nudge
        // entries.
        if (!entryPageIsMedia && !entryPageIsWearOSExerciseFinished) {
            if (logger.waitingPageFactory.canCreate(item.contents.mainCard, true)) {
                AppoidPage waitingPage = logger.waitingPageFactory.create(item, item.contents.mainCard, this);
                if (mediaPageFuture != null) {
                    ((WaitingPage)waitingPage).mediaFuture = mediaPageFuture;
                }
                builder.addPage(waitingPage);
            }
        } else {
            builder.skipWaitingPage = true;
        }
        AppoidLayout hostingView = builder.hostingView;
        // Pages reach the presenter in the order they were added above.
        presenter = new AppoidPresenter(builder.pages, builder.appoid, hostingView, builder.activity, builder.listener, builder.replyHost, builder.mediaFuture, builder.skipWaitingPage);
        AppoidLayout presenterLayout = presenter.layout;
        presenterLayout.parent.addView(presenterLayout.contentView);
        presenter.layout.contentView.requestApplyInsets();
        // Restores the scroll position from the previous presenter, or -1 when there was none.
        presenter.layout.pendingScrollY = scrollPosition;

        presenter.streamManager = streamManager;
        // The listener is kept so that the next bindAppoid or onDestroy can remove it.
        appoidUi = new AppoidStreamListener(presenter, listener, appoid);
        streamManager.addListener(appoidUi);

        ((IconManager)IconManager.INSTANCE.get(this)).register(cardListener,
                        IconKind.SMALL_ICON,
                        new IconRequest(appoid.id, 0, appoid.contents.mainCard.id));
    }

    /**
     * The item id and revision come from the launching intent. They are logged only when debug
     * logging is enabled for the tag.
     */
    protected StreamItemIdAndRevision readRevisionFromIntent() {
        StreamItemIdAndRevision id = AppoidPageFactories.readItemId(getIntent());
        if (Log.isLoggable("AppoidActivity", 3)) {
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
    public void loadAppoid(StreamManager sm) {
        streamManager = sm;
        appoid = streamManager.getItem(readRevisionFromIntent(), false);
        if (Log.isLoggable("AppoidActivity", 3)) {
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

    private ReplyInput resultRequest;

    private ReplyCallback resultCallback;

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with request code 0 are handled. Other request codes are logged
        // and dropped.
        if (resultCode != -1) {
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
        // A reply reaches the callback only after requestReply has stored both the request and the
        // callback. The text is null when the result carries no reply bundle.
        if (resultRequest != null && resultCallback != null) {
            Bundle infoResult = ReplyInput.resultsFromIntent(data);
            CharSequence text =
                    infoResult != null ? infoResult.getCharSequence(resultRequest.resultKey) : null;
            resultCallback.onReply(text);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result stays RESULT_CANCELED unless a later path sets another value.
        setResult(0);
        cardListener = new AppoidIconListener(this);
        motionDetector = (RotaryInputDetector)RotaryInputDetector.INSTANCE.get(this);
        setContentView(R.layout.group_card_parent);
        container = findViewById(R.id.card);
        WindowDismissCallbackHelper.setOnWindowDismissedCallback(
                this,
                new AppoidDismissCallback(this)
        );

        // Loading waits for the stream manager connection. Until loadAppoid runs, appoid and
        // presenter stay null.
        enableAmbient();
        lifecycleHelper = new StreamManagerConnection(this);
        lifecycleHelper.connect();
        lifecycleHelper.whenConnected(this::loadAppoid);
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

        lifecycleHelper.disconnect();

        ((IconManager)IconManager.INSTANCE.get(this)).unregister(cardListener);
    }

    /**
     * Fixes each page at its scroll target for ambient mode. With no presenter, or no page that
     * reports a target, the activity finishes with result 3 instead.
     */
    @Override
    public final void onEnterAmbient(Bundle savedInstanceState) {
        super.onEnterAmbient(savedInstanceState);
        if (presenter != null) {
            presenter.layout.pageContainer.animator.cancel();
            int scrollPosition = Integer.MIN_VALUE;
            boolean viewScrolled = false;
            presenter.ambient = true;
            PagePresenter scrolledPage = null;
            // Pages are walked from last to first, so the target kept comes from the lowest-index
            // page that reports one. Integer.MIN_VALUE means no target.
            for (int pageIndex = presenter.pages.size() - 1; pageIndex >= 0; pageIndex--) {
                PagePresenter page = (PagePresenter)presenter.pages.get(pageIndex);
                int pageScrollPosition = page.scrollTarget();
                if (pageScrollPosition != Integer.MIN_VALUE) {
                    scrollPosition = pageScrollPosition;
                }
                if (pageScrollPosition != Integer.MIN_VALUE) {
                    scrolledPage = page;
                }
            }
            if (scrollPosition != Integer.MIN_VALUE) {
                AppoidLayout layout = presenter.layout;
                List<ActionRow> actionRows = scrolledPage.actionList().rows();
                // With action rows present, the first row is centred. For example, a row centerY
                // of 300 in a 400px scroll view gives 300 - 200 = 100.
                if (actionRows.size() != 0) {
                    scrollPosition =
                            (int) (actionRows.get(0).centerY - layout.scrollView.getHeight() / 2.0f);
                    viewScrolled = false;
                }
                // Scrolls and refreshes, then returns so the finish below is skipped.
                presenter.layout.scrollTo(scrollPosition, viewScrolled);
                presenter.refresh();
                return;
            }
        }
        setResult(3);
        finish();
    }

    @Override
    public final void onExitAmbient() {
        super.onExitAmbient();
        // Clears ambient on the presenter and on every page before a single refresh.
        if (presenter != null) {
            presenter.ambient = false;
            List pages = presenter.pages;
            int pagesSize = pages.size();
            for (int i = 0; i < pagesSize; i++) {
                ((PagePresenter)pages.get(i)).onExitAmbient();
            }
            presenter.refresh();
        }
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // Rotary input scrolls by the converted delta, rounded to whole pixels. It counts as
        // handled only if the scroll position changed, so a negative delta at the top returns
        // false.
        if (motionDetector.isRotaryScroll(event)) {
            RotaryScroller scrollTracker = presenter.layout.rotaryScroller;
            int presScrollY = scrollTracker.layout.scrollView.getScrollY();
            scrollTracker.layout.scrollView.scrollBy(
                    0, Math.round(scrollTracker.converter.scrollDelta(event)));
            return scrollTracker.layout.scrollView.getScrollY() != presScrollY;
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pages get the key in order, and the first one that handles it ends the loop. Otherwise
        // default handling runs.
        boolean handled = false;
        List pages = null;
        if (presenter != null) {
            pages = presenter.pages;
        }
        if (pages != null) {
            int N = pages.size();
            for (int i = 0; i < N; i++) {
                if (((PagePresenter)pages.get(i)).onKeyDown(keyCode)) {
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
        // Pause and resume work is queued until the stream manager is connected.
        lifecycleHelper.whenConnected(new PauseTask(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleHelper.whenConnected(new ResumeTask(this));
    }

    @Override
    public final void onUpdateAmbient() {
        super.onUpdateAmbient();
        if (presenter != null) {
            List pages = presenter.pages;
            int size = pages.size();
            for (int i = 0; i < size; i++) {
                PagePresenter page = (PagePresenter) pages.get(i);
            }
        }
    }

    /**
     * Only one reply can be pending. A new request replaces the stored request and callback.
     */
    @Override
    public final void requestReply(ReplyInput request, Bundle extras, ReplyCallback callback) {
        ReplyLauncher.launch(this, request, extras);
        resultRequest = request;
        resultCallback = callback;
    }

    @Override
    public final void onStreamClosed() {
        throw null;
    }

    @Override
    public final void onStreamReady() {}
}
