/*
 * Turns changed wearable data items that carry serialized AuditEvent protos into audit records
 * through AuditRecordingController. Items under the shared consent prefix are parsed at once and
 * sent, by event type, source context and action, to a recordAuditRecord call with consent
 * details. Any other item waits for the local node id, which arrives asynchronously. If the item's
 * path belongs to this node and its event type is 5, the event's identifier is recorded and the
 * item is then deleted from every node. Nothing runs on local-edition devices or while
 * shouldRecordAuditRecords returns false.
 */
package com.google.android.clockwork.wcs.audit;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.clockwork.api.common.audit.AuditEvent;
import com.google.android.clockwork.api.common.audit.AuditEvent$Action;
import com.google.android.clockwork.api.common.audit.AuditEvent$EventType;
import com.google.android.clockwork.api.common.audit.AuditRecordingApi;
import com.google.android.clockwork.api.common.audit.AuditSource;
import com.google.android.clockwork.api.common.audit.AuditSource$Context;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import dagger.Lazy;

import java.io.IOException;

public final class AuditRecordingConsentChangeListener implements SingleDataEventListener {
    /**
     * Any item path that begins with this string, such as the data path followed by /common/x,
     * takes the synchronous branch of onDataChanged.
     */
    private static final String COMMON_CONSENT_PATH = ((AutoValue_DataSpec) AuditRecordingApi.DATA_EVENT).path.concat("/common");
    /**
     * Read both in onDataChanged and from the anonymous node-id callback; Dagger's Lazy builds the
     * controller on its first get.
     */
    public final Lazy auditRecordingController;
    private final Context appContext;
    /**
     * Used only in the node-id callback, to delete a handled item from every node.
     */
    public final Lazy dataApiWriter;
    /**
     * Supplies the background executor on which the node-id callback runs.
     */
    private final Lazy executors;
    /**
     * Resolves this device's node id, which decides whether a non-common item is addressed to this
     * node.
     */
    private final Lazy localNodeIdProvider;

    /**
     * Parses the item's bytes as an AuditEvent with the generated extension registry. On malformed
     * bytes it logs a warning and returns null, and every caller treats null as a reason to ignore
     * the item.
     */
    public static final AuditEvent getAuditEventPayloadFromDataItem(DataItem dataItem) {
        AuditEvent auditEvent = null;
        try {
            auditEvent = (AuditEvent) GeneratedMessageLite.parseFrom(AuditEvent.DEFAULT_INSTANCE, dataItem.getData(), ExtensionRegistryLite.getGeneratedRegistry());
        } catch (InvalidProtocolBufferException e) {
            LogUtil.logW("ARIConsentChangeLstnr", e, "Exception occurred while reading the data item.");
        }
        return auditEvent;
    }

