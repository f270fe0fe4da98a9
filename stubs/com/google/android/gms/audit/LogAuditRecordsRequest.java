// Stand-in for the Play services audit client's LogAuditRecordsRequest (no registry serves it): the
// serialized audit records of one write, with the component they come from and the write mode.
package com.google.android.gms.audit;

import java.util.ArrayList;
import java.util.List;

public final class LogAuditRecordsRequest {
    public final int writeMode;
    public final int componentId;
    public final byte[][] auditRecords;
    // Three further parts of a request that the watch never sets (it passes null); kept as given.
    public final Object accountPart;
    public final Object tokenPart;
    public final Object extraPart;

    public LogAuditRecordsRequest(int writeMode, int componentId, Object accountPart, byte[][] auditRecords,
            Object tokenPart, Object extraPart) {
        this.writeMode = writeMode;
        this.componentId = componentId;
        this.accountPart = accountPart;
        this.auditRecords = auditRecords;
        this.tokenPart = tokenPart;
        this.extraPart = extraPart;
    }

    /** Collects the records of a request; the caller checks them before making the request. */
    public static final class Builder {
        public int componentId;
        public int writeMode;
        public final List<byte[]> auditRecords = new ArrayList<>();

        public Builder() {}
    }
}
