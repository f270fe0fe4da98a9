package com.google.android.clockwork.api.common.audit;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;

/**
 * Audit events the companions write for the watch: under the path, "/common" items concern every
 * node and "/<node id>" items one node.
 */
public final class AuditRecordingApi {
    public static final DataSpec DATA_EVENT;

    static {
        DataSpec$Builder builder = DataSpec.builder(AuditEvent.class);
        ((AutoValue_DataSpec$Builder) builder).path = "/audit_recording/data/event";
        builder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        builder.setIsOnDemandRefreshSupported(false);
        builder.setIsPathPrefix(true);
        builder.setReaders(App.APP_HOME);
        builder.setWriters(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        DATA_EVENT = builder.build();
    }
}
