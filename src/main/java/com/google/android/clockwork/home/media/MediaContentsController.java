/*
 * Drives the media screen from the top-ranked media item and keeps its clock current. The
 * constructor installs the tick listener, shows the time at once and registers a deletion callback
 * and a play/pause callback with MediaControlManager, asserting the main thread before the
 * callback list is touched. When topItemChangedCallback fires, loadTopRankedMediaItem switches
 * between the instructions and controls layouts and fills MediaInteractionCallback with the item's
 * listener and custom actions. It then works out which transport buttons to show and pushes
 * titles, icons and volume into MediaControlsUi. Each tick refreshes the clock and, once a
 * paused-item timeout has been started, runs finishActivityRunnable after five minutes.
 */
package com.google.android.clockwork.home.media;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.time.TickMonitor;
import com.google.android.clockwork.home.media.ControlButtonState$UpperLeftButton;
import com.google.android.clockwork.home.media.ControlButtonState$UpperRightButton;
import com.google.android.wearable.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Sets up the the main media contents view. */
public final class MediaContentsController {
  /**
   * Time source for the paused-item timeout in onTick; the same instance is handed to
   * TopItemPlayPauseCallback.
   */
  private final MonotoneClock clock;
  /**
   * Run both when every item has been deleted and when the paused-item timeout expires.
   */
  private final Runnable finishActivityRunnable;

  public final MediaUi mediaUi;
  public final TickMonitor tickMonitor;
  /**
   * Chosen once in the constructor from areHoursInLongFormat with the default locale; it must be
   * assigned before the first onTick call, which formats with it.
   */
  private final SimpleDateFormat timeFormat;

  public final MediaControlManager mediaControlManager;
  private final StreamTimeline timeline;
  public final TopItemChangedCallback topItemChangedCallback;
  public final TopItemPlayPauseCallback topItemPlayPauseCallback;
  public final OnAllItemsDeletedCallback itemsDeletedCallback;
  public final RotaryInputReader rotaryInputReader;
  /**
   * Loaded once from resources and shown whenever the top item carries no album art.
   */
  private final Drawable defaultMediaBackground;

  public final MediaInteractionCallback mediaInteractionCallback;
  /**
   * Timeout state read on each tick: while timeoutStarted is true, onTick subtracts
   * timeoutStartAtTimeMs from clock's current time, so the start value must come from that same
   * clock.
   */
  public boolean timeoutStarted;
  public long timeoutStartAtTimeMs;

  public final StemButtonToActionMapper stemButtonToActionMapper;
  public float accumulatedScrollDistance;
  public long lastScrollEventTimestamp;

  MediaContentsController(
      MediaUi mediaUi,
      MediaControlManager mediaControlManager,
      TickMonitor tickMonitor,
      boolean areHoursInLongFormat,
      RotaryInputReader rotaryInputReader,
      MediaInteractionCallback mediaInteractionCallback,
      Resources resources,
      StemButtonToActionMapper stemButtonToActionMapper,
      Runnable finishActivityRunnable,
      MonotoneClock clock,
      StreamTimeline timeline)
  {
    this.mediaUi = mediaUi;
    this.mediaControlManager = mediaControlManager;
    this.tickMonitor = tickMonitor;
    this.rotaryInputReader = rotaryInputReader;
    this.mediaInteractionCallback = mediaInteractionCallback;
    this.stemButtonToActionMapper = stemButtonToActionMapper;
    this.finishActivityRunnable = finishActivityRunnable;
    this.clock = clock;
    this.timeline = timeline;

    // The listener is installed before the manual onTick below, so that call and every later tick
    // go through the same method.
    tickMonitor.listener = this::onTick;

    // HH:mm is 24-hour, h:mm is 12-hour (am/pm)
    if (areHoursInLongFormat) {
      timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    } else {
      timeFormat = new SimpleDateFormat("h:mm", Locale.getDefault());
    }
    // Shows the time right away instead of waiting for the first tick; timeoutStarted is still
    // false here, so no timeout check runs yet.
    onTick();

    // Forwards each top-item change to loadTopRankedMediaItem and asserts it arrives on the main
    // thread, since that method rewrites views.
    topItemChangedCallback = new TopItemChangedCallback() {
      @Override
      public void onTopMediaItemChanged(MediaItemData item) {
        ThreadUtils.checkOnMainThread();
        loadTopRankedMediaItem(item);
      }

      @Override
      public String getName() {
        ThreadUtils.checkOnMainThread();
        return "MediaControlActivityCallback";
      }
    };

    this.topItemPlayPauseCallback =
        new TopItemPlayPauseCallback(this, clock);

    // Ends the activity once the manager reports that no items are left to show.
    itemsDeletedCallback = new OnAllItemsDeletedCallback() {
      @Override
      public void onAllItemsDeleted() {
        ThreadUtils.checkOnMainThread();
        finishActivityRunnable.run();
      }

      @Override
      public String getName() {
        ThreadUtils.checkOnMainThread();
        return "MediaControlActivityCallback";
      }
    };

    // A null theme loads the drawable without applying any theme attributes.
    defaultMediaBackground =
        resources.getDrawable(R.drawable.default_background, /* theme= */ null);
    mediaControlManager.addOnAllItemsDeletedCallback(itemsDeletedCallback);

    ThreadUtils.checkOnMainThread();
    // The main-thread assertion just above comes before this direct change to the manager's
    // callback list.
    mediaControlManager.topItemPlayPauseCallbacks.add(topItemPlayPauseCallback);
  }

