package unnamed;

import androidx.wear.complications.data.ComplicationText;
import com.google.android.gms.common.api.GoogleApiClient;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.clockwork.home.complications.providers.StepsProviderService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads the daily step total from the Fitness API and sends it as complication data.
 */
public final class StepsComplicationTask extends NamedRunnable {
    final StepsProviderService stepsService;

    final ComplicationDataBuilder2 complicationSource;

    final ComplicationResponder responder;

    public StepsComplicationTask(StepsProviderService stepsService, ComplicationDataBuilder2 complicationSource,
                                 ComplicationResponder responder) {
        super("StepsProvider#onComplicationRequest");
        this.stepsService = stepsService;
        this.complicationSource = complicationSource;
        this.responder = responder;
    }

    @Override
    public final void run() {
        StepsProviderService stepsService1 = this.stepsService;
        Object type = this.complicationSource.complicationType;
        ComplicationResponder responder1 = this.responder;
        ComplicationData data = null;
        ApiClientBuilder apiClientBuilder = new ApiClientBuilder(stepsService1);
        apiClientBuilder.addApi(FitnessApis.API);
        apiClientBuilder.account = new Account("none", "com.google");
        ConnectionCallbacks connectionListener = new StepsConnectionCallbacks();
        apiClientBuilder.connectionCallbacks.add(connectionListener);
        ConnectionFailureListener failureListener = StepsConnectionFailedListener.INSTANCE;
        apiClientBuilder.failureListeners.add(failureListener);
        GoogleApiClient client = apiClientBuilder.build();
        // Blocks the calling thread for up to 10 seconds, so this must not run on the main thread.
        ConnectionResult connectionResult = client.blockingConnect(10000L, TimeUnit.MILLISECONDS);
        if (connectionResult.isSuccess()) {
            DataType dataType = DataType.a;
            DailyTotalResult result = (DailyTotalResult) client.enqueue(new DailyTotalRequest(client, dataType)).await();

            // Stays 0 unless a data point is read below, so an empty result shows 0 steps.
            int stepsTotal = 0;
            if (result.a.b()) {
                List dataPoints = result.b.c;
                List unmodifiableDataPoints = Collections.unmodifiableList(dataPoints);

                if (!unmodifiableDataPoints.isEmpty()) {
                    // Only the first data point is read.
                    DataPoint dataPoint = (DataPoint) unmodifiableDataPoints.get(0);
                    Field field = Field.c;
                    DataType dataType2 = dataPoint.a.a;
                    int index = dataType2.c.indexOf(field);
                    boolean flag = index < 0;
                    // Throws before indexing, so an index of -1 is never used against the value
                    // array.
                    WearUtils2.checkArgumentTrueFormat(!flag, "%s not a field of %s", field, dataType2);
                    stepsTotal = dataPoint.d[index].a();
                }
            }
            client.disconnect();
            Intent intent = new Intent("vnd.google.fitness.VIEW");
            intent.setType("vnd.google.fitness.data_type/com.google.step_count.cumulative");
            // Uses FLAG_UPDATE_CURRENT with request code 0, so a matching intent from an earlier
            // run is updated in place.
            PendingIntent contentIntent = PendingIntent.getActivity(stepsService1.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            switch (((ComplicationType) type).ordinal()) {
                case 3:
                    String stepsText = Integer.toString(stepsTotal);
                    ComplicationText complicationText = RecyclerItemDecoration.toPlainTextComplication(stepsText);
                    ComplicationText contentDescription = ComplicationText.EMPTY;
                    String stepsTitle = stepsService1.getResources().getString(R.string.provider_title_steps);
                    ComplicationText titleText = RecyclerItemDecoration.toPlainTextComplication(stepsTitle);
                    data = ComplicationActions.newPendingIntentAction(complicationText,
                            contentDescription, contentIntent, null, titleText, null);
                    break;
                // Only ordinal 3 builds data. Other types leave data null, and null is still sent.
                default:
                    LogUtil.warn("StepsProvider", "Unexpected complication type " + type);
            }
            try {
                responder1.send(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("StepsProvider", e, "Failed to send complication data.");
            }
        } else {
            LogUtil.debugFormat("StepsProvider", "Connect failed. %s", connectionResult.e);
            try {
                // The responder still gets a reply, null, when the connection fails.
                responder1.send(null);
            } catch (RemoteException e2) {
                LogUtil.warnWithThrowable("StepsProvider", e2, "Failed to send complication data.");
            }
        }
    }
}
