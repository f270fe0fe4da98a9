/*
 * Packages one deferred step as a Runnable. A constructor stores a target object, a boolean and a
 * kind, and run() casts the target back to the type that kind expects and acts on it. Kind 0
 * broadcasts a factory-reset request. Kind 2 publishes the dynamic ringer status as a Wearable
 * data item. Kind 3 serializes an AutoLaunchMediaControls message and writes it through the
 * writer's DataItemWriter, kind 4 writes that setting only when no local item with assets already
 * exists, and kind 5 hides an animated view. FactoryResetHelper builds a kind 0 instance and posts
 * it to a Handler, so the work runs later on that thread.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

import com.google.android.clockwork.api.common.mediacontrols.MediaControlsApi;
import com.google.protobuf.Protobuf;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.CodedOutputStream;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.util.regex.Pattern;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;

/**
 * A deferred action chosen by kind, with flag as its single boolean argument. Kinds 0 and 2 to 5
 * have their own branches (kinds 1, 6, 7 and the default branch, which nothing constructs, are in
 * DeferredActionOrphans); any other value does nothing.
 */
public final class DeferredAction implements Runnable
{
    /**
     * Must agree with the constructor used, because each branch casts target to one type (0 to
     * Context, 2 to DynamicRingerModule, 3 and 4 to MediaControlsSettingWriter, 5 to
     * AnimatedVectorDrawableHost); a mismatch throws ClassCastException inside run().
     */
    private final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: whether to also wipe eSIMs for 0, the stored "disabled" value
     * for 2, the enabled value for 3 and 4, and whether to stop the drawable first for 5.
     */
    public final boolean flag;

    public DeferredAction(MediaControlsSettingWriter writer, boolean flag, int kind)
    {
        this.kind = kind;
        this.target = writer;
        this.flag = flag;
    }

    public DeferredAction(AnimatedVectorDrawableHost animDrawable, boolean flag, int kind)
    {
        this.kind = kind;
        this.target = animDrawable;
        this.flag = flag;
    }

    public DeferredAction(DynamicRingerModule dynamicRingerModule, boolean z, int kind)
    {
        this.kind = kind;
        this.target = dynamicRingerModule;
        this.flag = z;
    }

    /**
     * Takes the boolean before the Context, unlike the other overloads; FactoryResetHelper uses it
     * with kind 0.
     */
    public DeferredAction(boolean z, Context context, int kind)
    {
        this.kind = kind;
        this.flag = z;
        this.target = context;
    }

