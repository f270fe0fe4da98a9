/*
 * Serves the user's step total for the day as a short-text complication whose tap opens a fitness
 * view of step count. Each request is handed to a background executor. There it connects a Fitness
 * history client with a blocking 10 second timeout, awaits a daily total of step count deltas,
 * disconnects, and passes the result to the listener. getComplicationData turns a count into the
 * displayed data and is shared with getPreviewData, which feeds it a count from resources.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException

import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.ShortTextComplicationData

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.DailyTotalCall
import com.google.android.gms.fitness.result.DailyTotalResult
import com.google.android.wearable.app.R
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

/** A complication that gives access to the user's last step count. */
@AndroidEntryPoint
public class StepsProviderService : Hilt_StepsProviderService() {
    companion object {
        private const val TAG = "StepsProvider"
    }

    /**
     * Returns at once. The blocking connect and await run on the background executor, and the
     * listener is answered from there, either with step data or, if the connection fails, with
     * null.
     */
    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        (Executors.INSTANCE.get(this) as IExecutors).backgroundExecutor.submit(
            object : AbstractCwRunnable("StepsProvider#onComplicationUpdate") {
                override fun run() {
                    val complicationType = request.complicationType
                    // A new client is built for every request and disconnected at the end of both
                    // branches below; the connection callbacks and the failure listener only log.
                    val googleApiClient =
                        GoogleApiClient.Builder(this@StepsProviderService)
                            .addApi(Fitness.HISTORY_API)
                            .setAccountName("none")
                            .addConnectionCallbacks(
                                object : ConnectionCallbacks {
                                    override fun onConnected(bundle: Bundle?) {
                                        LogUtil.logD(TAG, "GoogleApiClient connected!")
                                    }

                                    override fun onConnectionSuspended(cause: Int) {
                                        if (cause == ConnectionCallbacks.CAUSE_NETWORK_LOST) {
                                            LogUtil.logE(TAG, "Connection lost. Cause: Network lost.")
                                        } else if (cause == ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
                                            LogUtil.logE(
                                                TAG,
                                                "Connection lost. Cause: Service Disconnected."
                                            )
                                        }
                                    }
                                }
                            )
                            .addOnConnectionFailedListener { connectionResult ->
                                LogUtil.logE(
                                    TAG,
                                    "Connection failed. Cause: $connectionResult"
                                )
                            }
                            .build()

                    // Blocks this background thread for up to 10000 ms; a timeout or any other
                    // failed result lands in the else branch.
                    val connectionResult =
                        googleApiClient.blockingConnect(10000L, TimeUnit.MILLISECONDS)

                    if (connectionResult.isSuccess) {
                        val dailyTotalRequest: PendingResult<*> =
                            googleApiClient.enqueue(
                                DailyTotalCall(
                                    googleApiClient,
                                    DataType.TYPE_STEP_COUNT_DELTA
                                )
                            )

                        // await blocks until the daily total query finishes; the cast relies on
                        // the enqueued DailyTotalCall yielding a DailyTotalResult.
                        val dailyTotalResult: DailyTotalResult = dailyTotalRequest.await() as DailyTotalResult
                        val status: Status = dailyTotalResult.status;
                        // Stays 0 when the status is not a success, the data set is null, or it
                        // has no data points, so the complication then shows 0 rather than no
                        // data.
                        var stepCount = 0
                        if (status.isSuccess()) {
                            val dataset = dailyTotalResult.dataSet
                            val dpList: List<DataPoint> = dataset?.dataPoints ?: ImmutableList.of()
                            if (dpList.isNotEmpty()) {
                                // Only the first data point is read.
                                val point = dpList[0]
                                val field = Field.FIELD_STEPS
                                val dataType = point.dataSource.dataType
                                // Looks up where FIELD_STEPS sits in the point's own field list
                                // and reads the value at that index as an int. If the field is
                                // missing, checkArgument throws IllegalArgumentException on this
                                // thread and nothing is sent to the listener.
                                val indexOf = dataType.fields.indexOf(field)
                                Preconditions.checkArgument(indexOf >= 0, "%s not a field of %s", field, dataType)
                                stepCount = point.values[indexOf].asInt()
                            }
                        }
                        // Disconnects before answering the listener, so the client is released
                        // even if sending fails.
                        googleApiClient.disconnect()
                        // A RemoteException from the listener is logged and dropped; there is no
                        // retry.
                        try {
                            listener.onComplicationData(
                                getComplicationData(stepCount, complicationType)
                            )
                        } catch (e: RemoteException) {
                            LogUtil.logW(TAG, e, "Failed to send complication data.");
                        }
                    } else {
                        LogUtil.logD(TAG, "Connect failed. %s", connectionResult.errorMessage)
                        googleApiClient.disconnect()
                        try {
                            // Sends null to the listener when the connection did not succeed.
                            listener.onComplicationData(null)
                        } catch (e: RemoteException) {
                            LogUtil.logW(TAG, e, "Failed to send complication data.");
                        }
                    }
                }
            }
        )
    }

    /**
     * Preview reuses the live path with a fixed count from resources, so each type previews
     * exactly as a real update would render it.
     */
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return getComplicationData(
            resources.getInteger(R.integer.preview_steps_value),
            type
        )
    }

    /**
     * Builds the tap intent on each call. A SHORT_TEXT request gets the count as decimal text, for
     * example 1234 becomes "1234", under a title from resources. Every other type gets
     * NoDataComplicationData.
     */
    fun getComplicationData(stepCount: Int, type: ComplicationType): ComplicationData {
        // Opens the fitness app on the cumulative step count data type.
        val startActivityFitIntent: Intent = Intent("vnd.google.fitness.VIEW")
        startActivityFitIntent.setType("vnd.google.fitness.data_type/com.google.step_count.cumulative");
        // Request code 0 with FLAG_UPDATE_CURRENT means every call yields the same PendingIntent,
        // updated in place; FLAG_IMMUTABLE keeps the receiving app from changing its intent.
        val launchIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            startActivityFitIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return when (type) {
            ComplicationType.SHORT_TEXT ->
                ShortTextComplicationData.Builder(
                    /* text= */ PlainComplicationText.Builder(Integer.toString(stepCount)).build(),
                    /* contentDescription= */ ComplicationText.EMPTY
                )
                    .setTitle(
                        PlainComplicationText.Builder(
                            resources.getString(R.string.complications_provider_step_count_text)
                        ).build()
                    )
                    .setTapAction(launchIntent)
                    .build()
            else -> {
                // An unsupported type is logged as a warning and gets no data instead of an
                // exception.
                LogUtil.logW(TAG, "Unexpected complication type $type")
                NoDataComplicationData()
            }
        }
    }
}
