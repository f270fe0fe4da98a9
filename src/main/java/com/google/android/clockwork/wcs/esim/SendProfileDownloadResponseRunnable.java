/*
 * Delivers a profile download response to a companion node and completes the manager's pending
 * download task with the same response. run() serializes the protobuf and sends the bytes on the
 * profile download response RPC path. Then, holding the manager's lock, it serializes again and
 * sets those bytes as the task result. A failed or skipped send does not stop the task from being
 * completed.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.android.clockwork.api.common.esim.EsimApi;
import com.google.android.clockwork.api.common.esim.ProfileDownloadResponse;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class SendProfileDownloadResponseRunnable implements Runnable {

    private final EsimManager manager;
    private final ProfileDownloadResponse response;
    private final String nodeId;

    public SendProfileDownloadResponseRunnable(EsimManager manager, ProfileDownloadResponse response,
            String nodeId) {
        this.manager = manager;
        this.response = response;
        this.nodeId = nodeId;
    }

    @Override
    public final void run() {
        EsimManager manager = this.manager;
        GeneratedMessageLite response = this.response;
        String nodeId = this.nodeId;
        String path = ((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_DOWNLOAD_RESPONSE).path;
        byte[] bytesResponse;
        try {
            // Serialize the response, caching its size on the message.
            int serializedSize = response.memoizedSerializedSize;
            // A memoized size of -1 means the size has not been computed yet. Once computed, the
            // size is stored on the message so later serializations skip that work.
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(response).getSerializedSize(response);
                response.memoizedSerializedSize = serializedSize;
            }
            bytesResponse = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(bytesResponse);
            Protobuf.INSTANCE.schemaFor(response)
                    .writeTo(response, CodedOutputStreamWriter.forCodedOutput(stream));
            // This throws unless the writer filled the array exactly to the computed size.
            stream.checkNoSpaceLeft();
        } catch (IOException e) {
            String name = response.getClass().getName();
            throw new RuntimeException("Serializing " + name
                    + " to a byte array threw an IOException (should never happen).", e);
        }
        try {
            // With no node id the code only logs an error, yet it still goes on to complete the
            // task below.
            if (nodeId == null) {
                LogUtil.logE("EsimManager", "nodeId is null");
            } else {
                manager.messageApiSender.sendMessage(nodeId, path, bytesResponse);
            }
        } catch (IOException e) {
            String valueOf = String.valueOf(path);
            LogUtil.logE("EsimManager", valueOf.length() != 0
                    ? "failed to send message for ".concat(valueOf)
                    : new String("failed to send message for "));
        }
        // Reading the task field and setting its result both happen under the manager's monitor,
        // so they cannot interleave with other code that synchronizes on the same manager.
        synchronized (manager) {
            TaskCompletionSource profileDownloadOperationTask = manager.profileDownloadOperationTask;
            byte[] taskResult;
            try {
                int serializedSize = response.memoizedSerializedSize;
                if (serializedSize == -1) {
                    serializedSize = Protobuf.INSTANCE.schemaFor(response).getSerializedSize(response);
                    response.memoizedSerializedSize = serializedSize;
                }
                // A second, separate array is serialized for the task, so the result does not
                // share the buffer given to the sender. The size memoized above is reused here.
                taskResult = new byte[serializedSize];
                CodedOutputStream stream = CodedOutputStream.newInstance(taskResult);
                Protobuf.INSTANCE.schemaFor(response)
                        .writeTo(response, CodedOutputStreamWriter.forCodedOutput(stream));
                stream.checkNoSpaceLeft();
            } catch (IOException e) {
                String name = response.getClass().getName();
                throw new RuntimeException("Serializing " + name
                        + " to a byte array threw an IOException (should never happen).", e);
            }
            EsimManager.setResultForTask(profileDownloadOperationTask, taskResult);
        }
    }
}