  /**
   * Loads the top ranked MediaItem to the UI.
   *
   * @param item The top ranked MediaItem. May be null. If null then instructions are loaded.
   */
  final void loadTopRankedMediaItem(final MediaItemData item) {
    // Load instructions UI if none is ranked.
    if (item == null) {
      // A null item clears the album art and, further down, detaches the media control listener,
      // so button presses no longer reach the previous item's listener.
      mediaUi.setAlbumArt(null);
      // Only change to instructions UI if not already showing instructions.
      if (!(mediaUi.mediaContentsUi instanceof MediaInstructionsUi)) {
        mediaUi.inflateContents(R.layout.instructions_contents);
        // Replacing mediaContentsUi and nulling mediaControlsContents together keeps controls
        // contents present only while the controls layout is shown.
        mediaUi.mediaContentsUi = new MediaInstructionsUi(mediaUi.contentsView);
        mediaUi.mediaControlsContents = null;
      }
      mediaInteractionCallback.mediaControlListener = null;
      return;
    }

    Drawable albumArt = item.albumArt;
    if (albumArt == null) {
      // Items without their own artwork fall back to the default background rather than showing
      // none.
      albumArt = defaultMediaBackground;
    }
    mediaUi.setAlbumArt(albumArt);

    // Only change to controls UI if not already showing controls.
    if (!(mediaUi.mediaContentsUi instanceof MediaControlsUi)) {
      mediaUi.inflateContents(R.layout.controls_contents);
      // The controls UI and its contents are built only on the switch from another layout; a
      // repeat call while controls are already shown reuses them and just rebinds the data below.
      mediaUi.mediaContentsUi = new MediaControlsUi(mediaUi.context, mediaUi.contentsView,
          (ImageView) mediaUi.rootView.findViewById(R.id.album_art), mediaUi.mediaInteractionCallback);
      mediaUi.mediaControlsContents = new MediaControlsContents(mediaUi.context,
          (MediaControlsUi) mediaUi.mediaContentsUi, mediaUi.mediaInteractionCallback,
          mediaUi.controlButtonState, mediaUi.timeline);
    }

    // Routes button presses to this item's listener, replacing any earlier one.
    mediaInteractionCallback.mediaControlListener = item.mediaControlListener;

    // Pass the actions of the first two custom actions, or empty strings, to the callback.
    CustomActionData customActionZero = item.getCustomActionAt(0);
    CustomActionData customActionOne = item.getCustomActionAt(1);
    MediaInteractionCallback callback = mediaInteractionCallback;
    // Absent actions become empty strings rather than null, so both callback slots always hold a
    // string.
    callback.customActionZero = (customActionZero == null) ? "" : customActionZero.action;
    callback.customActionOne = (customActionOne == null) ? "" : customActionOne.action;

    // mediaControlsContents should be null if mediaContentsUi == MediaInstructionsUi
    MediaControlsContents mediaControlsContents = mediaUi.mediaControlsContents;

    // Set up the state of the transport control buttons.
    ControlButtonState buttonState = mediaControlsContents.controlButtonState;
    MediaItemData$PlayingState mediaItemPlayingState = item.playingState;

    // The play/pause button has three possible states: play, pause, none.
    if (mediaItemPlayingState.equals(MediaItemData$PlayingState.STATE_PAUSED)) {
      buttonState.playPauseButton_ =
          ControlButtonState$PlayPauseButton.PLAY_;
    } else if (mediaItemPlayingState.equals(MediaItemData$PlayingState.STATE_PLAYING)) {
      buttonState.playPauseButton_ =
          ControlButtonState$PlayPauseButton.PAUSE_;
    } else {
      buttonState.playPauseButton_ =
          ControlButtonState$PlayPauseButton.NONE_2;
    }

    // The buttons to the left and right of the play/pause button use a mix of precedence ordering
    // and fallback ordering to determine what state in which to display.
    boolean supportsPrevious = item.supportsPrevious;
    boolean supportsNext = item.supportsNext;
    boolean reservePrevious = item.reserveSpaceForPrevious;
    boolean reserveNext = item.reserveSpaceForNext;
    int numberOfCustomActions = item.getNumberOfCustomActions();

    // Determine UpperLeftButton state.
    // Precedence order: supportsPrevious, reservePrevious, customActionZero
    boolean isUpperLeftSet;
    if (supportsPrevious) {
      buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.PREVIOUS;
      // block the custom action zero
      isUpperLeftSet = true;
    } else if (reservePrevious) {
      buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
      // block the custom action zero
      isUpperLeftSet = true;
    } else {
      if (numberOfCustomActions > 0) {
        buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.CUSTOM_ZERO;
        isUpperLeftSet = true;
      } else {
        buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
        isUpperLeftSet = false;
      }
    }

    // Records whether action zero went to the left slot, which decides whether the right slot
    // takes action one or action zero. With no previous or next support or reservation and two
    // custom actions, left gets CUSTOM_ZERO and right gets CUSTOM_ONE_. With previous supported
    // and one custom action, left gets PREVIOUS and right falls through to CUSTOM_ZERO_.
    boolean isCustomActionZeroSet = buttonState.upperLeftButton.equals(ControlButtonState$UpperLeftButton.CUSTOM_ZERO);
    // Determine UpperRightButton state.
    // Precedence order: supportsNext, reserveNext, customActionZero, customActionOne
    boolean isUpperRightSet;
    if (supportsNext) {
      buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.NEXT_;
      // block the custom action zero
      isUpperRightSet = true;
    } else if (reserveNext) {
      buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
      // block the custom action zero
      isUpperRightSet = true;
    } else if (isCustomActionZeroSet || (numberOfCustomActions <= 0)) {
      if (isCustomActionZeroSet && (numberOfCustomActions > 1)) {
        buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.CUSTOM_ONE_;
        isUpperRightSet = true;
      } else {
        buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
        isUpperRightSet = false;
      }
    } else {
      // Action zero was not used on the left, because previous is shown or reserved, and at least
      // one action exists, so it moves to the right slot.
      buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.CUSTOM_ZERO_;
      isUpperRightSet = true;
    }

    // Determine the state of the thumb up and down buttons.
    // These are a fallback state if the other four buttons have not been set.
    // The thumbs up and down buttons are either both shown or both hidden.
    if (!isUpperLeftSet && !isUpperRightSet) {
      MediaItemData$ThumbRating thumbRating = item.rating;
      // RATING_NOT_THUMBS leaves both slots empty; any rating other than the three named here
      // shows both thumbs unselected.
      if (thumbRating.equals(MediaItemData$ThumbRating.RATING_NOT_THUMBS)) {
        buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
        buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
      } else if (thumbRating.equals(MediaItemData$ThumbRating.RATING_THUMBS_UP)) {
        buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_SELECTED;
        buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED_;
      } else if (thumbRating.equals(MediaItemData$ThumbRating.RATING_THUMBS_DOWN)) {
        buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_UNSELECTED;
        buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.THUMBS_DOWN_SELECTED_;
      } else {
        buttonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_UNSELECTED;
        buttonState.upperRightButton_ = ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED_;
      }
    }

    // Logs the item's string form to the timeline each time the views are refreshed.
    mediaControlsContents.timeline.add(StreamTimelineEventType.MEDIA_ACTIVITY_UPDATE_VIEWS, item.toString());

    // Load Title and Artist strings to the Media Title View.
    String songTitle = item.songTitle;
    String artistName = item.artistName;
    String applicationLabel = item.applicationLabel;
    // Title fallback chain: an empty title with artist "X" shows "X" with no subtitle, and empty
    // title, artist and app label show the unknown title and subtitle strings. With a title
    // present, an empty artist becomes a null subtitle.
    if (!songTitle.isEmpty()) {
      if (artistName.isEmpty()) {
        artistName = null;
      }
    } else if (!artistName.isEmpty()) {
      songTitle = artistName;
      artistName = null;
    } else if (applicationLabel.isEmpty()) {
      songTitle = mediaControlsContents.unknownMediaTitle;
      artistName = mediaControlsContents.unknownMediaSubTitle;
    } else {
      songTitle = applicationLabel;
      artistName = null;
    }

    mediaControlsContents.mediaControlsUi.titleView.setText(songTitle);
    mediaControlsContents.mediaControlsUi.subtitleView.setText(artistName);

    // Set up the Play/Pause button. A state of zero is invalid.
    int playPauseButton = mediaControlsContents.controlButtonState.playPauseButton_;
    if (playPauseButton == 0) {
      throw null;
    }
    // Subtracting one lines the stored state up with the case labels; any value matching neither
    // Play nor Pause clears both drawables and hides the button.
    switch (playPauseButton - 1) {
      case 1: // Play
        mediaControlsContents.mediaControlsUi.playPauseButton.setImageDrawable(mediaControlsContents.mediaControlsUi.playDrawable);
        mediaControlsContents.mediaControlsUi.playPauseButton.setAmbientDrawable(mediaControlsContents.mediaControlsUi.playAmbientDrawable);
        mediaControlsContents.mediaControlsUi.playPauseButton.setContentDescription(mediaControlsContents.mediaControlsUi.playLabel);
        mediaControlsContents.mediaControlsUi.playPauseButton.setVisibility(View.VISIBLE);
        break;
      case 2: // Pause
        mediaControlsContents.mediaControlsUi.playPauseButton.setImageDrawable(mediaControlsContents.mediaControlsUi.pauseDrawable);
        mediaControlsContents.mediaControlsUi.playPauseButton.setAmbientDrawable(mediaControlsContents.mediaControlsUi.pauseAmbientDrawable);
        mediaControlsContents.mediaControlsUi.playPauseButton.setContentDescription(mediaControlsContents.mediaControlsUi.pauseLabel);
        mediaControlsContents.mediaControlsUi.playPauseButton.setVisibility(View.VISIBLE);
        break;
      default:
        mediaControlsContents.mediaControlsUi.playPauseButton.setImageDrawable(null);
        mediaControlsContents.mediaControlsUi.playPauseButton.setAmbientDrawable(null);
        mediaControlsContents.mediaControlsUi.playPauseButton.setVisibility(View.GONE);
        break;
    }

    // Set up the Upper Left Button
    switch (mediaControlsContents.controlButtonState.upperLeftButton) {
      case THUMBS_UP_SELECTED:
        mediaControlsContents.mediaControlsUi.setUpperLeft(mediaControlsContents.thumbsUpSelectedDrawable, mediaControlsContents.thumbsUpSelectedLabel);
        break;
      case THUMBS_UP_UNSELECTED:
        mediaControlsContents.mediaControlsUi.setUpperLeft(mediaControlsContents.thumbsUpUnselectedDrawable, mediaControlsContents.thumbsUpUnselectedLabel);
        break;
      case CUSTOM_ZERO:
        // CUSTOM_ZERO is only chosen above when the item reports at least one custom action, so
        // index 0 is expected to be present.
        CustomActionData customActionZeroData = item.getCustomActionAt(0);
        mediaControlsContents.mediaControlsUi.setUpperLeft(customActionZeroData.icon, customActionZeroData.name);
        break;
      case PREVIOUS:
        mediaControlsContents.mediaControlsUi.setUpperLeft(mediaControlsContents.previousDrawable, mediaControlsContents.previousLabel);
        break;
      // NONE and any other state clear the icon and the label.
      default:
        mediaControlsContents.mediaControlsUi.setUpperLeft(null, "");
        break;
    }

    // Set up the Upper Right Button. A state of zero is invalid.
    int upperRightButton = mediaControlsContents.controlButtonState.upperRightButton_;
    if (upperRightButton == 0) {
      throw null;
    }
    switch (upperRightButton - 1) {
      case 1: // Next
        mediaControlsContents.mediaControlsUi.setUpperRight(mediaControlsContents.nextDrawable, mediaControlsContents.nextLabel);
        break;
      case 2: // Custom action zero
        {
          CustomActionData customActionZeroData = item.getCustomActionAt(0);
          mediaControlsContents.mediaControlsUi.setUpperRight(customActionZeroData.icon, customActionZeroData.name);
          break;
        }
      case 3: // Custom action one
        {
          // CUSTOM_ONE_ is only chosen above when the item reports more than one custom action, so
          // index 1 is expected to be present.
          CustomActionData customActionOneData = item.getCustomActionAt(1);
          mediaControlsContents.mediaControlsUi.setUpperRight(customActionOneData.icon, customActionOneData.name);
          break;
        }
      case 4: // Thumbs down unselected
        mediaControlsContents.mediaControlsUi.setUpperRight(mediaControlsContents.thumbsDownUnselectedDrawable, mediaControlsContents.thumbsDownUnselectedLabel);
        break;
      case 5: // Thumbs down selected
        mediaControlsContents.mediaControlsUi.setUpperRight(mediaControlsContents.thumbsDownSelectedDrawable, mediaControlsContents.thumbsDownSelectedLabel);
        break;
      default:
        mediaControlsContents.mediaControlsUi.setUpperRight(null, "");
        break;
    }

    // Set the initial of the Volume Bar.
    mediaControlsContents.volume = item.volume;
    // A volume of -1 leaves the bar untouched. Otherwise the volume is scaled by the bar's maximum
    // and truncated to an int, so 0.5 with a maximum of 20 gives progress 10.
    if (mediaControlsContents.volume != -1) {
      mediaControlsContents.mediaControlsUi.volumeBar
          .setProgress((int)
              (mediaControlsContents.volume
                  * mediaControlsContents.mediaControlsUi.volumeBar.getMax()), true);
    }
  }

  /** Updates the clock and finishes the activity once the paused item timeout has elapsed. */
  final void onTick() {
    // Formats the current wall-clock time with the chosen pattern, so 13:05 shows as "13:05" in
    // 24-hour form and "1:05" in 12-hour form, with no am/pm marker.
    String timeString = timeFormat.format(new Date());
    mediaUi.clockView.setText(timeString);

    if (timeoutStarted) {
      // For example, a start of 1,000 ms and a tick at 301,000 ms give 300,000 ms elapsed. That
      // meets the five-minute limit of 300,000 ms, so the timeout is logged before the activity is
      // finished.
      long timeElapsed = clock.getCurrentTimeMs() - timeoutStartAtTimeMs;
      if (timeElapsed >= PAUSED_ITEM_TIMEOUT_MS) {
        timeline.add(StreamTimelineEventType.MEDIA_ACTIVITY_PAUSED_ITEM_TIMEOUT);
        finishActivityRunnable.run();
      }
    }
  }

  /** The number of milliseconds to wait before ending the activity. */
  private static final long PAUSED_ITEM_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);

}
