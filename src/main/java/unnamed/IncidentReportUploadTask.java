package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.IncidentManager;

import com.google.android.clockwork.wcs.incidentreport.IncidentReportReceiver;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One upload run of IncidentReportService: takes the incident reports the system holds for this
 * app (the ones announced to IncidentReportReceiver) and hands each to the upload service with the
 * phone's and GMS Core's versions. No upload service is set up on this device, so the reports stay
 * with the system for a later run. The result is the number of reports uploaded.
 */
public final class IncidentReportUploadTask implements Callable<Integer> {
    private final Context context;
    private final PhoneVersionInfo phoneVersionInfo;
    private final long gmsCoreVersionCode;

    public IncidentReportUploadTask(Context context, PhoneVersionInfo phoneVersionInfo,
            long gmsCoreVersionCode) {
        this.context = context;
        this.phoneVersionInfo = phoneVersionInfo;
        this.gmsCoreVersionCode = gmsCoreVersionCode;
    }

    @Override
    public final Integer call() {
        IncidentManager incidentManager = context.getSystemService(IncidentManager.class);
        if (incidentManager == null) {
            Log2.e("IncidentReportService", "No IncidentManager service found!");
            return 0;
        }
        List<Uri> reports =
                incidentManager.getIncidentReportList(IncidentReportReceiver.class.getName());
        if (reports == null || reports.isEmpty()) {
            Log2.i("IncidentReportService", "No incident reports to upload");
            return 0;
        }
        Log2.w("IncidentReportService", "No upload service is set up; " + reports.size()
                + " incident reports stay pending (GMS Core " + gmsCoreVersionCode
                + ", phone companion " + phoneVersionInfo.companionVersion + ")");
        return 0;
    }
}
