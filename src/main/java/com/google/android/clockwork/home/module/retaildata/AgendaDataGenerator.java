/*
 * Seeds calendar demo data for retail. generateData first deletes every Wear data item under the
 * calendar instance prefix. It then writes three event instances at fixed offsets from a retail
 * base time, and only the first is also posted as a stream card. Each createEvent call builds an
 * EventInstance, serializes it to a DataMap and puts it at a path ending in its id, ignoring the
 * results. Cards go through the StreamClientWrapper, which initialize starts and which runs the
 * posting callback through callWhenReady.
 */
package com.google.android.clockwork.home.module.retaildata;

import android.content.Context;
import android.net.Uri;

import com.google.android.clockwork.calendar.Attendee;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.home.calendar.CalendarCardFactory;
import com.google.android.clockwork.wcs.agenda.RetailBaseTimeProvider;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

import com.google.android.gms.wearable.Wearable;

/** Generates some calendar event and stream card data for Retail. */
public final class AgendaDataGenerator implements RetailDataGenerator {

    private final Context context;
    /**
     * Created in the constructor but started only by initialize.
     */
    private final StreamClientWrapper streamClientWrapper;

    public AgendaDataGenerator(final Context context) {
        this.context = context;
        this.streamClientWrapper = new StreamClientWrapper(context);
    }

    @Override
    public void initialize() {
        streamClientWrapper.init();
    }

    @Override
    public void generateData() {

        // Clear out existing data items.
        Uri dataItemBaseUri = new Uri.Builder().scheme("wear").path("/calendar_sync/instances/").build();
        // FILTER_PREFIX removes every item whose path starts with the base path, including items
        // with other ids left from earlier runs. The empty callback discards the result.
        Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), dataItemBaseUri, DataApi.FILTER_PREFIX)
                .setResultCallback(new ResultCallback<DataApi.DeleteDataItemsResult>() {
                    @Override
                    public void onResult(DataApi.DeleteDataItemsResult result) {
                    }});

        // Event 0 runs from 10 to 30 minutes after the base time and carries a description and two
        // attendees. It is the only event with a stream card.
        createEvent(
                context.getString(R.string.w2_retail_cal_event_title),
                context.getString(R.string.w2_retail_cal_event_location),
                TimeUnit.MINUTES.toMillis(10),
                TimeUnit.MINUTES.toMillis(30),
                0,
                true,
                context.getString(R.string.w2_retail_cal_event_description),
                ImmutableList.of(new Attendee(), new Attendee()));

         // Add additional calendar events starting 1h and 2h after the base time.
        createEvent(
                context.getString(R.string.w2_retail_cal_event_title_2),
                context.getString(R.string.w2_retail_cal_event_location_2),
                TimeUnit.HOURS.toMillis(1),
                TimeUnit.HOURS.toMillis(2),
                1,
                false, null, null);

        // Ids 0, 1 and 2 give distinct data paths, so the three puts do not overwrite one another.
        // Reusing an id would replace that item.
        createEvent(
                context.getString(R.string.w2_retail_cal_event_title_3),
                context.getString(R.string.w2_retail_cal_event_location_3),
                TimeUnit.HOURS.toMillis(2),
                TimeUnit.HOURS.toMillis(3),
                2,
                false, null, null);
    }

    /**
     * The id serves as the instance id, the event id and the data path suffix. Description and
     * attendees may be null, as they are for events 1 and 2.
     */
    private void createEvent(
            final String title, final String location,
            final long beginOffsetFromBase, final long endOffsetFromBase,
            final int id, final boolean createStreamCard, String description, List attendees) {

        final EventInstance instance = new EventInstance();
        instance.id = id;
        instance.eventId = id;
        instance.title = title;
        instance.location = location;

        // Despite the variable name, the base comes from RetailBaseTimeProvider. For example, a
        // base of 1,000,000 ms with a 10-minute offset gives begin 1,600,000.
        long currentTimeMillis = (Long) RetailBaseTimeProvider.INSTANCE.get(context);
        instance.begin = currentTimeMillis + beginOffsetFromBase;
        instance.end = currentTimeMillis + endOffsetFromBase;

        instance.eventColor = context.getColor(R.color.w2_retail_calendar_color);

        instance.description = description;
        instance.attendees = attendees;

        // The path falls under the prefix deleted in generateData, so the next generateData call
        // clears it again.
        String dataItemPath = "/calendar_sync/instances/" + id;
        DataMap instanceMap = instance.writeToDataMap(new DataMap());
        PutDataRequest request = PutDataRequest.create(dataItemPath);
        request.setData(instanceMap.toByteArray());

        Wearable.DataApi.putDataItem(
                WearableHost.getSharedClient(), request)
                .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                    @Override
                    public void onResult(DataApi.DataItemResult dataItemResult) { }
        });

        // Also post the event as a stream card once the stream client is ready.
        if (createStreamCard) {
            // The card is built inside the callback from the same instance object captured here.
            streamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
                @Override
                public void execute(StreamClient client) {
                    StreamItemDataImpl$Builder builder =
                            ((CalendarCardFactory) CalendarCardFactory.INSTANCE.get(context)).createCard(instance, false);
                    builder.localPackageName = context.getPackageName();
                    builder.tag = "retail";
                    builder.setSortKey("0");
                    // The card has a null change log and is posted with 0 and an empty string as
                    // the remaining arguments.
                    client.post(builder.buildWithChangeLog(null), 0, "");
                }
            });
        }
    }
}
