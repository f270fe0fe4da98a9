/*
 * Turns media session state into the media controls screen and drives its per-tick housekeeping.
 * bindSessionInfo is fed by ActiveSessionCallback and MediaSessionForwarder. A session loads
 * artwork, inflates the full layout once, maps the session into the shared MediaButtonState, then
 * renders text, play button, previous and next slots and volume from that state; null swaps in the
 * ambient layout. onTick refreshes the time text and may dismiss. Its paused timeout relies on
 * paused and pausedAtMillis, which PlaybackStateListener writes. timeFormat must be set before the
 * first tick.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableImageButton;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;
import com.google.android.libraries.wear.wcs.client.media.ActiveMediaSessionListener;
import com.google.android.libraries.wear.wcs.client.media.MediaPlaybackStateListener;
import com.google.android.libraries.wear.wcs.contract.media.CustomActionData;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Controller that binds media session info to the media controls views and handles the tick
 * source.
 */
public final class MediaControlsController {
  public final Runnable onDismiss;
  public final ElapsedTimes clock;
  public final HomeHelper hostScreen;
  public final boolean ambientMode;
  public final Context context;
  final Drawable defaultArt;
  public final MediaControlsHost views;
  public final MediaButtonMapper mediaPresenter;
  public final MediaControlBackend sessionManager;
  public final Shim eventLogger;
  public MediaPlaybackStateListener playbackListener;
  public ActiveMediaSessionListener sessionListener;
  public ConnectionInfoCallback eventListener;
  public SimpleDateFormat timeFormat;
  public final TimeTickMonitor sessionRepository;
  /**
   * Null unless auto-dismiss was enabled at construction; onTick skips tick counting when it is
   * null.
   */
  public AutoDismissState timeoutState;
  /**
   * Written by PlaybackStateListener; pausedAtMillis comes from the same clock that onTick
   * compares against.
   */
  public boolean paused;
  public long pausedAtMillis;
  /**
   * Five minutes, 300,000 ms, assigned in the static block.
   */
  static final long PAUSED_TIMEOUT_MS;

  public MediaControlsController(HomeHelper hostScreen, MediaControlsHost views,
      MediaControlBackend sessionManager, TimeTickMonitor sessionRepository, boolean ambientMode,
      Context context, MediaButtonMapper mediaPresenter, Runnable onDismiss,
      ElapsedTimes clock, boolean enableAutoDismiss, Shim eventLogger,
      Drawable defaultArt) {
    this.hostScreen = hostScreen;
    this.views = views;
    this.sessionManager = sessionManager;
    this.sessionRepository = sessionRepository;
    this.ambientMode = ambientMode;
    this.context = context;
    this.mediaPresenter = mediaPresenter;
    this.onDismiss = onDismiss;
    this.clock = clock;
    this.eventLogger = eventLogger;
    this.defaultArt = defaultArt;
    if (enableAutoDismiss) {
      timeoutState = new AutoDismissState(this);
    }
  }

