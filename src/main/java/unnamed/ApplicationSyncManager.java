/*
 * Forwards each SyncManager operation to the process-wide SyncManager.INSTANCE. getDelegate looks
 * that instance up again on every call, so the target is whichever instance is set at call time.
 * The object itself keeps only an application context, because getInstance requires a non-null
 * context.
 */
package unnamed;

import android.content.Context;

public final class ApplicationSyncManager extends SyncManager {
    private final Context appContext;

    public ApplicationSyncManager(Context context) {
        // Keeping the application context means the component passed in is not retained by this
        // object.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final TimerStopper createTimer(WearTimer wearTimer) {
        throw null;
    }

    @Override
    public final void flush() {
        getDelegate().flush();
    }

    @Override
    public final void register(DiagnosticEvent diagnosticEvent) {
        getDelegate().register(diagnosticEvent);
    }

    @Override
    public final void removeEntry(CwSettingsBuilder componentListBuilder) {
        getDelegate().removeEntry(componentListBuilder);
    }

    @Override
    public final void sendEvent(CwSettingsBuilder componentListBuilder, int eventType) {
        getDelegate().sendEvent(componentListBuilder, eventType);
    }

    @Override
    public final void unregister(ConsentTarget target) {
        getDelegate().unregister(target);
    }

    @Override
    public final void updateEntry(ConsentTarget target, Envelope4 envelope) {
        getDelegate().updateEntry(target, envelope);
    }

    @Override
    public final boolean isActive() {
        return getDelegate().isActive();
    }

    @Override
    public final void dispatchEvent(ConsentTargetHandle handle, int eventType) {
        getDelegate().dispatchEvent(handle, eventType);
    }

    @Override
    public final void dispatchEventWithData(ConsentTargetHandle handle, int eventType, Envelope4 data) {
        getDelegate().dispatchEventWithData(handle, eventType, data);
    }

    /**
     * The delegate is not cached, so a call made before INSTANCE is set fails in getInstance's
     * checkNotNull with a NullPointerException.
     */
    public final SyncManager getDelegate() {
        return SyncManager.getInstance(this.appContext);
    }
}
