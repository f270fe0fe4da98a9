/*
 * Models one occurrence of a calendar event, with its timing, colors, owner, reminders and
 * attendees, and converts it to and from a wearable DataMap or Bundle under fixed string keys.
 * fromBundle and writeToDataMap mirror each other key for key, including deprecated private fields
 * that still round-trip. Reading turns empty description, location, attendee email and name
 * strings into null, and writing turns null into an empty string, so null survives a round trip.
 * Reminder and attendee lists are written only when non-null and read as null when their key is
 * absent, which keeps null distinct from an empty list.
 */
package com.google.android.clockwork.calendar;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.clockwork.contact.ContactInfo;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class EventInstance {
    public boolean allDay;
    /**
     * Holds Attendee objects, or null when none were supplied; the list is raw, so writeToDataMap
     * casts it.
     */
    public List attendees;
    /**
     * Milliseconds, since getFirstReminderAfter subtracts reminder offsets converted to
     * milliseconds from it.
     */
    public long begin;
    public int calColor;
    /**
     * Deprecated fields are still read, written and printed, so removing one changes both the
     * DataMap contents and the toString output.
     */
    @Deprecated
    private String dataItemName;
    public String description;
    public long end;
    public int eventColor;
    public long eventId;
    public long id;
    public String location;
    @Deprecated
    private Asset locationMapAsset;
    public String ownerAccount;
    @Deprecated
    public Asset ownerProfileAsset;
    /**
     * Holds Reminder objects, or null when none were supplied.
     */
    public List reminders;
    public String title;
    @Deprecated
    private String url;
    @Deprecated
    private int status;
    @Deprecated
    private int type;

    /**
     * status and type are set to 0, the same values fromBundle uses when their keys are missing.
     */
    public EventInstance() {
        this.status = 0;
        this.type = 0;
    }

    public static EventInstance fromBundle(Bundle bundle) {
        EventInstance instance = new EventInstance();
        // The second argument of each getter is the value used for a missing key, so an absent id,
        // begin or end reads as 0 and an absent all_day reads as false.
        DataMap dataMap = DataMap.fromBundle(bundle);
        instance.dataItemName = dataMap.getString("dataItem_name");
        instance.id = dataMap.getLong("id", 0);
        instance.eventId = dataMap.getLong("event_id", 0);
        instance.title = dataMap.getString("title");
        instance.begin = dataMap.getLong("begin", 0);
        instance.end = dataMap.getLong("end", 0);
        instance.allDay = dataMap.getBoolean("all_day", false);
        // emptyToNull turns an empty stored string back into null, undoing the null-to-empty
        // substitution in writeToDataMap.
        instance.description = Strings.emptyToNull(dataMap.getString("description"));
        instance.location = Strings.emptyToNull(dataMap.getString("location"));
        instance.locationMapAsset = dataMap.getAsset("map");
        instance.eventColor = dataMap.getInt("event_color", 0);
        instance.calColor = dataMap.getInt("cal_color", 0);
        instance.status = dataMap.getInt("status", 0);
        instance.ownerAccount = dataMap.getString("owner_account");
        instance.ownerProfileAsset = dataMap.getAsset("owner_profile_asset");
        // A missing reminders key leaves the list null rather than empty, matching writeToDataMap,
        // which omits the key for a null list.
        ArrayList dataMapArrayList = dataMap.getDataMapArrayList("reminders");
        int i;
        if (dataMapArrayList != null) {
            instance.reminders = new ArrayList(dataMapArrayList.size());
            int size = dataMapArrayList.size();
            for (i = 0; i < size; i++) {
                DataMap dataMap2 = (DataMap) dataMapArrayList.get(i);
                Reminder reminder = new Reminder();
                reminder.eventId = dataMap2.getLong("event_id", 0);
                reminder.minute = dataMap2.getInt("minute", 0);
                reminder.method = dataMap2.getInt("method", 0);
                instance.reminders.add(reminder);
            }
        } else {
            instance.reminders = null;
        }
        dataMapArrayList = dataMap.getDataMapArrayList("attendees");
        if (dataMapArrayList != null) {
            instance.attendees = new ArrayList(dataMapArrayList.size());
            int size = dataMapArrayList.size();
            for (i = 0; i < size; i++) {
                DataMap dataMap2 = (DataMap) dataMapArrayList.get(i);
                Attendee attendee = new Attendee();
                attendee.eventId = dataMap2.getLong("event_id", 0);
                attendee.email = dataMap2.getString("email");
                // An empty email or name becomes null, the inverse of the empty-string
                // substitution on write.
                if (TextUtils.isEmpty(attendee.email)) {
                    attendee.email = null;
                }
                attendee.name = dataMap2.getString("name");
                if (TextUtils.isEmpty(attendee.name)) {
                    attendee.name = null;
                }
                attendee.status = dataMap2.getInt("status", 0);
                attendee.relationship = dataMap2.getInt("relationship", 0);
                // contactInfo stays unset when the nested map is absent; a missing contact_id
                // reads as 0.
                DataMap contactInfoMap = dataMap2.getDataMap("contact_info");
                if (contactInfoMap != null) {
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.contactId = contactInfoMap.getInt("contact_id", 0);
                    contactInfo.email = contactInfoMap.getString("email");
                    contactInfo.displayName = contactInfoMap.getString("display_name");
                    contactInfo.profileAsset = contactInfoMap.getAsset("profile_picture");
                    attendee.contactInfo = contactInfo;
                }
                instance.attendees.add(attendee);
            }
        } else {
            instance.attendees = null;
        }
        instance.type = dataMap.getInt("event_type", 0);
        instance.url = dataMap.getString("url");
        return instance;
    }

    /**
     * Writes into the caller's map and returns that same map, so it can be extended or passed
     * straight on; toBundle supplies a fresh one.
     */
    public final DataMap writeToDataMap(DataMap dataMap) {
        dataMap.putString("dataItem_name", this.dataItemName);
        dataMap.putLong("id", this.id);
        dataMap.putLong("event_id", this.eventId);
        dataMap.putString("title", this.title);
        dataMap.putLong("begin", this.begin);
        dataMap.putLong("end", this.end);
        dataMap.putBoolean("all_day", this.allDay);
        String str = this.description;
        // A null description or location is stored as an empty string.
        if (str == null) {
            str = "";
        }
        dataMap.putString("description", str);
        str = this.location;
        if (str == null) {
            str = "";
        }
        dataMap.putString("location", str);
        // Assets are put only when present, so a missing asset leaves its key unset.
        if (this.locationMapAsset != null) {
            dataMap.putAsset("map", this.locationMapAsset);
        }
        dataMap.putInt("event_color", this.eventColor);
        dataMap.putInt("cal_color", this.calColor);
        dataMap.putInt("status", this.status);
        dataMap.putString("owner_account", this.ownerAccount);
        if (this.ownerProfileAsset != null) {
            dataMap.putAsset("owner_profile_asset", this.ownerProfileAsset);
        }
        // A null list is skipped entirely, so the reader finds no key and restores null; an empty
        // list is written as an empty array.
        if (this.reminders != null) {
            ArrayList arrayList = new ArrayList(this.reminders.size());
            for (Reminder reminder : (List<Reminder>) this.reminders) {
                DataMap dataMap2 = new DataMap();
                dataMap2.putLong("event_id", reminder.eventId);
                dataMap2.putInt("minute", reminder.minute);
                dataMap2.putInt("method", reminder.method);
                arrayList.add(dataMap2);
            }
            dataMap.putDataMapArrayList("reminders", arrayList);
        }
        if (this.attendees != null) {
            ArrayList arrayList = new ArrayList(this.attendees.size());
            for (Attendee attendee : (List<Attendee>) this.attendees) {
                DataMap dataMap3 = new DataMap();
                dataMap3.putLong("event_id", attendee.eventId);
                String email = attendee.email;
                if (email == null) {
                    email = "";
                }
                dataMap3.putString("email", email);
                String name = attendee.name;
                if (name == null) {
                    name = "";
                }
                dataMap3.putString("name", name);
                dataMap3.putInt("status", attendee.status);
                dataMap3.putInt("relationship", attendee.relationship);
                ContactInfo contactInfo = attendee.contactInfo;
                if (contactInfo != null) {
                    DataMap contactInfoMap = new DataMap();
                    contactInfoMap.putInt("contact_id", contactInfo.contactId);
                    contactInfoMap.putString("email", contactInfo.email);
                    contactInfoMap.putString("display_name", contactInfo.displayName);
                    if (contactInfo.profileAsset != null) {
                        contactInfoMap.putAsset("profile_picture", contactInfo.profileAsset);
                    }
                    dataMap3.putDataMap("contact_info", contactInfoMap);
                }
                arrayList.add(dataMap3);
            }
            dataMap.putDataMapArrayList("attendees", arrayList);
        }
        dataMap.putInt("event_type", this.type);
        dataMap.putString("url", this.url);
        return dataMap;
    }

    /**
     * Each reminder fires minute minutes before begin. The earliest such time strictly after
     * timeMs wins, or Long.MAX_VALUE when the list is null or empty or no reminder qualifies.
     * Example: begin 3,600,000 with reminders of 10 and 5 minutes and timeMs 2,000,000 gives times
     * 3,000,000 and 3,300,000, so 3,000,000 is returned.
     */
    public final long getFirstReminderAfter(long timeMs) {
        long firstReminderTime = Long.MAX_VALUE;
        if (!(this.reminders == null || this.reminders.isEmpty())) {
            for (Reminder reminder : (List<Reminder>) this.reminders) {
                long reminderTime = this.begin - TimeUnit.MINUTES.toMillis(reminder.minute);
                // The strict > skips a reminder that falls exactly at timeMs.
                if (reminderTime > timeMs && reminderTime < firstReminderTime) {
                    firstReminderTime = reminderTime;
                }
            }
        }
        return firstReminderTime;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the formatting of the %d fields independent of the device locale.
        Locale locale = Locale.US;
        Object[] objArr = new Object[16];
        objArr[0] = this.dataItemName;
        objArr[1] = Long.valueOf(this.id);
        objArr[2] = Long.valueOf(this.eventId);
        objArr[3] = this.title;
        objArr[4] = Long.valueOf(this.begin);
        objArr[5] = Long.valueOf(this.end);
        objArr[6] = Integer.valueOf(this.eventColor);
        objArr[7] = Integer.valueOf(this.calColor);
        objArr[8] = Boolean.valueOf(this.allDay);
        objArr[9] = this.ownerAccount;
        objArr[10] = Integer.valueOf(this.status);
        // Prints only the asset's digest, or the text null, rather than the asset itself.
        objArr[11] = this.ownerProfileAsset == null ? "null" : this.ownerProfileAsset.getDigest();
        objArr[12] = this.reminders;
        objArr[13] = this.attendees;
        objArr[14] = Integer.valueOf(this.type);
        objArr[15] = this.url;
        return String.format(locale, "EventInstance{dataItemName=%s,instanceId=%s,eventId=%s,title=%s,begin=%d,end=%d,eventColor=%d,calColor=%d,allDay=%s,owner=%s,status=%d,ownerProfileAsset=%s,reminders=%s,attendees=%s,type=%s,url=%s}", objArr);
    }

    public final Bundle toBundle() {
        return writeToDataMap(new DataMap()).toBundle();
    }
}
