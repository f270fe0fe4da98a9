/*
 * Builds one audit record on a background thread and sends it to the GMS audit service. The task
 * fills an Event from the event id and the optional consent change, and a UiContext from the UI
 * context id. It asks the controller for an actor entity (role 2) and a target entity (role 3) for
 * the same account, then puts all four into an AuditRecord. The record is serialized into a
 * LogAuditRecordsRequest with component 182 and write mode 2. That request is handed to the
 * controller's GmsAuditClient, whose success and failure listeners are attached to the returned
 * Task.
 */
package com.google.android.clockwork.wcs.audit;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.gms.audit.AuditClient;
import com.google.android.gms.audit.InternalAuditClient;
import com.google.android.gms.audit.LogAuditRecordsRequest;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.internal.api.auditrecording.external.AuditRecord;
import com.google.internal.api.auditrecording.external.AuditRecord$Builder;
import com.google.internal.api.auditrecording.external.Entity$Identifiers;
import com.google.internal.api.auditrecording.external.Event;
import com.google.internal.api.auditrecording.external.Event$Builder;
import com.google.internal.api.auditrecording.external.EventDetails;
import com.google.internal.api.auditrecording.external.EventDetails$Builder;
import com.google.internal.api.auditrecording.external.UiContext;
import com.google.internal.api.auditrecording.external.UiContext$Builder;
import com.google.internal.api.auditrecording.external.WearConsentChange;
import com.google.internal.api.auditrecording.external.WearConsentChange$Builder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Protobuf;

import java.io.IOException;

/**
 * A one-shot background task created by AuditRecordingController.recordAuditRecord; all inputs are
 * fixed at construction.
 */
final class AuditRecordingController$1 extends CwAsyncTask {
    final AuditRecordingController controller;
    final String accountName;
    /**
     * May be null, in which case the event carries no details field.
     */
    final WearConsentChange$Builder consentChangeDetails;
    /**
     * Stored into the event minus one, so the default event id 117 becomes name_ 116.
     */
    final int eventId;
    final int uiContextId;

