/*
 * Fills the wearable calendar data with three fixed demo events for retail mode. generateData
 * first asks DataApi to delete every item under the calendar instances path prefix, then writes
 * three events timed as offsets from the retail base time: 10 to 30 minutes, 1 to 2 hours and 2 to
 * 3 hours after it. Each event is put as a data item at the instances path plus its id, and only
 * the first is also posted to the stream as a calendar card once the stream client is ready.
 * initialize sets up the stream client wrapper that this post goes through.
 */
package com.google.android.clockwork.home2.module.retaildata;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.content.Context;
import android.net.Uri;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.home.calendar.CalendarCardFactory;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;
import com.google.android.clockwork.wcs.agenda.RetailBaseTimeProvider;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;

public final class AgendaDataGenerator implements RetailDataGenerator {
    public final Context mContext;
    public final StreamClientWrapper mStreamClientWrapper;

    public AgendaDataGenerator(Context context) {
        mContext = context;
        mStreamClientWrapper = new StreamClientWrapper(context);
    }

    @Override
    public void initialize() {
        mStreamClientWrapper.init();
    }

    @Override
    public void generateData() {
        // The result of the delete is received but not inspected.
        ResultCallback<DataApi.DeleteDataItemsResult> deleteCallback =
                new ResultCallback<DataApi.DeleteDataItemsResult>() {
            @Override
            public void onResult(DataApi.DeleteDataItemsResult result) {}
        };
        Uri calendarUri = new Uri.Builder()
                .scheme("wear")
                .path("/calendar_sync/instances/")
                .build();
        // FILTER_PREFIX matches every item whose path starts with the instances path, so events
        // left from an earlier run are included, not just ids 0 to 2.
        Wearable.DataApi.deleteDataItems(
                WearableHost.getSharedClient(), calendarUri, DataApi.FILTER_PREFIX)
                .setResultCallback(deleteCallback);

        // Ids 0, 1 and 2 serve as both instance id and event id and end each event's data path;
        // only this event has postToStream set.
        createEvent(
                mContext.getString(R.string.w2_retail_cal_event_title),
                mContext.getString(R.string.w2_retail_cal_event_location),
                MINUTES.toMillis(10), MINUTES.toMillis(30), 0, true);
        createEvent(
                mContext.getString(R.string.w2_retail_cal_event_title_2),
                mContext.getString(R.string.w2_retail_cal_event_location_2),
                HOURS.toMillis(1), HOURS.toMillis(2), 1, false);
        createEvent(
                mContext.getString(R.string.w2_retail_cal_event_title_3),
                mContext.getString(R.string.w2_retail_cal_event_location_3),
                HOURS.toMillis(2), HOURS.toMillis(3), 2, false);
    }

    private void createEvent(
            String title, String location, long beginOffset, long endOffset, int id, boolean postToStream) {
        final EventInstance instance = new EventInstance();
        instance.id = id;
        instance.eventId = id;
        instance.title = title;
        instance.location = location;
        // Offsets are added to the base time read here; with base B the first event spans B +
        // 600000 ms to B + 1800000 ms.
        long begin = (Long) RetailBaseTimeProvider.INSTANCE.get(mContext);
        instance.begin = begin + beginOffset;
        instance.end = begin + endOffset;
        instance.eventColor = mContext.getColor(R.color.w2_retail_calendar_color);

        String calendarPath = "/calendar_sync/instances/";
        // The capacity adds 11 characters, enough for any int with its sign; for id 1 the path is
        // /calendar_sync/instances/1.
        final String path = new StringBuilder(String.valueOf(calendarPath).length() + 11)
                .append(calendarPath)
                .append(id)
                .toString();
        // The event is serialized into a DataMap and then into bytes, which become the payload of
        // the put request.
        final DataMap map =
                instance.writeToDataMap(new DataMap());

        PutDataRequest request = PutDataRequest.create(path);
        request.setData(map.toByteArray());
        ResultCallback<DataApi.DataItemResult> putCallback = new ResultCallback<DataApi.DataItemResult>() {
            @Override
            public void onResult(DataApi.DataItemResult result) {}
        };
        Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request).setResultCallback(putCallback);
        if (postToStream) {
            // The instance is final so this callback can capture it; the card is built only when
            // the wrapper hands over a StreamClient.
            mStreamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
                @Override
                public void execute(StreamClient streamClient) {
                    StreamItemDataImpl$Builder cardBuilder = ((CalendarCardFactory) CalendarCardFactory.INSTANCE.get(mContext))
                            .createCard(instance, false);
                    // Package name, tag and sort key are set on the builder before building, so
                    // they are part of the posted item.
                    cardBuilder.localPackageName = mContext.getPackageName();
                    cardBuilder.tag = "retail";
                    cardBuilder.setSortKey("0");
                    streamClient.post(cardBuilder.buildWithChangeLog(null), 0, "");
                }
            });
        }
    }
}