  final void bindSessionInfo(MediaSessionInfo sessionInfo) {
    if (sessionInfo != null) {
      // Without an art token the default drawable is shown; otherwise the token goes to the view
      // model, which loads it into its artwork holder.
      String artToken = sessionInfo.albumArtToken();
      if (artToken == null) {
        views.setAlbumArt(defaultArt);
      } else {
        ImageUriViewModel iconLoader = views.albumArtViewModel;
        iconLoader.loadDrawable(artToken, iconLoader.fetchArtworkToken(artToken), iconLoader.artwork);
      }
      MediaControlsHost host = views;
      // Inflates and wires the full controls only when the current view is not already a
      // MediaControlUi, as on the first session or after a null session switched to the ambient
      // layout. Later calls reuse the wired views.
      if (!(host.mediaControlsView instanceof MediaControlUi)) {
        host.inflateContent(2131624003);
        MediaControlUi mediaViews = (MediaControlUi) host.viewModelFactory.get();
        ViewGroup parent = host.contentLayout;
        ImageView layout = (ImageView) host.rootView.findViewById(2131427440);
        MediaInteractionController actionExecutor = host.mediaActions;
        LifecycleOwner owner = host.lifecycleOwner;
        ImageUriViewModel mediaFetcher = host.albumArtViewModel;
        mediaViews.mediaFetcher = mediaFetcher;
        mediaViews.artworkView = layout;
        mediaViews.titleView = (AmbientableTextView)parent.findViewById(2131428410);
        mediaViews.subtitleView = (AmbientableTextView)parent.findViewById(2131428340);
        mediaViews.ambientPlayButton = (AmbientableImageButton)parent.findViewById(2131428153);
        mediaViews.primaryButton = (ImageButton)parent.findViewById(2131428488);
        mediaViews.secondaryButton = (ImageButton)parent.findViewById(2131428489);
        mediaViews.previousButton = (ImageButton)parent.findViewById(2131428513);
        mediaViews.nextButton = (ImageButton)parent.findViewById(2131428514);
        mediaViews.progressBar = (ProgressBar)parent.findViewById(2131428510);
        mediaViews.progressBar.setAlpha(1.0f);
        mediaViews.progressBar.setVisibility(View.VISIBLE);
        mediaViews.nextButton.setImageDrawable(mediaViews.nextIcon);
        mediaViews.previousButton.setImageDrawable(mediaViews.previousIcon);
        mediaFetcher.icon.observe(owner, new MediaButtonIconObserver(mediaViews, 3));
        mediaFetcher.fallbackArtwork.observe(owner, new MediaButtonIconObserver(mediaViews, 4));
        // Each button gets its own listener kind (0, 2 to 5), and all of them send actions through
        // the same MediaInteractionController.
        mediaViews.ambientPlayButton.setOnClickListener(new MediaClickListener(mediaViews, actionExecutor, 0));
        mediaViews.primaryButton.setOnClickListener(new MediaClickListener(mediaViews, actionExecutor, 2));
        mediaViews.secondaryButton.setOnClickListener(new MediaClickListener(mediaViews, actionExecutor, 3));
        mediaViews.previousButton.setOnClickListener(new MediaClickListener(mediaViews, actionExecutor, 4));
        mediaViews.nextButton.setOnClickListener(new MediaClickListener(mediaViews, actionExecutor, 5));
        host.mediaControlsView = (MediaControlsView)host.viewModelFactory.get();
        // Points the bindings at the host's own MediaButtonState, so the modes and slots written
        // below are the ones rendered.
        host.bindings.playbackState = host.buttonState;
      }
      MediaControlsHost mediaControlsHost = views;
      mediaControlsHost.mediaActions.updateCustomActions(sessionInfo);
      MediaUiResources uiSettings = mediaControlsHost.bindings;
      MediaButtonState buttonState = uiSettings.playbackState;

      // Session state 2 maps to mode 2 and 1 to mode 3; any other value gives mode 1.
      int playbackState = sessionInfo.playingState();
      int stateIndex;
      if (playbackState == 2) {
        stateIndex = 2;
      } else if (playbackState == 1) {
        stateIndex = 3;
      } else {
        stateIndex = 1;
      }
      buttonState.playbackMode = stateIndex;

      boolean canPrev = sessionInfo.supportsPrevious();
      boolean canNext = sessionInfo.supportsNext();
      boolean hasPrevCustom = sessionInfo.reserveSpaceForPrevious();
      boolean hasNextCustom = sessionInfo.reserveSpaceForNext();

      // Slot codes: 1 empty, 2 the session's own control, 3 the first custom action, 4 the second.
      // A custom action fills a slot only when the session neither supports that control nor
      // reserves space for it.
      int customActionCount = sessionInfo.getNumberOfCustomActions();
      int prevControlType;

      if (canPrev) {
        prevControlType = 2;
        buttonState.previousSlot = prevControlType;
      } else {
        if (!hasPrevCustom && customActionCount > 0) {
          prevControlType = 3;
          buttonState.previousSlot = prevControlType;
        } else {
          prevControlType = 1;
          buttonState.previousSlot = prevControlType;
        }
      }
      // Next takes custom action 0 only if previous did not take it; otherwise it needs a second
      // action. Example, with no previous or next support and nothing reserved: 2 actions give
      // previous 3, next 4; 1 action gives previous 3, next 1. With previous supported and 1
      // action, next is 3.
      if (canNext) {
        buttonState.nextSlot = 2;
      } else if (!hasNextCustom) {
        if (prevControlType != 3) {
          if (customActionCount > 0) {
            buttonState.nextSlot = 3;
          } else {
            buttonState.nextSlot = 1;
          }
        } else if (customActionCount > 1) {
          buttonState.nextSlot = 4;
        } else {
          buttonState.nextSlot = 1;
        }
      } else {
        buttonState.nextSlot = 1;
      }
      LogUtil.debugFormat("MediaControlsContents", "%s - %s", MediaActivityEvent.MEDIA_ACTIVITY_UPDATE_VIEWS, sessionInfo.toString());
      String titleText;
      String subtitleText;
      // All three strings must be non-null, since isEmpty is called on each. Priority: song, with
      // artist as subtitle; then artist alone; then the app label; then previousDescription and
      // nextDescription from uiSettings as title and subtitle.
      String content = sessionInfo.artistName();
      String song = sessionInfo.songTitle();
      String label = sessionInfo.applicationLabel();
      if (!song.isEmpty()) {
        if (content.isEmpty()) {
          subtitleText = null;
          titleText = song;
        } else {
          subtitleText = content;
          titleText = song;
        }
      } else if (!content.isEmpty()) {
        subtitleText = null;
        titleText = content;
      } else if (!label.isEmpty()) {
        titleText = label;
        subtitleText = null;
      } else {
        titleText = uiSettings.previousDescription;
        subtitleText = uiSettings.nextDescription;
      }
      MediaControlUi presenter = uiSettings.presenter;
      // Skips setText when the title is unchanged, so a rebind with the same song does not reset
      // the text.
      if (!TextUtils.equals(presenter.titleView.getText(), titleText)) {
        presenter.titleView.setText(titleText);
      }
      // A null subtitle clears the earlier subtitle text.
      if (subtitleText != null) {
        uiSettings.presenter.subtitleView.setText(subtitleText);
      } else {
        uiSettings.presenter.subtitleView.setText("");
      }
      int playbackMode = uiSettings.playbackState.playbackMode;
      if (playbackMode == 0) {
        throw null;
      }
      // Mode 2 (paused) offers play and mode 3 (playing) offers pause. Mode 1 hides the button.
      switch (playbackMode) {
        case 2:
          MediaControlUi pausedPresenter = uiSettings.presenter;
          pausedPresenter.ambientPlayButton.setImageDrawable(pausedPresenter.playIcon);
          pausedPresenter.ambientPlayButton.setAmbientDrawable(pausedPresenter.ambientPlayIcon);
          pausedPresenter.ambientPlayButton.setContentDescription(pausedPresenter.playDescription);
          pausedPresenter.ambientPlayButton.setVisibility(View.VISIBLE);
          break;
        case 3:
          MediaControlUi playingPresenter = uiSettings.presenter;
          playingPresenter.ambientPlayButton.setImageDrawable(playingPresenter.pauseIcon);
          playingPresenter.ambientPlayButton.setAmbientDrawable(playingPresenter.ambientPauseIcon);
          playingPresenter.ambientPlayButton.setContentDescription(playingPresenter.pauseDescription);
          playingPresenter.ambientPlayButton.setVisibility(View.VISIBLE);
          break;
        default:
          MediaControlUi ambientPresenter = uiSettings.presenter;
          ambientPresenter.ambientPlayButton.setImageDrawable(null);
          ambientPresenter.ambientPlayButton.setAmbientDrawable(null);
          ambientPresenter.ambientPlayButton.setVisibility(View.GONE);
          break;
      }
      // The previous slot drives the primary button. In slot 3 the action name is kept and its
      // icon token is loaded into the fetcher's icon, whose observer sets the button. An action
      // without an icon token leaves the button as it was.
      int previousSlot = uiSettings.playbackState.previousSlot;
      if (previousSlot == 0) {
        throw null;
      }
      switch (previousSlot) {
        case 2:
          uiSettings.presenter.setPrimaryButton(uiSettings.playIcon, uiSettings.playDescription);
          break;
        case 3:
          CustomActionData customAction = sessionInfo.getCustomActionAt(0);
          if (customAction != null) {
            MediaControlUi customPresenter = uiSettings.presenter;
            String iconToken = customAction.iconToken();
            String actionName = customAction.name();
            if (iconToken != null) {
              customPresenter.pendingActionName = actionName;
              ImageUriViewModel actionIconLoader = customPresenter.mediaFetcher;
              actionIconLoader.loadDrawable(iconToken, actionIconLoader.fetchArtworkToken(iconToken), actionIconLoader.icon);
            }
          }
          break;
        default:
          uiSettings.presenter.setPrimaryButton(null, "");
          break;
      }
      int nextSlot = uiSettings.playbackState.nextSlot;
      if (nextSlot == 0) {
        throw null;
      }
      // The next slot drives the secondary button. Slots 3 and 4 read custom action 0 or 1,
      // matching how nextSlot was chosen; a missing action leaves the button unchanged.
      switch (nextSlot) {
        case 2:
          uiSettings.presenter.setSecondaryButton(uiSettings.pauseIcon, uiSettings.pauseDescription);
          break;
        case 3:
          CustomActionData firstCustomAction = sessionInfo.getCustomActionAt(0);
          if (firstCustomAction != null) {
            uiSettings.presenter.loadArtwork(firstCustomAction.iconToken(), firstCustomAction.name());
          }
          break;
        case 4:
          CustomActionData secondCustomAction = sessionInfo.getCustomActionAt(1);
          if (secondCustomAction != null) {
            uiSettings.presenter.loadArtwork(secondCustomAction.iconToken(), secondCustomAction.name());
          }
          break;
        default:
          uiSettings.presenter.setSecondaryButton(null, "");
          break;
      }
      // -1 means no volume is reported, and the bar is left as is. Otherwise the value is scaled
      // to the bar's max, animated: 0.5 with max 100 gives progress 50.
      float volume = sessionInfo.volume();
      if (volume != -1.0f) {
        ProgressBar volumeBar = uiSettings.presenter.progressBar;
        volumeBar.setProgress((int)(volume * (float)volumeBar.getMax()), true);
      }
    } else {
      // A null session clears art and custom actions and swaps in the ambient layout, reinflating
      // only when that layout is not already shown.
      views.setAlbumArt(null);
      MediaControlsHost host = views;
      host.mediaActions.updateCustomActions(null);
      if (!(host.mediaControlsView instanceof AmbientMediaViews)) {
        host.inflateContent(2131624058);
        host.mediaControlsView = new AmbientMediaViews(host.contentLayout);
        return;
      }
    }
  }

