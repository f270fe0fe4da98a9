/*
 * Base for a compact stream card built from two inflated layers: a container holding a dismiss
 * indicator, and a card layer on top that the user swipes. The constructor wires the card layer to
 * a SwipeHandler, a long-press handler and a header icon helper, and it caches the card's
 * ambient-aware child views. setStreamItem must run before most other methods, because it sets
 * streamItemId and streamItemData, which the highlight color, the calendar check and swipe
 * dismissal all read. It fills either calendar event fields or subclass-provided title and body,
 * then the chronometer and the header icon. Ambient switches, recycle and dismissal then act on
 * that state, and subclasses supply text and layout choices through abstract hooks.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.home.view.ViewUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.os.BuildUtilsWrapper;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.streamitemutil.StreamItemTypeUtil;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;
import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.InterceptingConstraintLayout;
import com.google.android.clockwork.home.view.SwipeHandler;
import com.google.android.clockwork.home.view.TouchListener;
import com.google.android.clockwork.home.view.ambient.AmbientableView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Compact Stream card.
 */
public abstract class CompactStreamCard implements CompactStreamElement {

  private static final String TAG = "CompactStreamCard";
  private final StreamDismisser streamDismisser;
  public final ActivityStarter activityStarter;
  /**
   * AmbientableView descendants of the card layer, collected once in the constructor; views added
   * to the card later are not in this list and get no ambient switches.
   */
  private final List<AmbientableView> ambientableViews;
  public final InterceptingConstraintLayout cardView;
  /**
   * Indicator text in the container behind the card; SwipableCard moves and fades it during a
   * swipe, and tapping it dismisses the item.
   */
  public final TextView dismissIndicatorTextView;
  public final SwipeThresholdSuppressor swipeThresholdSuppressor;
  /**
   * Receives every touch on the card layer through the intercept listener and talks back to the
   * card through SwipableCard.
   */
  public final SwipeHandler swipeHandler;
  /**
   * Keeps the header's small-icon drawable, tint and image-server registration for the currently
   * bound item.
   */
  private final ExpandTopNotificationIntent expandIntent;

  /**
   * Drives chronometerView for the bound item; its updates stop in ambient mode and on recycle.
   */
  private final CompactStreamRemoveAnimator chronometerAnimator;
  public final MessagingStyleMessageExtractor messagingStyleMessageExtractor;

  /**
   * Depth-first search that adds the given view and then its descendants in child order; a view
   * that is both an AmbientableView and a ViewGroup is added, and its children are still searched.
   */
  private static void findAmbientableViews(View view, List<AmbientableView> dest) {
    if (view instanceof AmbientableView) {
      dest.add((AmbientableView) view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) view;
      for (int ii = 0; ii < parent.getChildCount(); ii++) {
        findAmbientableViews(parent.getChildAt(ii), dest);
      }
    }
  }

  /**
   * Returns the outer container rather than the card layer, so whoever places this element moves
   * the indicator together with the card.
   */
  @Override
  public final View getView() {
    return containerView;
  }

  /**
   * Max number of characters for the body text to be centered. Strings longer than this
   * will be left aligned.
   */
  public final int centerGravityMaxCharacters;
  /**
   * Null until the first setStreamItem; onSwipedAway checks it, while most other readers assume it
   * is already set.
   */
  public StreamItemIdAndRevision streamItemId;
  public StreamItemData streamItemData;
  public final ViewGroup containerView;
  public final TextView headerView;
  public final TextView title;
  public final TextView body;
  public final TextView location;
  public final TextView attendees;
  public final TextView eventDescription;
  public final ImageView locationIcon;
  public final ImageView attendeesIcon;
  public final ImageView descriptionIcon;
  public final TextView chronometerView;

