/*
 * Runnable that publishes one auto-launch-media-controls value to the wearable data layer. It
 * builds a protobuf payload holding the captured flag and serializes it into an exactly sized byte
 * array. It then hands the bytes to the writer's DataApiWriter at the path of the media-controls
 * DataSpec, for the local node. Both AutoLaunchMediaControlsDataItemWriter.setAutoLaunch and the
 * setting listener build it and queue it on the writer's background executor.
 */
package com.google.android.clockwork.home.settings;

import com.google.android.clockwork.api.common.mediacontrols.AutoLaunchMediaControlsSettingPayload;
import com.google.android.clockwork.api.common.mediacontrols.AutoLaunchMediaControlsSettingPayload$Builder;
import com.google.android.clockwork.api.common.mediacontrols.MediaControlsApi;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final /* synthetic */ class AutoLaunchMediaControlsDataItemWriter$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ AutoLaunchMediaControlsDataItemWriter writer;
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ AutoLaunchMediaControlsDataItemWriter$$ExternalSyntheticLambda0(AutoLaunchMediaControlsDataItemWriter autoLaunchMediaControlsDataItemWriter, boolean enabled) {
        this.writer = autoLaunchMediaControlsDataItemWriter;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        AutoLaunchMediaControlsDataItemWriter autoLaunchMediaControlsDataItemWriter = this.writer;
        boolean enabled = this.enabled;
        // The DataItem path comes from the media-controls DataSpec, read through its AutoValue
        // implementation.
        String str = ((AutoValue_DataSpec) MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS).path;
        GeneratedMessageLite.Builder builder = new AutoLaunchMediaControlsSettingPayload$Builder();
        // A freshly created builder is normally not yet built. If it were, copyOnWriteInternal
        // gives it a private copy of the message, so the field writes below cannot alter an
        // instance that has already been built.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        AutoLaunchMediaControlsSettingPayload instance = (AutoLaunchMediaControlsSettingPayload) builder.instance;
        // Marks the field as present in bit 0 of bitField0_ and then stores the value, the same
        // pair of writes a generated setter makes.
        instance.bitField0_ |= 1;
        instance.autoLaunchMediaControls_ = enabled;
        AutoLaunchMediaControlsSettingPayload autoLaunchMediaControlsSettingPayload = (AutoLaunchMediaControlsSettingPayload) builder.build();
        LogUtil.logD("MediaCtrlsSettingWriter", "Updating DataItem at path: %s with value: %b", str, Boolean.valueOf(enabled));
        DataApiWriter dataApiWriter = autoLaunchMediaControlsDataItemWriter.dataApiWriter;
        byte[] bytes;
        try {
            // Serialize the payload into an exactly sized byte array.
            int serializedSize = autoLaunchMediaControlsSettingPayload.memoizedSerializedSize;
            // A cached size of -1 means the size has not been computed yet. The schema computes it
            // once and stores it on the message, so later serializations of the same payload reuse
            // it.
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(autoLaunchMediaControlsSettingPayload).getSerializedSize(autoLaunchMediaControlsSettingPayload);
                autoLaunchMediaControlsSettingPayload.memoizedSerializedSize = serializedSize;
            }
            bytes = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(autoLaunchMediaControlsSettingPayload)
                    .writeTo(autoLaunchMediaControlsSettingPayload, CodedOutputStreamWriter.forCodedOutput(stream));
            // Throws if the schema wrote fewer bytes than the computed size, so a size mismatch
            // surfaces here instead of sending trailing zero bytes.
            stream.checkNoSpaceLeft();
        } catch (IOException e) {
            String name = autoLaunchMediaControlsSettingPayload.getClass().getName();
            throw new RuntimeException("Serializing " + name + " to a byte array threw an IOException (should never happen).", e);
        }
        // The put is asynchronous and carries no assets. This runnable neither waits for nor
        // inspects the result.
        dataApiWriter.putDataItemForLocalNodeAsync(str, bytes, DataApiWriter.NO_ASSETS);
    }
}
