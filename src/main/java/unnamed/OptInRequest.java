/*
 * Sends usage reporting opt-in options to the remote service and yields a Status as the result.
 * doExecute writes the interface token, the options parcelable and a callback binder built around
 * this request into a parcel, then issues transaction 3. onResult passes any object it receives to
 * deliverResult.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public final class OptInRequest extends PendingStatus {

    final UsageReportingOptInOptions options;

    @Override
    protected final void doExecute(ClientContext clientContext) {
        UsageReportingClient usageReportingClient = (UsageReportingClient) clientContext;
        UsageReportingOptInOptions usageReportingOptInOptions = this.options;
        UsageReportingService usageReportingService = (UsageReportingService) usageReportingClient.getService();
        OptInResultStub optInResultStub = new OptInResultStub(this);
        // Parcel fields are read back in write order, so the token, options, binder sequence must
        // stay as written.
        Parcel parcel = usageReportingService.obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, usageReportingOptInOptions);
        Codecs.writeStrongBinder(parcel, optInResultStub);
        usageReportingService.transactAndReadExceptionReturnVoid(3, parcel);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A Status is itself a Result, so a failure returns the status unchanged.
        return status;
    }

    @Override
    public final void onResult(Object object) {
        super.deliverResult((Result) object);
    }

    public OptInRequest(GoogleApiClient apiClient, UsageReportingOptInOptions usageReportingOptInOptions) {
        // Binds the request to UsageReporting.API on the given client.
        super(UsageReporting.API, apiClient);
        this.options = usageReportingOptInOptions;
    }
}
