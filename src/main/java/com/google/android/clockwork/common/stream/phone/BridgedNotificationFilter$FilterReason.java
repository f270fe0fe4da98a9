/*
 * Lists the reasons a stream item can be kept from bridging. Each constant holds a predicate that
 * takes the shared BridgedNotificationFilter and the item, and returns true when that reason
 * applies. The predicates read the item's data and id, plus filter state: its context, calendar
 * package set, enterprise sync policy and cached DeskClock version code. The DeskClock predicate
 * fills that cache on first use, so a filter instance keeps state between calls.
 */
package com.google.android.clockwork.common.stream.phone;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.AppAutoMuter;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.host.GKeys;

/**
 * Why a StreamItem is filtered out from bridging.
 */
public enum BridgedNotificationFilter$FilterReason {
  /**
   * Never matches any item.
   */
  NOT_FILTERED(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        return false;
      }),
  ONGOING(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        return item.data.isOngoing();
      }),
  NOT_CLEARABLE(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        return item.data.isNotClearable();
      }),
  LOCAL_ONLY(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        return item.data.isLocalOnly();
      }),
  // Items that came from a remote node are not bridged.
  NOT_CREATOR_NODE(
      (BridgedNotificationFilter filter, StreamItem item) -> {
         // Any non-null remote node id matches, whatever its value.
         return null != item.data.getRemoteNodeId();
      }),
  CHANNEL_OFF(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        // The null check keeps getImportance off a missing channel, so items without a channel
        // pass this check. Only a channel whose importance is IMPORTANCE_NONE matches.
        return null != item.data.getChannel() &&
               NotificationManager.IMPORTANCE_NONE == item.data.getChannel().getImportance();
      }),
  FROM_BLACKLISTED_PACKAGE(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        return BridgedNotificationFilter.BLACKLIST_PACKAGE_NAMES.contains(item.id.packageName);
      }),
  
  BLACKLISTED_NOW_STREAM_ITEM(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        return item.data.isNowStreamItem();
      }),
  FOR_BLOCKED_SECONDARY_PROFILE(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        // Matches only when the item targets another user and the flag is false. The cast and
        // negation unbox the retrieved value, so a null there would throw a NullPointerException.
        return BridgedNotificationFilter.isForAnotherUser(item)
            && !(Boolean)
                GKeys.BRIDGE_NOTIFICATIONS_FROM_SECONDARY_PROFILES
                    .retrieve();
      }),
  REDUNDANT_CALENDAR_NOTIFICATION_NOT_AUTO_MUTED_YET(
      (BridgedNotificationFilter filter, StreamItem item) -> {

        final String appPackage = item.id.packageName;
        final String calendarAppPackage = item.id.packageName;

        // All three conditions must hold. The calendar preference defaults to true, so an absent
        // key counts as enabled.
        final boolean itemIsRedundantCalendarNotification =
            !BridgedNotificationFilter.isForAnotherUser(item)
                && ((SharedPreferences) CwPrefs.DEFAULT
                    .get(filter.context))
                    .getBoolean("enable_calendar", true)
                && filter.calendarAppPackageSet.contains(calendarAppPackage);

        if (itemIsRedundantCalendarNotification
            && Log.isLoggable(BridgedNotificationFilter.TAG, Log.DEBUG)) {
          Log.d(
              BridgedNotificationFilter.TAG,
              "redundant calendar notification for app: " + calendarAppPackage);
        }

        // Short-circuiting means AppAutoMuter is only queried for redundant calendar items. Once
        // the app is processed, this reason stops matching.
        final boolean appDoesNotHaveBypassEnabled =
            itemIsRedundantCalendarNotification
                && !AppAutoMuter.isProcessed(
                    filter.context, appPackage);

        if (appDoesNotHaveBypassEnabled
            && Log.isLoggable(BridgedNotificationFilter.TAG, Log.DEBUG)) {
          Log.d(
              BridgedNotificationFilter.TAG,
              "redundant calendar app has not been auto-muted yet: " + appPackage);
        }

        return appDoesNotHaveBypassEnabled;
      }),
  LEGACY_DESK_CLOCK_NOTIFICATION(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        final String packageName = item.id.packageName;

        // Other packages return here without touching the cached version code.
        if (!packageName.equals(BridgedNotificationFilter.DESK_CLOCK_PACKAGE_NAME)) {
          return false;
        }

        boolean shouldFilter = false;
        // The lookup runs once, on the first DeskClock item, and the cached value is reused for
        // the filter's lifetime. If DeskClock is not installed, the cache holds 0.
        if (filter.cachedDeskClockVersionCode == null) {
          filter.cachedDeskClockVersionCode =
              BridgedNotificationFilter.getDeskClockVersionCode(filter.context);
        }
        // For example, a version code of 302 is filtered and 303 is bridged. A cached 0 from a
        // missing package is also filtered.
        if (filter.cachedDeskClockVersionCode
            < BridgedNotificationFilter.MIN_DESK_CLOCK_VERSION_CODE_TO_BRIDGE) {
          shouldFilter = true;
        }

        return shouldFilter;
      }),
  BLOCKED_BY_ENTERPRISE_POLICY(
      (BridgedNotificationFilter filter, StreamItem item) -> {
        final String appPackageId = item.id.packageName;
        // Matches when the enterprise policy says notifications should not sync. The call takes no
        // argument, so the result is the same for every item.
        return !filter.enterpriseSyncPolicy.shouldSyncNotification$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9B8______0();
      });

  /**
   * Each constant's predicate is evaluated against one item at a time.
   */
  public final BridgedNotificationFilter$BridgedItemFilter filter;

  BridgedNotificationFilter$FilterReason(BridgedNotificationFilter$BridgedItemFilter filter) {
    this.filter = filter;
  }
}
