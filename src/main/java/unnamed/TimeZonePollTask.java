/*
 * A named task that sends an empty time zone request message to the other node and waits for the
 * send result. It blocks in WearableHost.await, and AltPollReceiver runs it on the background
 * executor.
 */
package unnamed;

import com.google.android.gms.wearable.MessageApi;


import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;

final class TimeZonePollTask extends NamedRunnable
{
    public TimeZonePollTask() {
        super("TimeZoneSettingPollRequest");
    }
    
    @Override
    public final void run() {
        final MessageApi.SendMessageResult pollResult = (MessageApi.SendMessageResult)WearableHost.await(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), "other_node", AltPollingService.TZ_REQUEST_PATH, new DataMap().toByteArray()));
        if (pollResult.getStatus().isSuccess()) {
            LogUtil.debug("TZSettingPollRequest", "Successfully sent time zone settings request.");
        }
        else {
            final Status status = pollResult.getStatus();
            // A failure logs the status code together with the full status.
            LogUtil.error("TZSettingPollRequest", "Failed to send request for time zone setting (" + status.getStatusCode() + "): " + status);
        }
    }
}