  /**
   * Inflates the container from parent's context without attaching it, inflates the layout given
   * by layoutResourceId into it, then wires the swipe, touch, long-press, header-icon and
   * chronometer helpers. showSecondsInChronometer is called here, while a subclass's own fields
   * still hold their defaults, so overrides must not read them.
   */
  public CompactStreamCard(
          ViewGroup parent,
          SwipeThresholdSuppressor swipeThresholdSuppressor,
          StreamDismisser streamDismisser,
          ActivityStarter activityStarter,
          MonotoneClock monotoneClock,
          int layoutResourceId) {
    this.swipeThresholdSuppressor = swipeThresholdSuppressor;
    this.streamDismisser = streamDismisser;
    this.activityStarter = activityStarter;

    Context context = parent.getContext();
    BuildUtilsWrapper buildUtilsWrapper =
            ((BuildUtilsWrapper) BuildUtilsWrapper.INSTANCE.get(context));
    // Used by getMessagingStyleText to style messaging text.
    messagingStyleMessageExtractor = new MessagingStyleMessageExtractor(buildUtilsWrapper);

    containerView =
            (ViewGroup) LayoutInflater
                    .from(context)
                    .inflate(R.layout.stream_card_behind,
                            parent,
                            false);

    dismissIndicatorTextView =
            (TextView) containerView.findViewById(R.id.dismiss_indicator_text);
    dismissIndicatorTextView.setOnClickListener(new CompactStreamCard$$Lambda$0(this));

    cardView =
            (InterceptingConstraintLayout) LayoutInflater
                    .from(context)
                    .inflate(layoutResourceId,
                            containerView,
                            false);

    // Added last, the card layer is the top child and draws over the dismiss indicator.
    containerView.addView(cardView);
    // Must come after containerView, dismissIndicatorTextView and cardView are assigned, because
    // restoreBackgrounds reads all three.
    restoreBackgrounds();

    headerView = (TextView) cardView.findViewById(R.id.header);

    title = (TextView) cardView.findViewById(R.id.title);
    body = (TextView) cardView.findViewById(R.id.body);
    location = (TextView) cardView.findViewById(R.id.location);
    attendees = (TextView) cardView.findViewById(R.id.event_attendees);
    eventDescription = (TextView) cardView.findViewById(R.id.event_description);

    // Icons are looked up from the container, which by now includes the card layer; a given layout
    // may lack any of them, so setStreamItem null-checks each one.
    locationIcon = (ImageView) containerView.findViewById(R.id.location_icon);
    attendeesIcon = (ImageView) containerView.findViewById(R.id.attendees_icon);
    descriptionIcon = (ImageView) containerView.findViewById(R.id.description_icon);

    chronometerView = (TextView) cardView.findViewById(R.id.chronometer);
    
  	// Bound to headerView here; setStreamItem later fills in its item, color and icon.
  	expandIntent = new ExpandTopNotificationIntent(
        headerView,
        new HeaderTextProvider(this));
    chronometerAnimator = new CompactStreamRemoveAnimator(
            chronometerView,
            monotoneClock,
            showSecondsInChronometer());

    ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
    Resources resources = context.getResources();
    // The dead-zone fraction is read with a base and a parent base of 1, so it is used exactly as
    // stored in resources.
    swipeHandler =
            new SwipeHandler(
                    new CompactStreamCard$SwipableCard(this),
                    viewConfiguration.getScaledTouchSlop(),
                    viewConfiguration.getScaledMinimumFlingVelocity(),
                    resources.getFraction(R.fraction.stream_dismiss_dead_zone,
                    1,
                    1));

    cardView.touchListener = new TouchListener(this);
    cardView.interceptListener = new CompactStreamCard$$Lambda$3(this);
    // A long press opens notification settings for the item's app.
    cardView.setOnLongClickListener(new CompactStreamCard$$Lambda$4(this));
    // Collected after all inflation so the search sees the finished card layer.
    ambientableViews = new ArrayList<>();
    findAmbientableViews(cardView, ambientableViews);
	
	// Parent width divided by the width of one "m", times four: a 320-pixel parent and a 20-pixel
	// "m" give 16 * 4 = 64 characters. A parent width of 0 gives a limit of 0, so any non-empty
	// body is then start-aligned.
	centerGravityMaxCharacters = Math.round(
                                 parent.getWidth() / body.getPaint().measureText("m") * 4);

  }

