/*
 * Converts the service's close-channel reply into a Status and delivers it once to the waiting
 * result holder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CloseChannelResponse;

final class CloseChannelCallback extends ResponseCallback {
    public CloseChannelCallback(BaseImplementation.ResultHolder resultCallback5) {
        super(resultCallback5);
    }

    @Override
    public final void onCloseChannel(CloseChannelResponse closeChannelResponse) {
        // The raw code becomes a Status directly, without the StatusCodesUtil.create step that the
        // capability callbacks use.
        deliverResult(new Status(closeChannelResponse.statusCode));
    }
}
