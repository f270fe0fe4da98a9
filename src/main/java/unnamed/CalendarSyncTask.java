/*
 * Does refresh work for retail demo mode, with the behaviour picked by kind at construction. Kind
 * 0 walks an array of service classes and, for each one, clears its stored data and asks its
 * complication source to update everything. Any other kind deletes all calendar data items under
 * the sync prefix, then writes three sample events offset from a stored base time. It posts only
 * the first of these as a stream card through the MigrationStreamManager. The source and target
 * fields hold different types for each kind, so each constructor must be used with its matching
 * kind.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

import com.google.common.collect.ImmutableList;
import java.time.Duration;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CalendarSyncTask implements RetailChatListener {
    /**
     * Selects the branch in refresh: 0 expects a Shim and a Class array, and any other value
     * expects a Context and a MigrationStreamManager.
     */
    private final int kind;
    private final Object source;
    private final Object target;

    /**
     * Builds one event whose begin and end are millisecond offsets added to the stored base time.
     * It writes the event to the wearable data layer and, if shouldPost is set, also posts a card
     * for it.
     */
    private final void createInstance(String title, String description, long beginTime, long endTime, int instanceId, boolean shouldPost, String location, List attendees) {
        EventInstance eventInstance = new EventInstance();
        eventInstance.id = instanceId;
        eventInstance.eventId = instanceId;
        eventInstance.title = title;
        eventInstance.description = description;
        // Base time is read through RetailTimeConstants; with base B, a begin of 10 minutes gives
        // B + 600000 ms.
        long longValue = ((Long) RetailTimeConstants.logger.getInstance((Context) this.source)).longValue();
        eventInstance.begin = beginTime + longValue;
        eventInstance.end = endTime + longValue;
        eventInstance.eventColor = ((Context) this.source).getColor(R.color.retail_calendar_event_color);
        eventInstance.location = location;
        eventInstance.attendees = attendees;
        // The path is built by TimerEvent.appendInt from the instance id and the same prefix that
        // refresh deletes under.
        PutDataRequest request = PutDataRequest.create(TimerEvent.appendInt(instanceId, "/calendar_sync/instances/"));
        request.setData(WearUtils.eventInstanceToBundle(eventInstance).toByteArray());
        Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request).setResultCallback(DataItemResultHandler.NO_OP_RESULT_4);
        if (shouldPost) {
            final CalendarCardFactory calendarCardFactory = (CalendarCardFactory) CalendarCardFactory.PROVIDER.getInstance((Context) this.source);
            CalendarEventIdGenerator calendarEventIdGenerator = calendarCardFactory.idGenerator;
            // The card id is the hash of the event key, so the same event yields the same id each
            // time it is posted.
            final int hashCode = eventInstance.buildKey().hashCode();
            StreamItemIdAndRevision$Builder newBuilder = StreamItemIdAndRevision.newBuilder();
            newBuilder.setPackageName(calendarEventIdGenerator.packageName);
            newBuilder.setTag("cal_notif");
            newBuilder.setId(hashCode);
            newBuilder.setNotifKey(null);
            final StreamItemIdAndRevision build = newBuilder.build();
            StreamItemData.Builder newBuilder2 = StreamItemData.newBuilder();
            newBuilder2.setLocalPackageName(build.packageName);
            newBuilder2.setTag(build.tag);
            // eventColor was just set from a resource, so calColor is used only if that resource
            // color is 0.
            newBuilder2.setColor(eventInstance.eventColor == 0 ? eventInstance.calColor : eventInstance.eventColor);
            newBuilder2.setLocalOnly(true);
            newBuilder2.setDeleteIntent(CustomDisplayUtil.createDismissIntent(calendarCardFactory.context, eventInstance));
            newBuilder2.setAppName(calendarCardFactory.context.getString(R.string.calendar_event_source_default));
            newBuilder2.setOnlyAlertOnce(true);
            newBuilder2.setCategory("event");
            // The VM policy is relaxed only around creating the PendingIntent, and finally
            // restores it even if creation throws.
            StrictMode.VmPolicy policy = ExecutorUtil.relaxVmPolicy();
            try {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent
                // and replaces its extras.
                newBuilder2.setContentIntent(PendingIntent.getActivity(calendarCardFactory.context, 0, WearUtils.buildCalendarIntent(eventInstance), PendingIntent.FLAG_UPDATE_CURRENT));
            } finally {
                ExecutorUtil.restoreVmPolicy(policy);
            }
            newBuilder2.setImageProvider(calendarCardFactory.imageLoader);
            newBuilder2.setTitle(eventInstance.title);
            newBuilder2.setContentText(eventInstance.location);
            newBuilder2.setWhen(eventInstance.begin);
            newBuilder2.setShowWhen(true);
            newBuilder2.setCustomDisplayBundle(CustomDisplayUtil.toBundle(eventInstance));
            // Post time is one hour before the base time, for example B - 3600000 ms.
            newBuilder2.setPostTime(longValue - Duration.ofMinutes(60L).toMillis());
            // The package name and tag set earlier from the built id are set again here, to the
            // context's package and "retail".
            newBuilder2.setLocalPackageName(((Context) this.source).getPackageName());
            newBuilder2.setTag("retail");
            newBuilder2.setSortKey("0");
            ((MigrationStreamManager) this.target).post(newBuilder2.build(), 0, "");
        }
    }

    @Override
    public final void refresh() {
        switch (this.kind) {
            case 0:
                // The Shim maps each class to a component name; that component's data is cleared
                // before its complication source is asked to update.
                for (Class cls : (Class[]) this.target) {
                    new ContainerHelper(((Shim) this.source).componentName(cls), (Context) ((Shim) this.source).delegate).clearAll();
                    WatchFaceUtilKt.createComplicationSource((Context) ((Shim) this.source).delegate, ((Shim) this.source).componentName(cls)).requestUpdateAll();
                }
                return;
            default:
                DataItemResultHandler dataItemResultHandler = DataItemResultHandler.NO_OP_RESULT_5;
                // Filter 1 is the prefix filter, so every item under the instances path is deleted
                // before the new samples are written.
                Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), new Uri.Builder().scheme("wear").path("/calendar_sync/instances/").build(), 1).setResultCallback(dataItemResultHandler);
                // Three samples are written at 10–30, 50–110 and 170–230 minutes past the base
                // time, with ids 0, 1 and 2. Only the first has a location, two empty attendees
                // and a posted card.
                createInstance(((Context) this.source).getString(R.string.retail_calendar_event_title), ((Context) this.source).getString(R.string.retail_calendar_event_description), TimeUnit.MINUTES.toMillis(10), TimeUnit.MINUTES.toMillis(30), 0, true, ((Context) this.source).getString(R.string.retail_calendar_event_location), ImmutableList.of(Attendee.EMPTY, Attendee.EMPTY));
                createInstance(((Context) this.source).getString(R.string.retail_calendar_pick_title), ((Context) this.source).getString(2132018393), TimeUnit.MINUTES.toMillis(50), TimeUnit.MINUTES.toMillis(110), 1, false, null, null);
                createInstance(((Context) this.source).getString(R.string.retail_calendar_carry_title), ((Context) this.source).getString(2132018394), TimeUnit.MINUTES.toMillis(170), TimeUnit.MINUTES.toMillis(230), 2, false, null, null);
                return;
        }
    }

    public CalendarSyncTask(Context context, MigrationStreamManager migrationStreamManager, int kind) {
        this.kind = kind;
        this.source = context;
        this.target = migrationStreamManager;
    }

    public CalendarSyncTask(Shim migrationLogger, Class[] target, int kind) {
        this.kind = kind;
        this.source = migrationLogger;
        this.target = target;
    }

    @Override
    public final void dismiss() {
        // No kind does any work on dismiss.
        switch (this.kind) {
            default:
        }
    }
}