  /**
   * Binds an item, storing its id and data first because isCalendar and getHighlightColor read
   * those fields. It then fills the text views, the chronometer and the header icon. Calendar
   * items show the event title, time range, location, attendee count and description. Other items
   * show the subclass's title and body, and every calendar field is hidden.
   */
  @Override
  public void setStreamItem(StreamItem streamItem) {
    Context cardContext = cardView.getContext();

    streamItemId = streamItem.id;
    streamItemData = streamItem.data;

    StreamletLogFactory streamletLog = streamItemData.getMainPage();
    
   cardView.setTag(streamItemId.tag);

    if (isCalendar()) {
      Bundle customDisplayDetails =
              CustomDisplayUtil.getCustomDisplayDetailsBundle(streamletLog);
      EventInstance calendarEvent = EventInstance.fromBundle(customDisplayDetails);

      
        // A title that is null, empty or only whitespace falls back to the no-title string.
        String prettifiedTitle = calendarEvent.title;
        if (prettifiedTitle != null) {
          prettifiedTitle = prettifiedTitle.trim();
        }
        if (TextUtils.isEmpty(prettifiedTitle)) {
          prettifiedTitle = cardContext.getString(R.string.cal_no_title);
        }
        ViewUtils.setAndShowOrHideTextView(title, prettifiedTitle);

        // The time format follows the device's 12- or 24-hour setting.
        DateFormat dateformat = android.text.format.DateFormat.getTimeFormat(cardContext);
        ViewUtils.setAndShowOrHideTextView(body,
                StreamTimeUtil.getStartToEndTimeString(
                calendarEvent.begin,
                calendarEvent.end,
                calendarEvent.allDay,
                dateformat,
                cardContext));

        CharSequence prettifiedLocation = null;
        if (!TextUtils.isEmpty(calendarEvent.location)) {
          // Subclasses choose between an icon drawn inside the text and a separate icon view; the
          // separate view is hidden in the inline case so the icon never shows twice.
          if (showLocationIconInline()) {
            // The leading space is replaced by the location icon span.
            SpannableString spannableString =
                    new SpannableString("  " + calendarEvent.location);
            // mutate keeps the tint from reaching other users of the same drawable resource.
            Drawable drawable =
                    cardContext.getDrawable(R.drawable.quantum_ic_location_on_white_24).mutate();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setTint(getHighlightColor());
            // The span covers only index 0, so the second space remains as a gap between icon and
            // text.
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            prettifiedLocation = spannableString;
            
            if (locationIcon != null) {
              locationIcon.setVisibility(View.GONE);
            }
          } else {
            prettifiedLocation = calendarEvent.location;
            
            if (locationIcon != null) {
              locationIcon.setImageTintList(ColorStateList.valueOf(getHighlightColor()));
              locationIcon.setVisibility(View.VISIBLE);
            }
          }
        } else {
          if (locationIcon != null) {
            locationIcon.setVisibility(View.GONE);
          }
        }
        // Null here means the event has no location.
        ViewUtils.setAndShowOrHideTextView(location, prettifiedLocation);
        location.setCompoundDrawableTintList(ColorStateList.valueOf(getHighlightColor()));

        if (attendees != null) {
          String attendeesText = null;
          // A null attendee list leaves the text null, while an empty list still yields a count of
          // 0 formatted by the plural rules.
          if (calendarEvent.attendees != null) {
		    int numberOfAttendees = calendarEvent.attendees.size();
		    attendeesText = cardContext.getResources().getQuantityString(
                                        R.plurals.event_attendees,
                                        numberOfAttendees,
                                        numberOfAttendees);
          }

          ViewUtils.setAndShowOrHideTextView(attendees, attendeesText);
          if (attendeesIcon != null) {
          	// The icon copies the visibility just set on the text view, so it shows only when the
          	// text does.
          	attendeesIcon.setVisibility(attendees.getVisibility());
          	attendeesIcon.setImageTintList(ColorStateList.valueOf(getHighlightColor()));
          }
        } else {
          if (attendeesIcon != null) {
            attendeesIcon.setVisibility(View.GONE);
          }
        }

        if (eventDescription != null) {
          ViewUtils.setAndShowOrHideTextView(eventDescription, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getDisplayableString(calendarEvent.description));
          if (descriptionIcon != null) {
          	descriptionIcon.setVisibility(eventDescription.getVisibility());
            descriptionIcon.setImageTintList(ColorStateList.valueOf(getHighlightColor()));
          }
        } else {
            if (descriptionIcon != null) {
              descriptionIcon.setVisibility(View.GONE);
            }
        }
      

    } else {
        // With the inline-title flag on, the title is passed null and getTitleText is not called.
        ViewUtils.setAndShowOrHideTextView(
                title,
                FeatureFlags.INSTANCE.get(cardContext).isCompactStreamInlineTitleEnabled()
                        ? null
                        : getTitleText(streamletLog));
        ViewUtils.setAndShowOrHideTextView(body, getBodyText(streamletLog));
        // Calendar fields are cleared because a reused card may still hold a previous event's
        // values.
        ViewUtils.setAndShowOrHideTextView(location, null);
        if (locationIcon != null) {
          locationIcon.setVisibility(View.GONE);
        }	
        if (attendees != null) {	
          ViewUtils.setAndShowOrHideTextView(attendees, null);
        }
        if (attendeesIcon != null) {
          attendeesIcon.setVisibility(View.GONE);
        }
        if (eventDescription != null) {
          ViewUtils.setAndShowOrHideTextView(eventDescription, null);
        }
        if (descriptionIcon != null) {
          descriptionIcon.setVisibility(View.GONE);
        }
    }
    // The chronometer's times are converted to elapsed realtime. A raw pausedAt above 0 marks it
    // as paused.
    CompactStreamRemoveAnimator animator = chronometerAnimator;
    // Only the view is hidden here; the animator keeps the times from any earlier bind.
    if (!streamletLog.showChronometer) {
      animator.chronometerView.setVisibility(View.GONE);
    } else {
      animator.chronometerView.setVisibility(View.VISIBLE);
      animator.targetTime = animator.elapsedRealtimeFromCurrentTimeMillis(streamletLog.when);
      animator.countDown = streamletLog.chronometerCountDown;
      animator.pausedAt = animator.elapsedRealtimeFromCurrentTimeMillis(streamletLog.pausedAt);
      animator.paused = streamletLog.pausedAt > 0L;
      animator.updateText();
      animator.maybeScheduleUpdate();
    }
    // Hook for subclasses, called after all text is set; the default does nothing.
    adjustMaxlines(isCalendar());

    int highlightColor = getHighlightColor();
    // Compares the new id with the previously bound one, before the next line overwrites it.
    boolean sameChip = streamItem.id.equals(expandIntent.streamItemId);
    expandIntent.streamItemId = streamItem.id;
    expandIntent.streamItemData = streamItem.data;
    expandIntent.highlightColor = highlightColor;
    // The listener is unregistered from the previous item's image before it is registered for this
    // item's small icon below.
    expandIntent.imageServer.unregister(expandIntent.imageListener);
    // For the same item, or when no icon has been loaded yet, the placeholder is shown; otherwise
    // the drawable loaded earlier is reused for now.
    Drawable placeholder =
        (sameChip || expandIntent.drawable == null) ? expandIntent.iconPlaceholder : expandIntent.drawable;
    expandIntent.setHeaderDrawable(placeholder);
    expandIntent.view.setTextColor(highlightColor);
    StreamImageSource source = new StreamImageSource(expandIntent.streamItemId, 0,
        expandIntent.streamItemData.getMainPage().streamItemImageLoader);
    expandIntent.imageServer.register(expandIntent.imageListener, ImageServer.ImageType.SMALL_ICON, source);
  }

