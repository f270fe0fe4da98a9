/*
 * Flattens an EventInstance, with its reminders, attendees and attendee contact info, into one
 * DataMap under fixed string keys, so any reader must use the same keys. Scalar fields are copied
 * directly. Description, location, attendee email and attendee name are turned from null into
 * empty strings. The optional byte data becomes Assets only when present. The reminder and
 * attendee lists become lists of nested DataMaps, kept in their list order.
 */
package com.google.android.clockwork.common.calendar.gms;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.ContactInfo;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.calendar.Reminder;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/** Converts an {@link EventInstance} to a {@link com.google.android.gms.wearable.DataMap}. */
public final class EventInstanceConverter {
  /** Converts an {@link EventInstance} to a {@link DataMap}. */
  public static DataMap toDataMap(EventInstance eventInstance) {
    DataMap dataMap = new DataMap();
    dataMap.putString("dataItem_name", eventInstance.dataItemName);
    dataMap.putLong("id", eventInstance.id);
    dataMap.putLong("event_id", eventInstance.eventId);
    dataMap.putString("title", eventInstance.title);
    dataMap.putLong("begin", eventInstance.begin);
    dataMap.putLong("end", eventInstance.end);
    dataMap.putBoolean("all_day", eventInstance.allDay);
    // nullToEmpty keeps these two keys always present, with an empty string for a missing value;
    // title, owner_account and url are written as they are.
    dataMap.putString("description", Strings.nullToEmpty(eventInstance.description));
    dataMap.putString("location", Strings.nullToEmpty(eventInstance.location));
    // The "map" key is set only when profileAssetData is non-null, so readers must handle its
    // absence; its bytes come from profileAssetData's toByteArray.
    if (eventInstance.profileAssetData != null) {
      Asset locationMapAsset =
          Asset.createFromBytes(eventInstance.profileAssetData.toByteArray());
      dataMap.putAsset("map", locationMapAsset);
    }
    dataMap.putInt("event_color", eventInstance.eventColor);
    dataMap.putInt("cal_color", eventInstance.calColor);
    dataMap.putInt("status", eventInstance.status);
    dataMap.putString("owner_account", eventInstance.ownerAccount);

    if (eventInstance.ownerProfileAssetData != null) {
      Asset ownerProfileAsset =
          Asset.createFromBytes(eventInstance.ownerProfileAssetData.toByteArray());
      dataMap.putAsset("owner_profile_asset", ownerProfileAsset);
    }

    // A null reminder list leaves the "reminders" key out, while an empty list writes an empty
    // array list, so a reader can tell the two cases apart.
    if (eventInstance.reminders != null) {
      ArrayList<DataMap> reminderDataMaps = new ArrayList<>(eventInstance.reminders.size());
      // The raw list is cast to List<Reminder>; each element becomes its own DataMap with
      // event_id, minute and method.
      for (Reminder reminder : (List<Reminder>) eventInstance.reminders) {
        DataMap reminderDataMap = new DataMap();
        reminderDataMap.putLong("event_id", reminder.getEventId());
        reminderDataMap.putInt("minute", reminder.getMinute());
        reminderDataMap.putInt("method", reminder.getMethod());
        reminderDataMaps.add(reminderDataMap);
      }
      dataMap.putDataMapArrayList("reminders", reminderDataMaps);
    }
    if (eventInstance.attendees != null) {
      ArrayList<DataMap> attendeeDataMaps = new ArrayList<>(eventInstance.attendees.size());
      for (Attendee attendee : (List<Attendee>) eventInstance.attendees) {
        DataMap attendeeDataMap = new DataMap();
        attendeeDataMap.putLong("event_id", attendee.getEventId());
        attendeeDataMap.putString("email", Strings.nullToEmpty(attendee.getEmail()));
        attendeeDataMap.putString("name", Strings.nullToEmpty(attendee.getName()));
        attendeeDataMap.putInt("status", attendee.getStatus());
        attendeeDataMap.putInt("relationship", attendee.getRelationship());
        // Contact info is nested as its own DataMap under "contact_info" only when present; its
        // email and display_name are copied as they are.
        if (attendee.getContactInfo() != null) {
          ContactInfo contactInfo = attendee.getContactInfo();
          DataMap contactInfoDataMap = new DataMap();

          contactInfoDataMap.putInt("contact_id", contactInfo.getContactId());
          contactInfoDataMap.putString("email", contactInfo.getEmail());
          contactInfoDataMap.putString("display_name", contactInfo.getDisplayName());
          // The "profile_picture" key is written only when the contact has profile bytes.
          if (contactInfo.getProfileAssetData() != null) {
            Asset profileAsset = Asset.createFromBytes(contactInfo.getProfileAssetData().toByteArray());
            contactInfoDataMap.putAsset("profile_picture", profileAsset);
          }
          attendeeDataMap.putDataMap("contact_info", contactInfoDataMap);
        }
        attendeeDataMaps.add(attendeeDataMap);
      }
      dataMap.putDataMapArrayList("attendees", attendeeDataMaps);
    }
    dataMap.putInt("event_type", eventInstance.type);
    dataMap.putString("url", eventInstance.url);
    return dataMap;
  }
}