    @Override
    protected final Object doInBackground(Object[] voidArr) {
        Event$Builder createBuilder = new Event$Builder();
        int i = eventId;
        // Protobuf-lite builders copy their instance before mutating once built, so an
        // already-built message never changes; this check precedes every direct write to an
        // instance.
        if (createBuilder.isBuilt) {
            createBuilder.copyOnWriteInternal();
            createBuilder.isBuilt = false;
        }
        Event event = (Event) createBuilder.instance;
        // The enum field holds the id minus one, as with every id passed in here.
        event.name_ = i - 1;
        // Each bitField0_ bit marks one optional field as present, so it is serialized.
        event.bitField0_ |= 1;
        if (consentChangeDetails != null) {
            EventDetails$Builder createBuilder2 = new EventDetails$Builder();
            WearConsentChange$Builder builder = consentChangeDetails;
            if (createBuilder2.isBuilt) {
                createBuilder2.copyOnWriteInternal();
                createBuilder2.isBuilt = false;
            }
            EventDetails eventDetails = (EventDetails) createBuilder2.instance;
            // Builds the caller's builder here, on the background thread; getClass() throws
            // NullPointerException if build returned null.
            WearConsentChange build = (WearConsentChange) builder.build();
            build.getClass();
            eventDetails.wearConsentChange_ = build;
            // Marks wearConsentChange as present in the second presence word of EventDetails.
            eventDetails.bitField1_ |= 67108864;
            if (createBuilder.isBuilt) {
                createBuilder.copyOnWriteInternal();
                createBuilder.isBuilt = false;
            }
            Event event2 = (Event) createBuilder.instance;
            EventDetails build2 = (EventDetails) createBuilder2.build();
            build2.getClass();
            event2.eventDetails_ = build2;
            event2.bitField0_ |= 2;
        }
        UiContext$Builder createBuilder3 = new UiContext$Builder();
        int i2 = uiContextId;
        if (createBuilder3.isBuilt) {
            createBuilder3.copyOnWriteInternal();
            createBuilder3.isBuilt = false;
        }
        UiContext uiContext = (UiContext) createBuilder3.instance;
        // With uiContextId 5 the stored contextId_ is 4.
        uiContext.contextId_ = i2 - 1;
        uiContext.bitField0_ |= 1;
        AuditRecord$Builder createBuilder4 = new AuditRecord$Builder();
        // createEntity may do a blocking GAIA ID lookup and refuses to run on the main thread,
        // which is one reason this work sits in doInBackground.
        Entity$Identifiers entity$Identifiers = controller.createEntity(2, accountName).identifiers_;
        // Falls back to the empty identifiers message so the field is never set to null.
        if (entity$Identifiers == null) {
            entity$Identifiers = Entity$Identifiers.DEFAULT_INSTANCE;
        }
        if (createBuilder4.isBuilt) {
            createBuilder4.copyOnWriteInternal();
            createBuilder4.isBuilt = false;
        }
        AuditRecord auditRecord = (AuditRecord) createBuilder4.instance;
        entity$Identifiers.getClass();
        auditRecord.actorIdentifiers_ = entity$Identifiers;
        auditRecord.bitField0_ |= 1;
        // Same account as the actor; if the first lookup succeeded, this one is served from the
        // GaiaIdProvider cache.
        Entity$Identifiers entity$Identifiers2 = controller.createEntity(3, accountName).identifiers_;
        if (entity$Identifiers2 == null) {
            entity$Identifiers2 = Entity$Identifiers.DEFAULT_INSTANCE;
        }
        if (createBuilder4.isBuilt) {
            createBuilder4.copyOnWriteInternal();
            createBuilder4.isBuilt = false;
        }
        AuditRecord auditRecord2 = (AuditRecord) createBuilder4.instance;
        entity$Identifiers2.getClass();
        auditRecord2.targetIdentifiers_ = entity$Identifiers2;
        auditRecord2.bitField0_ |= 2;
        Event build3 = (Event) createBuilder.build();
        build3.getClass();
        auditRecord2.event_ = build3;
        auditRecord2.bitField0_ |= 4;
        if (createBuilder4.isBuilt) {
            createBuilder4.copyOnWriteInternal();
            createBuilder4.isBuilt = false;
        }
        AuditRecord auditRecord3 = (AuditRecord) createBuilder4.instance;
        UiContext build4 = (UiContext) createBuilder3.build();
        build4.getClass();
        auditRecord3.uiContext_ = build4;
        auditRecord3.bitField0_ |= 8;
        AuditRecord build5 = (AuditRecord) createBuilder4.build();
        GmsAuditClient gmsAuditClient = controller.gmsAuditClient;
        LogAuditRecordsRequest.Builder builder2 = new LogAuditRecordsRequest.Builder();
        builder2.componentId = 182;
        builder2.writeMode = 2;
        byte[] byteArray;
        // Serialize the record into a buffer of exactly its serialized size.
        try {
            // -1 means the size has not been computed yet; the computed size is cached on the
            // message for later calls.
            int serializedSize = build5.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(build5).getSerializedSize(build5);
                build5.memoizedSerializedSize = serializedSize;
            }
            byteArray = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(byteArray);
            Protobuf.INSTANCE.schemaFor(build5)
                    .writeTo(build5, CodedOutputStreamWriter.forCodedOutput(stream));
            // Throws if the serialized bytes did not fill the buffer exactly, catching a
            // size/write mismatch.
            stream.checkNoSpaceLeft();
        } catch (IOException e) {
            String name = build5.getClass().getName();
            throw new RuntimeException("Serializing " + name
                    + " to a byte array threw an IOException (should never happen).", e);
        }
        builder2.auditRecords.add(byteArray);
        int i3 = builder2.writeMode;
        // Only modes 1 and 2 are accepted; since mode 2 is set above, this branch is taken and the
        // exception after it is not reached.
        if (i3 == 1 || i3 == 2) {
            // Cannot be empty here because one record was just added.
            if (builder2.auditRecords.isEmpty()) {
                throw new IllegalStateException("Must specify at least one audit record.");
            }
            int componentId = builder2.componentId;
            if (componentId == 0) {
                throw new IllegalStateException("Invalid componentId.");
            }
            int i4 = builder2.writeMode;
            // Copies the list into the array form the request constructor takes.
            byte[][] records = (byte[][]) builder2.auditRecords.toArray(new byte[0][]);
            LogAuditRecordsRequest logAuditRecordsRequest = new LogAuditRecordsRequest(i4, componentId, null, records, null, null);
            ((DefaultWcsLogger) gmsAuditClient.wcsLogger.get()).incrementCounter(WcsCounter.WCS_ARI_REQUEST);
            AuditClient auditClient = gmsAuditClient.auditClient;
            TaskApiCall.Builder builder3 = TaskApiCall.builder();
            builder3.methodKey = 6901;
            builder3.execute = InternalAuditClient.logAuditRecordsCall(logAuditRecordsRequest);
            // doWrite returns at once; the outcome arrives later through the listeners below.
            Task doWrite = ((GoogleApi) auditClient).doWrite(builder3.build());
            doWrite.addOnSuccessListener(new GmsAuditClient$$ExternalSyntheticLambda1(gmsAuditClient));
            // The failure listener is given the built record along with the client.
            doWrite.addOnFailureListener(new GmsAuditClient$$ExternalSyntheticLambda0(gmsAuditClient, build5));
            // The task produces no result.
            return null;
        }
        throw new IllegalStateException("Invalid WriteMode.");
    }

    /**
     * Argument order differs from field order: event id, consent details, UI context id, then
     * account name.
     */
    public AuditRecordingController$1(AuditRecordingController auditRecordingController, int i, WearConsentChange$Builder builder, int i2, String str) {
        // The name given to the task's background execution.
        super("AuditRecordingCtrlr");
        this.controller = auditRecordingController;
        this.eventId = i;
        this.consentChangeDetails = builder;
        this.uiContextId = i2;
        this.accountName = str;
    }
}
