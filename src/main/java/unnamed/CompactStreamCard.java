/*
 * Base class for a compact stream card: it inflates a shared frame plus a subclass-chosen content
 * layout, binds a StreamItem's text, icon, chronometer and hint animation into them, and formats
 * relative times and app labels through its StreamTextFormatter methods, passing itself to
 * StreamItemBinder. bindItem is the central path: it stores the item's id and data, fills either
 * the calendar-event views or the generic title and subtitle views, then hands the accent color
 * and item to StreamItemBinder and ElapsedTextController. prepareUpdate, setSelected and
 * showDetails start, pause or tear down those same helpers. Many methods read data and revision
 * directly, so they assume bindItem has already run. Subclasses supply the layout, title, subtitle
 * and feature flags.
 */
package unnamed;

import android.graphics.Color;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.clockwork.common.time.DefaultClock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import com.google.common.base.Preconditions;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CompactStreamCard implements StreamItemHost, StreamTextFormatter {
    private final StreamManager dismisser;
    private final StreamItemBinder contentBinder;
    private final ElapsedTextController chronometerBinder;
    public final View contentView;
    public final RemoteInputIntentLauncher settings;
    /**
     * The hint animation currently running for the bound item, or null; bindItem replaces it, and
     * showDetails, or a bind without a usable hint, stops and clears it.
     */
    private AnimatedVectorDrawableHost hintController;
    public final ViewGroup root;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView dateText;
    public final ImageView leadingIcon;
    public final ImageView subtitleIcon;
    public final TextView contentText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ImageView footerIcon;
    private final View hintView;
    private final AnimatorFactory hintManager;
    public final TextView chronometerText;
    public final FrameLayout clickArea;
    public final TextView labelText;
    public final SwipeDismissHandler swipeController;
    public final Provider2 timeSource;
    /**
     * Character-count threshold for the date line, fixed at construction from the container width;
     * updateGravity compares the date text length against it.
     */
    public final int maxTitleLength;
    private final DateFormat dateFormat;
    /**
     * AmbientModeListener views found anywhere under contentView at construction; prepareUpdate
     * and setSelected forward to each of them.
     */
    private final List visibilityViews;
    /**
     * Null until bindItem first runs; canDismiss tolerates that, but hasExpandedContent,
     * getAccentColor and the bind steps dereference it directly.
     */
    public StreamItemData data;
    /**
     * Id and revision of the bound item, set together with data; dismissItem does nothing while it
     * is null.
     */
    public StreamItemIdAndRevision revision;

    /**
     * Builds the whole view hierarchy once. getLayoutResId and usesChronometer are called from
     * here, before any subclass field initializers run, so overrides must not depend on subclass
     * state.
     */
    public CompactStreamCard(
            ViewGroup container,
            StreamManager whichNode,
            RemoteInputIntentLauncher whereToSettle,
            ImageCache imageCache,
            ElapsedTimes elapsedTimes,
            boolean isEventDetailsFlag,
            int itemCount,
            boolean colorizeDetailsRadio,
            Provider2 timeSourceProvider,
            DateFormat dateFormat
    ) {
        this.dismisser = whichNode;
        this.settings = whereToSettle;
        this.timeSource = timeSourceProvider;

        this.dateFormat = dateFormat;

        Context context = container.getContext();

        hintManager = (AnimatorFactory) AnimatorFactory.INSTANCE.get(context);

        // Inflated with attachToRoot false, so the returned view is the compact_card root itself
        // rather than the container.
        this.root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.compact_card, container, false);
        clickArea = root.findViewById(R.id.click_area);
        clickArea.setOnClickListener(new ActionClickListener(this, 15));
        labelText = root.findViewById(R.id.label);
        // The subclass layout goes inside root; its root view must implement AmbientStateListener
        // because of the cast further down.
        this.contentView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        this.root.addView(contentView);
        // Safe before any item is bound: data is still null, so canDismiss is false, the click
        // area is hidden and the plain dark accent background is used.
        refreshColors();
        this.titleText = contentView.findViewById(R.id.title);

        TextView subtitleTextView = contentView.findViewById(R.id.subtitle);
        this.timeText = contentView.findViewById(R.id.time);
        this.dateText = contentView.findViewById(R.id.date);
        this.contentText = contentView.findViewById(R.id.details);
        this.subtitleText = contentView.findViewById(R.id.action);
        this.footerText = contentView.findViewById(R.id.footer);

        // These icons are looked up from root, so they may sit in either layout; later code
        // null-checks each of them before use.
        this.leadingIcon = root.findViewById(R.id.leading_icon);
        this.subtitleIcon = root.findViewById(R.id.subtitle_icon);
        this.footerIcon = root.findViewById(R.id.footer_icon);

        this.chronometerText = contentView.findViewById(R.id.chronometer);

        this.hintView = contentView.findViewById(R.id.generic_hint);

        this.contentBinder = new StreamItemBinder(this.titleText, subtitleTextView, imageCache, this, colorizeDetailsRadio);
        this.chronometerBinder = new ElapsedTextController(this.chronometerText, elapsedTimes, usesChronometer());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Touch slop and minimum fling velocity come from the platform's scaled values, so swipe
        // thresholds follow screen density.
        this.swipeController = new SwipeDismissHandler(
                new MultiTargetHolder(this),
                configuration.getScaledTouchSlop(),
                configuration.getScaledMinimumFlingVelocity(),
                context.getResources().getFraction(R.dimen.swipe_dismiss_reset_offset_percent, 1, 1)
        );

        AmbientStateListener currentView = (AmbientStateListener) this.contentView;

        currentView.onAmbientControllerAttached(new MultiTargetHolder(this, null));
        currentView.onAmbientStateChanged(new MotionEventDispatcher(this, 0));

        // The long-click handler is attached only when the flag is set; otherwise long presses on
        // the content keep the view's default behavior.
        if (isEventDetailsFlag) {
            contentView.setOnLongClickListener(new LongClickDispatcher(this, 2));
        }

        contentView.setAccessibilityDelegate(new CompactStreamAccessibilityDelegate(this, itemCount));
        this.visibilityViews = new ArrayList();
        // Runs after the content layout is inflated and added, so every AmbientModeListener inside
        // it is captured; views added later are not.
        collectCallbacks(this.contentView, this.visibilityViews);
        // About four lines' worth of 'm' widths: a 400 px container with a 20 px 'm' gives 20 per
        // line and a limit of 80. If the container has not been laid out, its width is 0, so the
        // limit is 0 and any non-empty date text is start-aligned.
        this.maxTitleLength = Math.round(((float) container.getWidth()) / this.dateText.getPaint().measureText("m") * 4.0f);
    }

    protected abstract int getLayoutResId();

    /**
     * Derived from the bound item's own color, so data must be set.
     */
    public final int getAccentColor() {
        return ColorPalettes.getContrastingColor(this.data.getColor());
    }

    /**
     * Hook: when true, the inline attendee icon in calendar details is tinted with the accent
     * color.
     */
    protected boolean tintsHint() {
        return true;
    }

    protected abstract boolean usesChronometer();

    protected abstract boolean hasLeadingIcon();

    /**
     * Hook called at the end of every bindItem with whether the item took the calendar-event
     * branch; the default does nothing.
     */
    protected void onExpandedChanged(boolean isCalendarEvent) {
    }

    protected abstract CharSequence getTitle(StreamItemData data);

    protected abstract CharSequence getSubtitle(StreamItemData data);

    /**
     * Writes the message sender's name, or the given text when the message has no person or the
     * name is empty, then colors and styles it. Spans run from index 0 to the text length, so the
     * builder must be empty on entry, as it is in buildStyledText; empty text appends nothing.
     */
    public static void appendStyled(SpannableStringBuilder into, NotificationCompat.MessagingStyle.Message message, CharSequence text, int color) {
        CharSequence overrideText = message.getPerson() == null ? null : message.getPerson().getName();
        if (true != TextUtils.isEmpty(overrideText)) {
            text = overrideText;
        }
        if (!TextUtils.isEmpty(text)) {
            into.append(text);
            into.setSpan(new ForegroundColorSpan(color), 0, text.length(), 17);
            into.setSpan(new StyleSpan(1), 0, text.length(), 17);
        }
    }

    /**
     * Hook: when true, calendar cards fill the date line with a formatted begin–end range instead
     * of passing null to it.
     */
    protected boolean showsDateRange() {
        return false;
    }

    /**
     * The click area is shown only for cards that canDismiss reports as dismissable, and the same
     * test picks the background; it is called at construction and at the end of every bind.
     */
    private void updateBackground(Context context) {
        this.clickArea.setVisibility(true != canDismiss() ? View.GONE : View.VISIBLE);
        int baseColor = ComplicationUtils.getDefaultAccentColorDark(context);
        // Dismissable cards get the accent color blended over the base background.
        int color = canDismiss() ? ColorUtils.compositeColors(ComplicationUtils.withAlpha(ComplicationUtils.getDefaultAccentColor(context), 77), baseColor) : baseColor;
        this.root.setBackgroundColor(color);
    }

    // Collects every AmbientModeListener in the view tree.
    private static void collectCallbacks(View view, List list) {
        // A view that is both a listener and a ViewGroup is added and then still searched, so
        // nested listeners are collected too, depth-first with parents before children.
        if (view instanceof AmbientModeListener) {
            list.add((AmbientModeListener) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int i = 0;

            while (i < group.getChildCount()) {
                collectCallbacks(group.getChildAt(i), list);
                i++;
            }
        }
    }

    /**
     * Restores the normal backgrounds and click-area visibility, undoing hideContent.
     */
    public final void refreshColors() {
        Context context = this.root.getContext();
        updateBackground(context);
        this.contentView.setBackgroundColor(ComplicationUtils.getDefaultAccentColorDark(context));
    }

    /**
     * Checks run in order and stop at the first match: messages, a big picture, any action, a big
     * title or big text that differs from the collapsed one, a content or bridged intent, and
     * finally the calendar-event test. A big title equal to the title adds nothing.
     */
    public final boolean hasExpandedContent() {
        StreamItemData data = this.data;
        if (data.hasMessages()) {
            return true;
        } else if (data.getImageProvider().hasBigPicture()) {
            return true;
        } else if (data.getActionCount() > 0 || data.getWearableActionsCount() > 0) {
            return true;
        } else if (data.getBigTitle() != null && !TextUtils.equals(data.getBigTitle(), data.getTitle())) {
            return true;
        } else if (data.getBigText() != null && !TextUtils.equals(data.getBigText(), data.getContentText())) {
            return true;
        } else if (data.getContentIntent() != null) {
            return true;
        } else if (data.getBridgedContentIntent() != null) {
            return true;
        } else {
            return isCalendarEvent();
        }
    }

    /**
     * Wakes the card: each collected listener gets onAmbientExit, the icon tint is turned off, the
     * chronometer resumes ticking and any hint animation is scheduled to start. setSelected does
     * the opposite for each step but keeps hintController, so this method can restart it.
     */
    @Override
    public final void prepareUpdate() {
        for (AmbientModeListener listener : (Iterable<AmbientModeListener>) this.visibilityViews) {
            listener.onAmbientExit();
        }
        StreamItemBinder binder = this.contentBinder;
        binder.tintEnabled = false;
        binder.applyTint();
        this.chronometerBinder.scheduleNextTick();
        AnimatedVectorDrawableHost hintHost = this.hintController;

        if (hintHost != null) {
            hintHost.scheduleStart();
        }
    }

    /**
     * Passes the flag to every listener and, whatever its value, enables the icon tint, stops
     * chronometer ticks and stops the hint animation without dropping the controller.
     */
    @Override
    public final void setSelected(boolean selected) {
        for (AmbientModeListener listener : (Iterable<AmbientModeListener>) this.visibilityViews) {
            listener.onAmbientModeChanged(selected);
        }
        StreamItemBinder binder = this.contentBinder;
        binder.tintEnabled = true;
        binder.applyTint();
        this.chronometerBinder.cancelTick();
        AnimatedVectorDrawableHost hintHost = this.hintController;

        if (hintHost != null) {
            hintHost.stopAnimation();
        }
    }

    /**
     * False when nothing is bound; otherwise the item must be dismissable and not ongoing, so an
     * ongoing dismissable item still counts as not dismissable.
     */
    public final boolean canDismiss() {
        StreamItemData data = this.data;
        return (data == null || !data.isDismissable() || this.data.isOngoing()) ? false : true;
    }

    /**
     * Unbinds the helpers: the binder's image listener is removed and it forgets its icon and
     * item, the chronometer is hidden and stopped, any swipe animation is cancelled and the
     * content is put back at offset 0 and full opacity, and the hint is stopped and dropped. The
     * card's own data and revision fields keep their values.
     */
    @Override
    public void showDetails() {
        StreamItemBinder binder = this.contentBinder;
        binder.imageRequester.removeListener(binder.imageListener);
        binder.icon = null;
        binder.itemRevision = null;
        binder.itemData = null;

        ElapsedTextController chronometer = this.chronometerBinder;
        chronometer.textView.setVisibility(View.GONE);
        chronometer.baseTime = null;
        chronometer.cancelTick();

        SwipeDismissHandler swipe = this.swipeController;
        // Cancelling before reset keeps a running animator from writing a stale translation after
        // the view is put back.
        TileWrapper animation = swipe.currentAnimation;
        if (animation != null) {
            ((ValueAnimator) animation.wrapped).cancel();
            swipe.currentAnimation = null;
        }
        swipe.reset();
        swipe.controller.getContentView().setTranslationX(0.0F);
        ViewAlpha.setAlpha(swipe.controller.getContentView(), 1.0F);

        AnimatedVectorDrawableHost hintHost = this.hintController;
        if (hintHost != null) {
            hintHost.stopAnimation();
            this.hintController = null;
        }
    }

    /**
     * Re-renders the binder's text with the loaded icon, or with the placeholder when no icon has
     * arrived yet.
     */
    @Override
    public final void hideDetails() {
        StreamItemBinder binder = this.contentBinder;
        binder.updateText(binder.icon == null ? binder.placeholder : binder.icon);
    }

    /**
     * Order matters: data and revision are stored first because isCalendarEvent, getAccentColor
     * and the binder calls below read them, and updateBackground runs after data changes so
     * dismissability is current.
     */
    @Override
    public void bindItem(StreamItem item) {
        boolean tintChanged = true;
        LogUtil.debugFormat("CompactStreamCard", "setStreamItem: %s", item);
        Context context = this.contentView.getContext();
        this.revision = item.getId();
        this.data = item.getData();

        this.contentView.setTag(this.revision.tag);
        this.contentView.setTag(this.revision.tag);

        // Calendar items take their views from the EventInstance in the custom display bundle; a
        // missing instance fails the null check rather than falling back to the generic layout.
        if (isCalendarEvent()) {
            EventInstance instance = CustomDisplayUtil.getEventInstance(this.data.getCustomDisplayBundle());
            Preconditions.checkNotNull(instance);

            TextView title = this.timeText;
            // A null or whitespace-only title is replaced by the localized no-title string before
            // it is shown.
            String safeTitle = instance.title;
            if (safeTitle != null) {
                safeTitle = safeTitle.trim();
            }

            if (TextUtils.isEmpty(safeTitle)) {
                safeTitle = context.getString(R.string.event_no_title);
            }

            WearUtils2.setTextOrHide(title, safeTitle);
            TextView subtitle = this.dateText;

            String dateRange;

            if (showsDateRange()) {
                long begin = instance.begin;
                long end = instance.end;
                boolean allDay = instance.allDay;
                long oneMinuteMillis = TimeUtils.ONE_MINUTE_MILLIS;
                // All-day events and events whose end is 0 get an empty string rather than a
                // formatted range.
                dateRange = allDay || end == 0L ?
                        "" :
                        DateUtils.formatDateRange(
                                context,
                                begin,
                                end,
                                543233
                        );
            } else {
                dateRange = null;
            }

            WearUtils2.setTextOrHide(subtitle, dateRange);
            String detail = instance.description;
            CharSequence detailContent = detail;

            if (detailContent != null) {
                // With hasLeadingIcon true, the attendee icon is drawn inline over the first of
                // two added spaces and, once the drawable loads, the separate leading icon view is
                // hidden; with it false, the leading icon view is tinted and shown and the text is
                // used as is.
                if (hasLeadingIcon()) {
                    // Leading spaces leave room for the inline icon span.
                    String leadPadText = "  ".concat(detail);
                    SpannableString span = new SpannableString(leadPadText);
                    Drawable icon = context.getDrawable(R.drawable.ic_attendee);
                    if (icon != null) {
                        Drawable iconDrawable = icon.mutate();
                        // ImageSpan needs explicit bounds; mutate keeps the tint from reaching
                        // other users of the same drawable resource.
                        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());

                        if (tintsHint()) {
                            iconDrawable.setTint(getAccentColor());
                        }
                        span.setSpan(new ImageSpan(iconDrawable), 0, 1, 17);
                        ImageView leadingIcon = this.leadingIcon;
                        if (leadingIcon != null) {
                            leadingIcon.setVisibility(View.GONE);
                        }
                    }
                    detailContent = span;
                } else {
                    ImageView leadingIcon = this.leadingIcon;
                    if (leadingIcon != null) {
                        leadingIcon.setImageTintList(ColorStateList.valueOf(getAccentColor()));
                        this.leadingIcon.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // No description: both the detail text and the leading icon are cleared.
                ImageView leadingIcon = this.leadingIcon;
                if (leadingIcon != null) {
                    leadingIcon.setVisibility(View.GONE);
                }
                detailContent = null;
            }

            WearUtils2.setTextOrHide(this.contentText, detailContent);
            TextView content = this.contentText;
            content.setCompoundDrawableTintList(ColorStateList.valueOf(getAccentColor()));

            if (this.subtitleText != null) {
                String attendeeText;

                if (instance.attendees != null) {
                    // The attendee count both selects the plural form and fills it, e.g. 3
                    // attendees picks the form for 3 and inserts 3; a null list yields null.
                    attendeeText = context.getResources().getQuantityString(
                            R.plurals.attendee_count,
                            instance.attendees.size(), instance.attendees.size()
                    );
                } else {
                    attendeeText = null;
                }

                WearUtils2.setTextOrHide(this.subtitleText, attendeeText);
                ImageView subtitleIcon = this.subtitleIcon;
                if (subtitleIcon != null) {
                    // Copies the visibility that setTextOrHide just chose, so this must stay after
                    // that call.
                    subtitleIcon.setVisibility(this.subtitleText.getVisibility());
                    this.subtitleIcon.setImageTintList(ColorStateList.valueOf(getAccentColor()));
                }
            } else {
                ImageView subtitleIcon = this.subtitleIcon;
                if (subtitleIcon != null) {
                    subtitleIcon.setVisibility(View.GONE);
                }
            }
            TextView footer = this.footerText;
            if (footer != null) {
                // Same pattern for the location: the footer icon follows the footer text's
                // visibility.
                WearUtils2.setTextOrHide(footer, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getDisplayableString(instance.location));
                ImageView footerIconView = this.footerIcon;
                if (footerIconView != null) {
                    footerIconView.setVisibility(this.footerText.getVisibility());
                    this.footerIcon.setImageTintList(ColorStateList.valueOf(getAccentColor()));
                }
            } else {
                ImageView footerIconView = this.footerIcon;
                if (footerIconView != null) {
                    footerIconView.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-calendar items: title and subtitle come from the subclass, and the calendar-only
            // detail, attendee and location views are cleared so nothing from an earlier calendar
            // item stays on a reused card.
            WearUtils2.setTextOrHide(this.timeText, getTitle(this.data));
            WearUtils2.setTextOrHide(this.dateText, getSubtitle(this.data));
            WearUtils2.setTextOrHide(this.contentText, null);
            ImageView leadingIcon = this.leadingIcon;
            if (leadingIcon != null) {
                leadingIcon.setVisibility(View.GONE);
            }
            TextView subtitle = this.subtitleText;

            if (subtitle != null) {
                WearUtils2.setTextOrHide(subtitle, null);
            }

            ImageView subtitleIcon = this.subtitleIcon;

            if (subtitleIcon != null) {
                subtitleIcon.setVisibility(View.GONE);
            }

            TextView footer = this.footerText;

            if (footer != null) {
                WearUtils2.setTextOrHide(footer, null);
            }

            ImageView footerIcon = this.footerIcon;

            if (footerIcon != null) {
                footerIcon.setVisibility(View.GONE);
            }
        }

        ElapsedTextController chronometer = this.chronometerBinder;
        StreamItemData data = this.data;

        // The pause time goes through the same offsetTime mapping as the base time; a positive
        // result marks the chronometer paused, while zero or less leaves it running.
        if (data.getShowChronometer()) {
            chronometer.textView.setVisibility(View.VISIBLE);
            chronometer.baseTime = chronometer.offsetTime(data.getWhen());
            chronometer.countDown = data.getChronometerCountDown();
            chronometer.pausedElapsed = chronometer.offsetTime(data.getPausedAt());
            chronometer.paused = chronometer.pausedElapsed > 0;
            chronometer.updateText();
            chronometer.scheduleNextTick();
        } else {
            chronometer.textView.setVisibility(View.GONE);
        }

        onExpandedChanged(isCalendarEvent());
        StreamItemBinder binder = this.contentBinder;
        int accentColor = getAccentColor();
        // Both the revision comparison and the old tint are read before the binder fields are
        // overwritten on the next lines.
        boolean updated = !item.getId().equals(binder.itemRevision);
        int tintColor = binder.tintColor;
        binder.itemRevision = item.getId();
        binder.itemData = item.getData();
        binder.tintColor = accentColor;

        // tintChanged is always true here, so the icon is reloaded when the accent color changed,
        // the item id or revision changed, or no icon has loaded yet. Example: same revision, same
        // accent and an icon present skip the reload and keep the current icon.
        if ((tintColor == accentColor ? false : tintChanged) | updated || binder.icon == null) {
            // The listener is detached before the new request and the placeholder is shown while
            // the small icon loads.
            binder.imageRequester.removeListener(binder.imageListener);
            binder.updateText(binder.placeholder);
            binder.titleView.setTextColor(accentColor);
            TextView subtitle = binder.subtitleView;

            if (subtitle != null) {
                subtitle.setTextColor(accentColor);
            }

            StreamItemIdAndRevision itemRevision = binder.itemRevision;
            Preconditions.checkNotNull(itemRevision);
            StreamItemData itemData = binder.itemData;
            Preconditions.checkNotNull(itemData);

            StreamItemImageLoader imageProvider = itemData.getImageProvider();
            StreamImageSource source = new StreamImageSource(itemRevision, imageProvider);

            binder.imageRequester.requestImage(binder.imageListener, ImageType.SMALL_ICON, source);
        }

        updateBackground(context);
        View hintView = this.hintView;
        if (hintView != null) {
            Bundle customDisplayBundle = this.data.getCustomDisplayBundle();
            if (customDisplayBundle != null) {
                // getInt returns 0 when the key is absent; like any value other than 1, 2 or 4,
                // that selects no hint view and falls through to hiding.
                int hint_type = customDisplayBundle.getInt("hint_type");
                ImageView hintIcon;
                switch (hint_type) {
                    case 1:
                        hintIcon = hintView.findViewById(R.id.generic_hint_up);
                        break;
                    case 2:
                        hintIcon = hintView.findViewById(R.id.generic_hint_left);
                        break;
                    case 4:
                        hintIcon = hintView.findViewById(R.id.generic_hint_dismiss);
                        break;
                    default:
                        hintIcon = null;
                }

                if (hintIcon != null) {
                    this.hintView.setVisibility(View.VISIBLE);
                    String tag = TimerEvent.appendInt(hint_type, "CompactStreamCard hint:");
                    // A previous controller is stopped before it is replaced, so the old animation
                    // does not keep running.
                    if (this.hintController != null) {
                        this.hintController.stopAnimation();
                    }
                    AnimatedVectorDrawableHost animatedHintDrawable = this.hintManager.create(tag, hintIcon, new Handler());
                    this.hintController = animatedHintDrawable;
                    animatedHintDrawable.scheduleStart();
                    // Returns early, so the hide-and-clear steps below apply only when no hint was
                    // chosen or the bundle is missing.
                    return;
                }

            }
            // INVISIBLE rather than GONE keeps the hint's layout space.
            this.hintView.setVisibility(View.INVISIBLE);
            AnimatedVectorDrawableHost hintController = this.hintController;
            if (hintController != null) {
                hintController.stopAnimation();
                this.hintController = null;
            }
        }
    }

    /**
     * Ignores all three arguments and returns the root's top offset within its parent.
     */
    @Override
    public int computeSpan(int i1, int i2, int i3) {
        return this.root.getTop();
    }

    /**
     * Builds the label shown next to the icon. Calendar-event items get only the time subtext, or
     * an empty string when appNameLogic is false; other items get the app name, optionally
     * followed by a bullet and the subtext. Two spaces are prefixed and the icon replaces the
     * first, so 'Mail' becomes the icon, a space and 'Mail'.
     */
    @Override
    public final CharSequence formatContentWithIcon(
            Context context,
            StreamItemIdAndRevision revision,
            StreamItemData data,
            Drawable iconDrawable,
            boolean appNameLogic
    ) {
        CharSequence outputText;
        if (CompanionUtil.shouldShowAction(revision, data, 10)) {
            outputText = appNameLogic ? formatSubtext(context, revision, data) : "";
        } else {
            PackageManager packageManager = context.getPackageManager();
            Resources resources = context.getResources();
            CharSequence appName;
            // Items from the system package show the localized system app name instead of a
            // looked-up label.
            if (data.getOriginalPackageName().equals("android")) {
                appName = resources.getString(R.string.app_name_system);
            } else {
                appName = data.getAppName();
                // A null or empty app name falls back to the installed package's label; if the
                // package is missing, the error is logged (except on an emulator) and the name
                // stays as it was, so the label becomes just the subtext or an empty string.
                if (appName == null || appName.length() == 0) {
                    String originalPackageName = data.getOriginalPackageName();
                    try {
                        appName = packageManager.getPackageInfo(originalPackageName, 0).applicationInfo
                                .loadLabel(packageManager);
                    } catch (PackageManager.NameNotFoundException e) {
                        if (!AnimatorResources.isEmulator()) {
                            LogUtil.errorWithThrowable(
                                    "CompactStreamCard",
                                    e,
                                    "Package info not found for ".concat(String.valueOf(originalPackageName))
                            );
                        }
                    }
                }
            }

            if (appNameLogic) {
                String formattedText = formatSubtext(context, revision, data);
                outputText = formattedText;
                if (appName != null && appName.length() > 0) {
                    // The separator is added only when there is a name, so a nameless item shows
                    // the subtext alone.
                    outputText = appName.toString() + " \u2022 " + formattedText;
                }
            } else {
                outputText = appName == null ? "" : appName;
            }
        }
        String t = String.valueOf(String.valueOf(outputText));
        String text = "  ".concat(t);
        SpannableString contentWithIcon = SpannableString.valueOf(text);
        // The span covers index 0 only, replacing the first padding space with the icon; the
        // second space separates the icon from the text.
        contentWithIcon.setSpan(new ImageSpan(iconDrawable, 1), 0, 1, 17);
        return contentWithIcon;
    }

    /**
     * Returns null when there is no message or it has no text. Otherwise the sender name (or
     * fallbackText) in the accent color is followed by a space and an en space, then the message
     * text.
     */
    protected final CharSequence buildStyledText(NotificationCompat.MessagingStyle.Message message, CharSequence fallbackText) {
        if (message != null && message.getText() != null) {
            int accentColor = getAccentColor();
            SpannableStringBuilder styledText = new SpannableStringBuilder();
            appendStyled(styledText, message, fallbackText, accentColor);
            styledText.append(" \u2002");
            CharSequence trailingText = message.getText();
            if (trailingText != null) {
                styledText.append(trailingText);
            }
            return styledText;
        } else {
            return null;
        }
    }

    /**
     * Always includes the app name, by delegating to formatContentWithIcon with appNameLogic true.
     */
    @Override
    public final CharSequence formatTitle(
            Context context,
            StreamItemIdAndRevision revision,
            StreamItemData streamItemData,
            Drawable drawable
    ) {
        return formatContentWithIcon(
                context,
                revision,
                streamItemData,
                drawable,
                true
        );
    }

    /**
     * Returns the relative time label: calendar events report the time until their start, and
     * other items report the time since posting, using the clock's getCreatedAt value as the
     * current time.
     */
    @Override
    public final String formatSubtext(
            Context context,
            StreamItemIdAndRevision revision,
            StreamItemData data
    ) {
        String result;
        long createdAt;
        if (CompanionUtil.shouldShowAction(revision, data, 10)) {
            EventInstance instance = CustomDisplayUtil.getEventInstance(data.getCustomDisplayBundle());
            Preconditions.checkNotNull(instance);
            long begin = instance.begin;
            long end = instance.end;
            boolean allDay = instance.allDay;
            DateFormat dateFormat = this.dateFormat;
            long millis = TimeUtils.ONE_MINUTE_MILLIS;
            // End is treated as exclusive: one millisecond is subtracted before taking its Julian
            // day, so an event from midnight to the next midnight counts as one day and gets
            // event_all_day, while one ending a day later gets the multi-day string.
            if (allDay) {
                Time beginSelect = new Time();
                beginSelect.set(begin);
                int beginDay = TimeUtils.toJulianDay(beginSelect);
                beginSelect.set(end + -1L);
                int endDay = TimeUtils.toJulianDay(beginSelect);
                if (beginDay < endDay) {
                    result = context.getString(R.string.event_all_day_multi_day);
                } else {
                    result = context.getString(R.string.event_all_day);
                }
            } else {
                long currentTime = ((ElapsedTimes) DefaultClock.INSTANCE.get(context)).getCreatedAt();
                // Minutes until the start, rounded up and clamped at 0: a start 90 seconds away
                // gives 2, one already passed gives 0 and shows event_now, and more than 60 shows
                // the formatted start time. The double-to-int cast saturates, so very distant
                // starts still take the date branch.
                int delta = (int) Math.max(0.0, Math.ceil(((double) (begin - currentTime)) / ((double) TimeUtils.ONE_MINUTE_MILLIS)));
                if (delta > 60) {
                    result = dateFormat.format(new Date(begin));
                } else if (delta == 0) {
                    result = context.getString(R.string.event_now);
                } else {
                    result = context.getString(R.string.event_in_minutes, delta);
                }
            }
            return result;
        } else {
            long when = data.getOriginalPostTime();
            // The explicit when time replaces the post time only if the item shows it and the
            // value is positive.
            if (data.getShowWhen() && data.getWhen() > 0L) {
                when = data.getWhen();
            }
            DateFormat dateFormat = this.dateFormat;
            long oneMinuteMillis = TimeUtils.ONE_MINUTE_MILLIS;
            createdAt = ((ElapsedTimes) DefaultClock.INSTANCE.get(context)).getCreatedAt();
            // Minutes since posting, rounded down and clamped at 0: 150 seconds ago gives 2, and a
            // future time gives 0 (event_now). 60 still uses the minutes string, 61 up to a day
            // uses dateFormat, and 1440 or more uses DateUtils with the given flags.
            int delta = (int) Math.max(0.0, Math.floor(((double) (createdAt - when)) / ((double) TimeUtils.ONE_MINUTE_MILLIS)));
            if (delta >= TimeUnit.DAYS.toMinutes(1L)) {
                result = DateUtils.formatDateTime(context, when, 524312);
            } else if (delta > 60) {
                result = dateFormat.format(new Date(when));
            } else if (delta == 0) {
                result = context.getString(R.string.event_now);
            } else {
                result = context.getString(R.string.n_minutes, delta);
            }

            return result;
        }
    }

    @Override
    public final View getItemView() {
        return this.root;
    }

    /**
     * Long date text is start-aligned and short text is centered, with maxTitleLength as the
     * cut-off; text exactly at the limit stays centered.
     */
    protected final void updateGravity() {
        TextView dateText = this.dateText;

        if (dateText.getText().length() > this.maxTitleLength) {
            dateText.setGravity(Gravity.START);
        } else {
            dateText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Blanks both backgrounds and hides the click area; refreshColors restores them.
     */
    public final void hideContent() {
        this.root.setBackgroundColor(Color.TRANSPARENT);
        this.contentView.setBackgroundColor(Color.TRANSPARENT);
        this.clickArea.setVisibility(View.GONE);
    }

    /**
     * Unbound cards do nothing; otherwise the dismissal is announced to accessibility services
     * before the manager is told.
     */
    public final void dismissItem() {
        if (this.revision != null) {
            this.contentView.announceForAccessibility(this.contentView.getResources().getString(R.string.status_item_dismissed));
            this.dismisser.dismissFromSwipe(this.revision);
        }
    }

    @Override
    public void clearState() {
    }

    protected final void setCardClickListener(View.OnClickListener listener) {
        this.contentView.setOnClickListener(listener);
    }

    @Override
    public final void scrollToTop() {
    }

    /**
     * Uses the same shouldShowAction test, with argument 10, that formatSubtext and
     * formatContentWithIcon use to pick their event branch, so all three agree for one item.
     */
    public final boolean isCalendarEvent() {
        return CompanionUtil.shouldShowAction(this.revision, this.data, 10);
    }

    /**
     * Compares only stream item ids, so two revisions of one item match; both cards must already
     * be bound or this throws a NullPointerException.
     */
    public final boolean hasSameItemId(CompactStreamCard other) {
        return this.revision.toStreamItemId().equals(other.revision.toStreamItemId());
    }
}
