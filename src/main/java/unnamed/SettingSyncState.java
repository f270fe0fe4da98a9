/*
 * Holds the sync state of one setting: its spec and key, the collaborators it needs, and a
 * coroutine scope. It also holds the lastUpdateTime and currentValue that its DataEventListener
 * compares against and updates on each accepted event.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.SettingSpec;
import kotlin.jvm.internal.Intrinsics;

public final class SettingSyncState
{
    public MultimapWrapper encoder;
    public SettingSpec settingSpec;
    public String settingKey;
    public LocalNodeIdProvider2 localNodeIdProvider;
    public LiveListenerRegistrar registerableDataClient;
    public ljg scope;
    public final DataEventListener listener;
    /**
     * Timestamp of the last applied event. Only an event with a larger timestamp is applied.
     */
    public long lastUpdateTime;
    public Object currentValue;

    public SettingSyncState(final SettingSpec settingSpec, final String settingKey, final LocalNodeIdProvider2 localNodeIdProvider, final LiveListenerRegistrar registerableDataClient, final long lastUpdateTime, final Object currentValue, final MultimapWrapper encoder, final MultimapWrapper multimapWrapper) {
        super();
        Intrinsics.checkNotNullParameter(settingSpec, "settingSpec");
        Intrinsics.checkNotNullParameter(localNodeIdProvider, "localNodeIdProvider");
        Intrinsics.checkNotNullParameter(registerableDataClient, "registerableDataClient");
        this.listener = new DataEventListener(this);
        this.settingSpec = settingSpec;
        this.settingKey = settingKey;
        this.localNodeIdProvider = localNodeIdProvider;
        this.registerableDataClient = registerableDataClient;
        this.lastUpdateTime = lastUpdateTime;
        this.currentValue = currentValue;
        this.encoder = encoder;
        // multimapWrapper is not null-checked like the other arguments, so a null one fails here
        // with NullPointerException.
        this.scope = lgt.f((leu) multimapWrapper.delegate);
    }

    /**
     * Leaves every field except listener at its default. lastUpdateTime is 0, so the first event
     * with a positive timestamp is applied, and settingSpec and scope are null.
     */
    public SettingSyncState() {
        super();
        this.listener = new DataEventListener(this);
    }

}
