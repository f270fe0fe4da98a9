/*
 * Writes the chosen lock screen type to the watch-specific lock status setting once a future
 * yields the local node id. The constructor takes the lock type and a WearableHelper whose
 * secondary field supplies the SettingManager. onSuccess maps the type, builds a
 * LockConfigurationState and passes it to SettingManager.set with that node id. A lock type of 4
 * writes nothing, and a failed future only logs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.GeneratedMessageLite;

import com.google.android.clockwork.api.common.settings.LockStatusApi;
import com.google.android.libraries.wear.protogen.SettingSpec;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.android.libraries.wear.protogen.manager.SettingManager;

import java.util.concurrent.Future;

public final class LockScreenStateWriter extends NamedFutureCallback {
    final WearableHelper dataMapHolder;
    final int lockType;

    @Override
    public final void onSuccess(Object result) {
        String watchNodeId = (String) result;
        WearableHelper dataMapHolder2 = this.dataMapHolder;
        int i = this.lockType;
        // Starts at 4, which case 3 keeps; the switch replaces it for every other type.
        int lockScreenTypeFromTag = 4;
        if (i == 4) {
            LogUtil.debug("LockScreenStateWriter", "No change in lock type, setup cancelled by the user.");
            return;
        }
        Object provider2 = dataMapHolder2.secondary;
        SettingManager settingManager = (SettingManager) ((Provider2) provider2).get();
        SettingSpec settingSpec = LockStatusApi.SETTING_LOCK_STATUS;
        LockConfigurationState defaultInstance = LockConfigurationState.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder builder = new LockConfigurationStateBuilder();
        // Trace: lockType 1 gives 2 and errorCode 1, 2 gives 3 and errorCode 2, 3 keeps 4 and
        // errorCode 3, and any other value, such as 0, gives 1 and errorCode 0.
        switch (i) {
            case 1:
                lockScreenTypeFromTag = 2;
                break;
            case 2:
                lockScreenTypeFromTag = 3;
                break;
            case 3:
                break;
            default:
                lockScreenTypeFromTag = 1;
                break;
        }
        // In protobuf-lite this bit marks the instance as mutable. When it is clear, copyOnWrite
        // swaps in a mutable copy so the direct field writes below don't alter an immutable
        // message.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        LockConfigurationState lockConfigurationState = (LockConfigurationState) builder.instance;
        lockConfigurationState.errorCode = lockScreenTypeFromTag - 1;
        // Bit 0 of status is set together with errorCode; generated lite messages use such bits to
        // record that a field was set.
        lockConfigurationState.status |= 1;
        LockConfigurationState lockConfigurationState2 = (LockConfigurationState) builder.build();
        // Each check throws NullPointerException naming the argument, so a null node id fails here
        // before SettingManager.set is reached.
        Intrinsics.checkNotNull(settingSpec, "setting");
        Intrinsics.checkNotNull(watchNodeId, "watchNodeId");
        String path = settingSpec.getPath();
        settingManager.set((WatchSpecificSetting) settingSpec, watchNodeId, lockConfigurationState2);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.error("LockScreenStateWriter", "Error getting local node id. ".concat(String.valueOf(th.getMessage())));
    }

    public LockScreenStateWriter(WearableHelper wearableHelper, Future future, int i) {
        super("LockScreenStateWriter#getLocalNodeId", future);
        this.dataMapHolder = wearableHelper;
        this.lockType = i;
    }
}