    @Override
    public final void run()
    {
        boolean includeEsim;
        switch (kind) {
            case 0:
                Context context;
                Intent intent;

                includeEsim = this.flag;
                context = (Context)this.target;
                // The intent is addressed to the "android" package and always requests that
                // external storage be wiped.
                intent = new Intent("android.intent.action.FACTORY_RESET").setPackage("android").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.intent.extra.WIPE_EXTERNAL_STORAGE", true);
                // The eSIM-wipe extra is added only when flag is true; with false the broadcast
                // carries only the storage-wipe extra.
                if (includeEsim) {
                    intent.putExtra("com.android.internal.intent.extra.WIPE_ESIMS", true);
                }
                context.sendBroadcast(intent);
                return;

            case 2:
                DynamicRingerModule key;
                WearableHelper dynamicRingerStatus;

                key = (DynamicRingerModule) this.target;
                includeEsim = this.flag;
                dynamicRingerStatus = WearableHelper.create("/dynamic_ringer/status");
                // flag is stored under "disabled", so true reports the ringer as disabled.
                dynamicRingerStatus.setUrgent();
                ((DataMap) dynamicRingerStatus.primary).putBoolean("disabled", includeEsim);
                // The put is asynchronous; WearableHost attaches DYNAMIC_RINGER_RESULT to the
                // returned PendingResult, and run() returns without waiting.
                PendingResult futures = Wearable.DataApi.putDataItem(key.client, dynamicRingerStatus.asPutDataRequest());
                DataItemResultHandler dynamicRingerResult = DataItemResultHandler.DYNAMIC_RINGER_RESULT;
                Pattern pattern = CloudSyncModule.PATTERN;
                WearableHost.setCallback(futures, dynamicRingerResult);
                return;

            case 3:
                MediaControlsSettingWriter configuration;
                boolean enable;
                GeneratedMessageLite message;
                GeneratedMessageLite.Builder builder;
                AutoLaunchMediaControls parsed;
                String path;
                DataItemWriter writer;

                configuration = (MediaControlsSettingWriter) this.target;
                enable = this.flag;
                path = MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS.getPath();
                parsed = AutoLaunchMediaControls.DEFAULT_INSTANCE;
                builder = new AutoLaunchMediaControlsBuilder();
                // When the high bit of the instance's memoizedSerializedSize is clear, the builder
                // copies its instance before mutation, so the writes below go to that copy rather
                // than to a shared instance.
                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWriteInternal();
                }
                parsed = (AutoLaunchMediaControls) builder.instance;
                // Bit 0 of count is set along with enabled, whatever the value of enable.
                parsed.count |= 1;
                parsed.enabled = enable;
                parsed = (AutoLaunchMediaControls) builder.build();
                message = parsed;
                LogUtil.debugLoggableFormat("MediaCtrlsSettingWriter", "Updating DataItem at path: %s with value: %b", path, enable);
                writer = (DataItemWriter) configuration.writer;
                byte[] bytes;
                try {
                    // The size comes from memoizedSerializedSize. If the high bit is set, the size
                    // is computed every time and not stored. If the low 31 bits are all ones
                    // (0x7fffffff), the size is computed and then cached while the high bit is
                    // kept. Otherwise the low 31 bits are the cached size, e.g. 0x00000002 gives
                    // 2.
                    int capacity = message.memoizedSerializedSize;
                    int serializedSize;
                    if ((capacity & 0x80000000) != 0) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (serializedSize < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                        }
                    } else if ((capacity & 0x7fffffff) == 0x7fffffff) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (serializedSize < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                        }
                        message.memoizedSerializedSize = serializedSize | message.memoizedSerializedSize & 0x80000000;
                    } else {
                        serializedSize = capacity & 0x7fffffff;
                    }
                    // The array is sized exactly, and checkNoSpaceLeft throws if writeTo left any
                    // of it unfilled, so a wrong size cannot produce a short item.
                    bytes = new byte[serializedSize];
                    CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
                    output.checkNoSpaceLeft();
                } catch (IOException e) {
                    // An IOException from writing into the byte array is rethrown unchecked, with
                    // a message built by TimerEvent.
                    throw new RuntimeException(TimerEvent.byteArrayIoError(message), e);
                }
                // The write is handed off asynchronously; run() does not wait for it to finish.
                writer.putDataItemAsync(path, bytes, DataItemWriter.EMPTY_ASSETS);
                return;

            case 4:
                MediaControlsSettingWriter configuration2;
                boolean enable2;
                String path2;

                configuration2 = (MediaControlsSettingWriter) this.target;
                enable2 = this.flag;

                // The existing item is read from the "local" node. A non-empty asset list counts
                // as an existing value and skips the write. An IOException from the read is
                // swallowed and falls through to setEnabled, as if no item existed.
                try {
                    DataItemReader reader = (DataItemReader) configuration2.reader;
                    path2 = MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS.getPath();
                    if (!reader.getDataItem("local", path2).fetchAssetList().isEmpty()) {
                        LogUtil.debugLoggable("MediaCtrlsSettingWriter", "AutoLaunchMediaControls setting DataItem already exists, skipping.");
                        return;
                    }
                } catch (IOException e2) {
                }
                // fall through to write
                configuration2.setEnabled(enable2);
                return;

            case 5:
                AnimatedVectorDrawableHost host;

                host = (AnimatedVectorDrawableHost) this.target;
                // The drawable is stopped only when flag is true; the view is set to GONE in
                // either case, so it also gives up its layout space.
                if (this.flag) {
                    host.drawable.stop();
                }
                host.view.setVisibility(View.GONE);
                return;

        }
    }
}