  /**
   * Ticks are counted only while timeoutState is armed, and the count is not reset here. onDismiss
   * therefore runs on the main thread on every armed tick from the second one on.
   */
  public final void onTick() {
    if (timeoutState != null) {
      AutoDismissState state = timeoutState;
      if (state.armed) {
        int ticks = ++state.elapsedTicks;
        if (ticks >= 2) {
          ThreadUtils.checkOnMainThread();
          MediaControlsController mediaControlsController = state.owner;
          mediaControlsController.onDismiss.run();
        }
      }
    }
    MediaControlsHost host = views;
    // Needs timeFormat already set; the current time is formatted on every tick.
    String formatted = timeFormat.format(new Date());
    host.timeView.setText(formatted);
    // Example: pausedAtMillis 10,000 and clock 310,000 give 300,000, which reaches
    // PAUSED_TIMEOUT_MS, so the event is logged and the screen dismissed. Pauses by the user or
    // throttled pauses never set paused, so they never time out.
    if (paused && clock.getCreatedAt() - pausedAtMillis >= PAUSED_TIMEOUT_MS) {
      LogUtil.debugFormat("MediaContentsCtl", "%s", MediaActivityEvent.MEDIA_ACTIVITY_PAUSED_ITEM_TIMEOUT);
      eventLogger.logEvent(WearEvent.MEDIA_CONTROL_ACTIVITY_CLOSED_TIMEOUT);
      onDismiss.run();
    }
  }

  static {
    PAUSED_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5L);
  }
}
