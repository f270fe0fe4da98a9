/*
 * Builds the on-screen views for ongoing chips and keeps their text, icons and tap handlers in
 * step with an OngoingChip. createChipUi_ first resolves the Resources of the posting package. It
 * then picks a chronometer or marquee chip view by chip type and fills that view through
 * setChipTextActionsAndIcons, which must run on the main thread. The constructor tints one
 * rounded-rectangle ShapeDrawable once and hands it to every chip view as its background. A tap on
 * the chip body sends the chip's PendingIntent and, one second later, asks the tray to close; a
 * tap on the action button only sends the action's intent.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.home.view.RoundRectShape;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;

public final class OngoingChipListUi {
  private final ShapeDrawable chipShape;
  public final Handler handler;
  private final Context context;
  public final ViewGroup chipLayout;
  public final TrayProxy trayProxy;

  public OngoingChipListUi(Context context, ViewGroup chipLayout, TrayProxy trayProxy) {
    // Bound to the main looper, so the delayed tray close posted after a chip tap runs on the UI
    // thread.
    this.handler = new Handler(Looper.getMainLooper());
    this.context = context;
    this.chipLayout = chipLayout;
    this.trayProxy = trayProxy;
    this.chipShape = new ShapeDrawable(new RoundRectShape());
    this.chipShape.setTint(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer
        .getCustomizablePrimaryDark(context));
  }

  public final void setChipTextActionsAndIcons(OngoingChipUi chipUi, OngoingChip chip) {
    ThreadUtils.checkOnMainThread();
    // Resource ids carried by the chip are resolved against the Resources chosen in createChipUi_,
    // which are normally the posting app's.
    Resources res = chipUi.packageResources;
    int iconResId = chip.iconResId;
    chipUi.chipIcon.setImageDrawable(res.getDrawable(iconResId, null));

    String label = chip.text;
    // findViewById returns null when the inflated layout has no chip_text view; in that case the
    // label serves only as the content description.
    if (chipUi.chipText != null) {
      chipUi.chipText.setText(label);
    }
    chipUi.chipTapTarget.setContentDescription(label);

    PendingIntent tapIntent = chip.pendingIntent;
    // With no intent, the body becomes non-clickable and any earlier listener is dropped, so a
    // view refilled with a different chip keeps no stale handler.
    if (tapIntent == null) {
      chipUi.chipTapTarget.setOnClickListener(null);
      chipUi.chipTapTarget.setClickable(false);
    } else {
      chipUi.chipTapTarget.setOnClickListener(view -> {
        try {
          tapIntent.send();
          // The close request is posted 1000 ms after sending, and only when send did not throw.
          this.handler.postDelayed(() -> trayProxy.requestCloseTray(true), 1000L);
        } catch (PendingIntent.CanceledException ex) {
          CalendarFilter.logE("OngoingChipListUi", "invalid tap %s", ex);
        }
      });
      chipUi.chipTapTarget.setClickable(true);
    }

    OngoingChipAction action = chip.action;
    // Clearing the image, listener and description hides a stale action when a refilled chip no
    // longer has one.
    if (action == null) {
      chipUi.chipAction.setImageDrawable(null);
      chipUi.chipActionTapTarget.setOnClickListener(null);
      chipUi.chipActionTapTarget.setContentDescription(null);
    } else {
      int actionIcon = action.icon;
      chipUi.chipAction.setImageDrawable(res.getDrawable(actionIcon, null));
      chipUi.chipActionTapTarget.setOnClickListener(view -> {
        try {
          action.pendingIntent.send();
        } catch (PendingIntent.CanceledException ex) {
          CalendarFilter.logE("OngoingChipListUi", "invalid action tap %s", ex);
        }
      });

      int actionDescription = action.label;
      // The action label is a string resource id looked up in the package's Resources, whereas the
      // chip text is a plain string.
      chipUi.chipActionTapTarget.setContentDescription(res.getString(actionDescription));
    }
  }

  public final OngoingChipUi createChipUi_(OngoingChip chip, String pkg, int chipType) {
    Resources packageRes;
    try {
      // If the package is not found, this app's own Resources are used and the error is logged, so
      // the chip's resource ids are then resolved here instead.
      packageRes = this.context.getPackageManager().getResourcesForApplication(pkg);
    } catch (PackageManager.NameNotFoundException e) {
      packageRes = this.context.getResources();
      CalendarFilter.logE("OngoingChipListUi", "Error finding resources for %s, %s", pkg, e);
    }

    // Chip types start at 1; 0 is not a valid type.
    if (chipType == 0) {
      // throw null raises a NullPointerException.
      throw null;
    }

    OngoingChipUi chipUi;
    // Types 2 and 3 differ only in layout, with or without a label, and both get a chronometer
    // view driven by the default clock and the chip's chronometer; any other type, including 1,
    // gets the marquee view.
    switch (chipType) {
    case 2: {
      int layoutId = R.layout.chronometer_ongoing_chip_with_label;
      MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
      chipUi = new ChronometerOngoingChipUi(this.context, this.chipLayout, layoutId, this.chipShape,
          packageRes, clock, chip.chronometer);
      break;
    }
    case 3: {
      int layoutId2 = R.layout.chronometer_ongoing_chip;
      MonotoneClock clock2 = (MonotoneClock) DefaultClock.INSTANCE.get(context);
      chipUi = new ChronometerOngoingChipUi(this.context, this.chipLayout, layoutId2, this.chipShape,
          packageRes, clock2, chip.chronometer);
      break;
    }
    default:
      chipUi = new MarqueeableOngoingChipUi(this.context, this.chipLayout, this.chipShape,
          packageRes);
      break;
    }

    // Filling happens before return, so every chip view returned already carries its text, icons
    // and tap handlers.
    setChipTextActionsAndIcons(chipUi, chip);
    return chipUi;
  }
}