  /**
   * Long bodies are start-aligned between the inner margin guides, and short ones are centered
   * between the outer guides. With a limit of 64, a 70-character body is start-aligned and a
   * 64-character one is centered. The layout params object is changed in place.
   */
  protected final void adjustBodyGravityAndMargins() {
    TextView body = this.body;

	ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) body.getLayoutParams();
    if (body.getText().length() > centerGravityMaxCharacters) {
      body.setGravity(Gravity.START);
      layoutParams.leftToRight = R.id.inner_left_margin;
      layoutParams.rightToLeft = R.id.inner_right_margin;
    } else {
      body.setGravity(Gravity.CENTER_HORIZONTAL);
      layoutParams.leftToRight = R.id.outer_left_margin;
      layoutParams.rightToLeft = R.id.outer_right_margin;
    }
  }

  /**
   * Returns the item's app name, or, when that is null or empty, the label of the original package
   * from PackageManager. If the package is not found, the original null or empty value is
   * returned, and in the emulator the error is not logged.
   */
  public static CharSequence getAppName(
          StreamItemData streamItemData,
          PackageManager packageManager) {
    CharSequence appName = streamItemData.getAppName();
    if (appName == null || appName.length() == 0) {
      String packageName = streamItemData.getOriginalPackageName();
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        appName = packageInfo.applicationInfo.loadLabel(packageManager);
      } catch (PackageManager.NameNotFoundException e) {
        if (CalendarFilter.inEmulator()) {
          return appName;
        }
        if (Log.isLoggable(TAG, Log.ERROR)) {
          Log.e(TAG, String.format("Package info not found for %s", packageName), e);
        }
      }
    }
    return appName;
  }

  /**
   * Puts the card into ambient mode: each collected view enters ambient mode, the header icon is
   * retinted, and chronometer updates stop.
   */
  @Override
  public final void exitInteractive(boolean isThisElementSwiping) {
    Iterator<AmbientableView> iterator = ambientableViews.iterator();

    while (iterator.hasNext()) {
      ((AmbientableView) iterator.next()).enterAmbientMode(isThisElementSwiping);
    }

    ExpandTopNotificationIntent icon = this.expandIntent;
    // Set before setDrawableTint is called to refresh the icon tint.
    icon.ambientMode = true;
    icon.setDrawableTint();
    this.chronometerAnimator.stopUpdates();
  }

  /**
   * Reverses exitInteractive in the same order, then asks the chronometer animator to schedule its
   * updates again.
   */
  @Override
  public final void enterInteractive() {
    Iterator<AmbientableView> iterator = ambientableViews.iterator();
    while (iterator.hasNext()) {
      ((AmbientableView) iterator.next()).exitAmbientMode();
    }

    ExpandTopNotificationIntent icon = this.expandIntent;
    icon.ambientMode = false;
    icon.setDrawableTint();
    this.chronometerAnimator.maybeScheduleUpdate();
  }

  /**
   * Prepares the card for reuse by detaching the header icon from the image server and clearing
   * its item, hiding and stopping the chronometer, and resetting the swipe state. The card's own
   * streamItemId and streamItemData keep their values until the next setStreamItem.
   */
  @Override
  public void recycle() {
   ExpandTopNotificationIntent icon = this.expandIntent;
   icon.imageServer.unregister(icon.imageListener);
   icon.drawable = null;
   icon.streamItemId = null;
   icon.streamItemData = null;

   CompactStreamRemoveAnimator animator = this.chronometerAnimator;
   animator.chronometerView.setVisibility(View.GONE);
   animator.targetTime = null;
   animator.stopUpdates();
   this.swipeHandler.reset();
  }

  /**
   * Reapplies the header drawable, using the loaded icon when there is one and the placeholder
   * otherwise.
   */
  @Override
  public final void updateTimestamp() {
	Drawable placeholder =
                this.expandIntent.drawable != null ? this.expandIntent.drawable : this.expandIntent.iconPlaceholder;
	this.expandIntent.setHeaderDrawable(placeholder);
  }

  /**
   * Ignores its arguments and always returns the container's top edge within its parent.
   */
  @Override
  public int getTargetScrollPosition(int dragDirection, int itemSpacing, int viewPosition) {
    return containerView.getTop();
  }

  /**
   * Reads the current item fields, so it is meaningful only after setStreamItem.
   */
  private boolean isCalendar() {
    StreamItemData streamItemData = this.streamItemData;	
    StreamItemIdAndRevision streamItemId = this.streamItemId;

    return StreamItemTypeUtil.hasType(streamItemId, streamItemData,
        Cw$CwStreamletLog$CwCardType.CW_CALENDARD_CARD);
  }

  /**
   * Called only for non-calendar items, and only when the inline-title flag is off.
   */
  protected abstract CharSequence getTitleText(StreamletLogFactory streamletLog);

  protected abstract CharSequence getBodyText(StreamletLogFactory streamletLog);

  /**
   * True puts the location icon inside the location text; false uses the separate icon view.
   */
  protected abstract boolean showLocationIconInline();

  /**
   * Called once from the base constructor, before subclass fields are assigned.
   */
  protected abstract boolean showSecondsInChronometer();

  protected void adjustMaxlines(boolean isCalendar) {}

  /**
   * Shared by a completed swipe and a tap on the dismiss indicator. It does nothing before an item
   * is bound; otherwise it announces the dismissal for accessibility and then asks the dismisser
   * to remove the item with a fixed reason string.
   */
  final void onSwipedAway() {
    if (streamItemId != null) {
      StreamDismisser streamDismisser = this.streamDismisser;
      InterceptingConstraintLayout cardView = this.cardView;
      cardView.announceForAccessibility(
                cardView.getResources().getString(R.string.dismissed_tts));

      String tag = "Card swipe";
      streamDismisser.dismissFromSwipe(streamItemId, tag);
    }
  }

  /**
   * Maps the item's color to a text color from the dark UI palette; streamItemData must already be
   * set.
   */
  public final int getHighlightColor() {
    int color = streamItemData.getColor();
    return HomeColorPalette.getDarkUiPaletteTextColor$514KIAA90(color);
  }

  protected final void setOnClickListener(View.OnClickListener listener) {
    cardView.setOnClickListener(listener);
  }
  
  /**
   * Returns null for a null message; otherwise it styles the message with its sender, using the
   * highlight color.
   */
  public final CharSequence getMessagingStyleText(
          NotificationCompat.MessagingStyle.Message message,
          CharSequence sender) {
    return (message != null)
            ? messagingStyleMessageExtractor.getStyledText(message, sender, getHighlightColor())
            : null;
  }

  /**
   * Compares the ids produced by toStreamItemId rather than the StreamItemIdAndRevision objects
   * themselves; both cards must have an item bound.
   */
  public final boolean isForSameStreamItemAs(CompactStreamCard other) {
    return streamItemId.toStreamItemId().equals(other.streamItemId.toStreamItemId());
  }

  /**
   * True when the main page has more than the compact view shows: messages, a big picture,
   * actions, a content intent, a big title or big text that differs from the normal one, or when
   * the item is a calendar event.
   */
  protected final boolean hasExpandableFeatures() {
    StreamletLogFactory mainPage = streamItemData.getMainPage();
    boolean hasMessages = mainPage.hasMessages();
    boolean hasBigPicture = mainPage.streamItemImageLoader.hasBigPicture();
    boolean hasActions = mainPage.getActionCount() > 0;
    // A big title equal to the title does not count, and likewise big text equal to the content
    // text.
    boolean hasBigTitle = mainPage.bigTitle != null && !mainPage.bigTitle.equals(
        mainPage.title);
    boolean hasBigText = mainPage.notificationBigText != null && !mainPage.notificationBigText
        .equals(mainPage.notificationContentText);
    boolean hasMoreContent = mainPage.contentIntent != null;
    boolean isCalendarCard = isCalendar();
    return hasMessages
                || hasBigPicture
                || hasActions
                || hasBigTitle
                || hasBigText
                || hasMoreContent
                || isCalendarCard;
  }

	/**
	 * Gives the container, seen behind the card while it is swiped, the 60-percent accent
	 * composited over the dark background. The card layer gets the plain dark background, and the
	 * dismiss indicator is made visible.
	 */
	public final void restoreBackgrounds() {
		Context context = containerView.getContext();
		// compositeColors lays the first color over the second, so the result is opaque whenever
		// the dark background is.
		int accentBackground60pct =
								ColorUtils.compositeColors(
									ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableAccent60PctOpacity(
															context),
																ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark
																		(context));
			  
		dismissIndicatorTextView.setVisibility(View.VISIBLE);
		containerView.setBackgroundColor(accentBackground60pct);
		
		cardView.setBackgroundColor(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(context));
  }
}
