/*
 * Reads the daily step total from the Fitness history API and answers one complication request
 * with it. run connects a GoogleApiClient synchronously, queries the daily total and disconnects.
 * It then builds data that shows the count and opens the fitness viewer. Only ordinal 3 of the
 * complication type gets data; any other type, and a failed connection, are answered with null.
 * Each path that finishes without throwing calls the responder once.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import com.google.android.gms.common.api.GoogleApiClient;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.clockwork.home.complications.providers.StepsProviderService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.DailyTotalCall;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StepsComplicationTask extends NamedRunnable {
    final StepsProviderService stepsService;

    /**
     * Only its complicationType is read, to choose the layout.
     */
    final ComplicationDataBuilder2 complicationSource;

    final ComplicationProviderService.ComplicationRequestListener responder;

    public StepsComplicationTask(StepsProviderService stepsService, ComplicationDataBuilder2 complicationSource,
                                 ComplicationProviderService.ComplicationRequestListener responder) {
        super("StepsProvider#onComplicationRequest");
        this.stepsService = stepsService;
        this.complicationSource = complicationSource;
        this.responder = responder;
    }

    @Override
    public final void run() {
        StepsProviderService stepsService1 = this.stepsService;
        Object type = this.complicationSource.complicationType;
        ComplicationProviderService.ComplicationRequestListener responder1 = this.responder;
        ComplicationData data = null;
        // The service itself is the Context for the client.
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(stepsService1);
        apiClientBuilder.addApi(Fitness.HISTORY_API);
        apiClientBuilder.setAccountName("none");
        GoogleApiClient.ConnectionCallbacks connectionListener = new StepsConnectionCallbacks();
        apiClientBuilder.addConnectionCallbacks(connectionListener);
        GoogleApiClient.OnConnectionFailedListener failureListener = StepsConnectionFailedListener.INSTANCE;
        apiClientBuilder.addOnConnectionFailedListener(failureListener);
        GoogleApiClient client = apiClientBuilder.build();
        // Blocks the thread for up to 10,000 ms; a timeout comes back as an unsuccessful
        // ConnectionResult, which the else branch handles.
        ConnectionResult connectionResult = client.blockingConnect(10000L, TimeUnit.MILLISECONDS);
        if (connectionResult.isSuccess()) {
            DataType dataType = DataType.TYPE_STEP_COUNT_DELTA;
            // await blocks until the daily total query finishes; no timeout is given.
            DailyTotalResult result = (DailyTotalResult) client.enqueue(new DailyTotalCall(client, dataType)).await();

            // Stays 0 when the query fails or returns no data points, so the complication then
            // shows 0 rather than nothing.
            int stepsTotal = 0;
            if (result.getStatus().isSuccess()) {
                List dataPoints = result.getTotal().getDataPoints();
                List unmodifiableDataPoints = Collections.unmodifiableList(dataPoints);

                if (!unmodifiableDataPoints.isEmpty()) {
                    // Only the first data point is read, and the steps field is found by its index
                    // in that point's data type.
                    DataPoint dataPoint = (DataPoint) unmodifiableDataPoints.get(0);
                    Field field = Field.FIELD_STEPS;
                    DataType dataType2 = dataPoint.getDataType();
                    int index = dataType2.getFields().indexOf(field);
                    boolean flag = index < 0;
                    // The check runs before indexing, since index is -1 when the data type lacks
                    // FIELD_STEPS.
                    WearUtils2.checkArgumentTrueFormat(!flag, "%s not a field of %s", field, dataType2);
                    stepsTotal = dataPoint.values[index].asInt();
                }
            }
            // The client is closed before the data is built, since nothing after this uses it.
            client.disconnect();
            Intent intent = new Intent("vnd.google.fitness.VIEW");
            intent.setType("vnd.google.fitness.data_type/com.google.step_count.cumulative");
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated requests reuse one
            // PendingIntent; FLAG_IMMUTABLE keeps senders from filling in the intent.
            PendingIntent contentIntent = PendingIntent.getActivity(stepsService1.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            switch (((ComplicationType) type).ordinal()) {
                case 3:
                    String stepsText = Integer.toString(stepsTotal);
                    ComplicationText complicationText = RecyclerItemDecoration.toPlainTextComplication(stepsText);
                    ComplicationText contentDescription = ComplicationText.EMPTY;
                    String stepsTitle = stepsService1.getResources().getString(R.string.provider_title_steps);
                    ComplicationText titleText = RecyclerItemDecoration.toPlainTextComplication(stepsTitle);
                    // The count is passed with an empty description, the viewer intent and the
                    // localized steps title.
                    data = ComplicationActions.newPendingIntentAction(complicationText,
                            contentDescription, contentIntent, null, titleText, null);
                    break;
                // Other types leave data null, and null is still sent to the responder.
                default:
                    LogUtil.warn("StepsProvider", "Unexpected complication type " + type);
            }
            try {
                responder1.onComplicationData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("StepsProvider", e, "Failed to send complication data.");
            }
        } else {
            // The connection error code is logged, and the request is answered with null.
            LogUtil.debugFormat("StepsProvider", "Connect failed. %s", connectionResult.getErrorCode());
            try {
                responder1.onComplicationData(null);
            } catch (RemoteException e2) {
                LogUtil.warnWithThrowable("StepsProvider", e2, "Failed to send complication data.");
            }
        }
    }
}
