/*
 * Counts a successful audit-record write. As a Google Play services OnSuccessListener bound to one
 * GmsAuditClient, it increments WCS_ARI_SUCCESS on the client's lazily resolved logger and ignores
 * the task result passed in.
 */
package com.google.android.clockwork.wcs.audit;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.gms.tasks.OnSuccessListener;

public final /* synthetic */ class GmsAuditClient$$ExternalSyntheticLambda1 implements OnSuccessListener {
    public final /* synthetic */ GmsAuditClient client;

    public /* synthetic */ GmsAuditClient$$ExternalSyntheticLambda1(GmsAuditClient gmsAuditClient) {
        this.client = gmsAuditClient;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((DefaultWcsLogger) this.client.wcsLogger.get()).incrementCounter(WcsCounter.WCS_ARI_SUCCESS);
    }
}