    @Override // com.google.android.clockwork.host.SingleDataEventListener
    public final void onDataChanged(DataEvent dataEvent) {
        // Processing goes on only when the device is not a local-edition device; otherwise every
        // event is dropped.
        if (true != ((FeatureManager) FeatureManager.INSTANCE.get(this.appContext)).isLocalEditionDevice()) {
            // Calling get creates the lazily provided controller on first use, before the static
            // shouldRecordAuditRecords check.
            this.auditRecordingController.get();
            // Exits before any parsing when audit recording is off.
            if (!AuditRecordingController.shouldRecordAuditRecords()) {
                return;
            }
            // Type 1 is DataEvent.TYPE_CHANGED, so deleted items are ignored.
            if (dataEvent.getType() == 1) {
                // Frozen because the asynchronous callback below still reads the item after this
                // method has returned.
                final DataItem dataItem = (DataItem) dataEvent.getDataItem().freeze();
                String path = dataItem.getUri().getPath();
                // Both branches below compare against this path, so an empty one stops here.
                if (TextUtils.isEmpty(path)) {
                    LogUtil.logW("ARIConsentChangeLstnr", "Null/empty data item path");
                    return;
                }
                if (path.startsWith(COMMON_CONSENT_PATH)) {
                    // On a parse failure the item is dropped; the only trace is the warning logged
                    // in the parser.
                    AuditEvent auditEvent = getAuditEventPayloadFromDataItem(dataItem);
                    if (auditEvent != null) {
                        // Event types, contexts and actions are proto enum numbers; 0 maps to unspecified (1).
                        int eventType = auditEvent.eventSourceCase_ == 3 ? AuditEvent$EventType.forNumber((Integer) auditEvent.eventSource_) : 1;
                        if (eventType == 0) {
                            eventType = 1;
                        }
                        // The cases are shifted by one: event type 2 lands on case 1, 3 on case 2
                        // and 4 on case 3, while 1, including an event with no event-type source,
                        // reaches default.
                        switch (eventType - 1) {
                            // Event type 2 is recorded only for source context 2; other contexts
                            // return without a log, unlike the later cases.
                            case 1:
                                AuditSource auditSource = auditEvent.source_;
                                // A null source is replaced by the default instance, so reading
                                // the context below never dereferences null.
                                if (auditSource == null) {
                                    auditSource = AuditSource.DEFAULT_INSTANCE;
                                }
                                int sourceContext = AuditSource$Context.forNumber(auditSource.context_);
                                if (sourceContext == 0) {
                                    sourceContext = 1;
                                }
                                int action = AuditEvent$Action.forNumber(auditEvent.action_);
                                if (action == 0) {
                                    action = 1;
                                }
                                // Action 1 is unspecified, so such items are rejected before the
                                // context is checked.
                                if (action == 1) {
                                    LogUtil.logE("ARIConsentChangeLstnr", "Unspecified action in the ARI logging data item.");
                                    return;
                                } else if (sourceContext == 2) {
                                    AuditRecordingController controller1 = (AuditRecordingController) this.auditRecordingController.get();
                                    // Only action 2 counts as consent given; any other specified
                                    // action, such as 3, passes false to the consent details.
                                    boolean consentGiven = action == 2;
                                    // The recording flag is read again just before the record is
                                    // written, so a change since the first check still stops it.
                                    if (AuditRecordingController.shouldRecordAuditRecords()) {
                                        controller1.recordAuditRecord(325, AuditRecordingController.createConsentChangeDetails(consentGiven), 213);
                                        return;
                                    }
                                    return;
                                } else {
                                    return;
                                }
                            // Event type 3 records code 119, with 213 for context 2 and 212 for
                            // context 3; any other context logs a warning.
                            case 2:
                                AuditSource auditSource2 = auditEvent.source_;
                                if (auditSource2 == null) {
                                    auditSource2 = AuditSource.DEFAULT_INSTANCE;
                                }
                                int sourceContext2 = AuditSource$Context.forNumber(auditSource2.context_);
                                if (sourceContext2 == 0) {
                                    sourceContext2 = 1;
                                }
                                int action2 = AuditEvent$Action.forNumber(auditEvent.action_);
                                if (action2 == 0) {
                                    action2 = 1;
                                }
                                if (action2 == 1) {
                                    LogUtil.logE("ARIConsentChangeLstnr", "Unspecified action in the ARI logging data item.");
                                    return;
                                }
                                // Shifted like the outer switch: context 2 is case 1 and context 3
                                // is case 2, while context 1 breaks out to the warning below.
                                switch (sourceContext2 - 1) {
                                    case 1:
                                        AuditRecordingController controller2 = (AuditRecordingController) this.auditRecordingController.get();
                                        boolean consentGiven2 = action2 == 2;
                                        if (AuditRecordingController.shouldRecordAuditRecords()) {
                                            controller2.recordAuditRecord(119, AuditRecordingController.createConsentChangeDetails(consentGiven2), 213);
                                            return;
                                        }
                                        return;
                                    case 2:
                                        AuditRecordingController controller3 = (AuditRecordingController) this.auditRecordingController.get();
                                        boolean consentGiven3 = action2 == 2;
                                        if (AuditRecordingController.shouldRecordAuditRecords()) {
                                            controller3.recordAuditRecord(119, AuditRecordingController.createConsentChangeDetails(consentGiven3), 212);
                                            return;
                                        }
                                        return;
                                    default:
                                        break;
                                }
                                LogUtil.logW("ARIConsentChangeLstnr", "Unspecified context in Audit event.");
                                return;
                            // Event type 4 follows the same steps as event type 3 but records code
                            // 118.
                            case 3:
                                AuditSource auditSource3 = auditEvent.source_;
                                if (auditSource3 == null) {
                                    auditSource3 = AuditSource.DEFAULT_INSTANCE;
                                }
                                int sourceContext3 = AuditSource$Context.forNumber(auditSource3.context_);
                                if (sourceContext3 == 0) {
                                    sourceContext3 = 1;
                                }
                                int action3 = AuditEvent$Action.forNumber(auditEvent.action_);
                                if (action3 == 0) {
                                    action3 = 1;
                                }
                                if (action3 == 1) {
                                    LogUtil.logE("ARIConsentChangeLstnr", "Unspecified action in the ARI logging data item.");
                                    return;
                                }
                                switch (sourceContext3 - 1) {
                                    case 1:
                                        AuditRecordingController controller4 = (AuditRecordingController) this.auditRecordingController.get();
                                        boolean consentGiven4 = action3 == 2;
                                        if (AuditRecordingController.shouldRecordAuditRecords()) {
                                            controller4.recordAuditRecord(118, AuditRecordingController.createConsentChangeDetails(consentGiven4), 213);
                                            return;
                                        }
                                        return;
                                    case 2:
                                        AuditRecordingController controller5 = (AuditRecordingController) this.auditRecordingController.get();
                                        boolean consentGiven5 = action3 == 2;
                                        if (AuditRecordingController.shouldRecordAuditRecords()) {
                                            controller5.recordAuditRecord(118, AuditRecordingController.createConsentChangeDetails(consentGiven5), 212);
                                            return;
                                        }
                                        return;
                                    default:
                                        break;
                                }
                                LogUtil.logW("ARIConsentChangeLstnr", "Unspecified context in Audit event.");
                                return;
                            // Covers event type 1, any unlisted number and items whose event
                            // source is not an event type.
                            default:
                                LogUtil.logW("ARIConsentChangeLstnr", "Invalid event type in the ARI logging data item.");
                                return;
                        }
                    }
                } else {
                    // Items outside the common prefix need the local node id first, so
                    // onDataChanged returns before the item is examined and the work continues in
                    // the callback.
                    ListenableFuture localNodeIdFuture = ((LocalNodeIdProvider) this.localNodeIdProvider.get()).localNodeId();
                    // The callback runs on the background executor passed as the second argument
                    // to addListener.
                    localNodeIdFuture.addListener(new AbstractCwFutureListener("ARIConsentChangeLstnr#GetLocalNodeId", localNodeIdFuture) {
                        // Receives the node id as a String and handles only items addressed to
                        // this node; items for other nodes are left in place and not deleted.
                        @Override
                        public final void onSuccess(Object obj) {
                            String nodeId = (String) obj;
                            AuditRecordingConsentChangeListener listener = AuditRecordingConsentChangeListener.this;
                            // Because the path must match exactly or be followed by a slash, an id
                            // that only shares a prefix does not match; for example, node id ab
                            // does not accept an item for abc.
                            String nodePath = ((AutoValue_DataSpec) AuditRecordingApi.DATA_EVENT).path + "/" + nodeId;
                            String itemPath = dataItem.getUri().getPath();
                            // Accepts the item only if its path is this node's path or lies under
                            // it. For example, with node id abc the item for abc passes, and an
                            // item for another id fails.
                            if (itemPath != null && (itemPath.equals(nodePath) || itemPath.startsWith(nodePath + "/"))) {
                                AuditEvent auditEvent = getAuditEventPayloadFromDataItem(dataItem);
                                // Only event type 5 is handled here; any other type, or a parse
                                // failure, leaves the item in place.
                                if (auditEvent != null && auditEvent.eventSourceCase_ == 3
                                        && AuditEvent$EventType.forNumber((Integer) auditEvent.eventSource_) == 5) {
                                    AuditSource auditSource = auditEvent.source_;
                                    if (auditSource == null) {
                                        auditSource = AuditSource.DEFAULT_INSTANCE;
                                    }
                                    int sourceContext = AuditSource$Context.forNumber(auditSource.context_);
                                    if (sourceContext == 0) {
                                        sourceContext = 1;
                                    }
                                    // An empty identifier stops the callback before the delete
                                    // below, so the item stays in the data layer.
                                    String identifier = auditEvent.identifier_;
                                    if (identifier.isEmpty()) {
                                        LogUtil.logE("ARIConsentChangeLstnr", "Unspecified account name in the ARI logging data item.");
                                        return;
                                    }
                                    // Context 2 records the identifier with 213 and context 3 with
                                    // 212; any other context only logs a warning.
                                    switch (sourceContext - 1) {
                                        case 1:
                                            AuditRecordingController controller6 = (AuditRecordingController) listener.auditRecordingController.get();
                                            if (AuditRecordingController.shouldRecordAuditRecords()) {
                                                controller6.recordAuditRecord(identifier, 213);
                                            }
                                            break;
                                        case 2:
                                            AuditRecordingController controller7 = (AuditRecordingController) listener.auditRecordingController.get();
                                            if (AuditRecordingController.shouldRecordAuditRecords()) {
                                                controller7.recordAuditRecord(identifier, 212);
                                            }
                                            break;
                                        default:
                                            LogUtil.logW("ARIConsentChangeLstnr", "Unspecified context in Audit event.");
                                            break;
                                    }
                                    // Runs after every outcome of the switch, including the
                                    // warning and a disabled recording flag, so a handled item is
                                    // deleted from all nodes whether or not a record was written.
                                    try {
                                        ((DataApiWriter) listener.dataApiWriter.get()).deleteDataItems(DataApiWriter$DeleteMatcher.fromAnyNode().withPath(itemPath));
                                    } catch (IOException e) {
                                        // A failed delete is only logged; any record already
                                        // written stays.
                                        LogUtil.logE("ARIConsentChangeLstnr", e, "Unable to delete the data items hosted by companion.");
                                    }
                                }
                            }
                        }

                        @Override
                        public final void onFailure(Throwable th) {
                            // Without a node id the item goes unhandled after this log.
                            LogUtil.logE("ARIConsentChangeLstnr", th, "Error getting local node id. ");
                        }
                    }, ((IExecutors) this.executors.get()).getBackgroundExecutor());
                }
            }
        }
    }

    /**
     * Every dependency except the context arrives as a Lazy, so none is created until
     * onDataChanged first calls get on it.
     */
    public AuditRecordingConsentChangeListener(Lazy auditRecordingController, Context appContext, Lazy localNodeIdProvider, Lazy executors, Lazy dataApiWriter) {
        this.auditRecordingController = auditRecordingController;
        this.appContext = appContext;
        this.localNodeIdProvider = localNodeIdProvider;
        this.executors = executors;
        this.dataApiWriter = dataApiWriter;
    }
}
