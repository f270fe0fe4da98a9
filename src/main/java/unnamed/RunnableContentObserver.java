/*
 * Content observer that ignores the selfChange flag and hands its fixed Runnable to the Shim's
 * post on every change. With a null Handler, onChange is called on the thread delivering the
 * notification.
 */
package unnamed;

import android.database.ContentObserver;

final class RunnableContentObserver extends ContentObserver
{
    final Shim handler;
    final Runnable callback;
    
    @Override
    public final void onChange(final boolean b) {
        this.handler.post(this.callback);
    }
    
    public RunnableContentObserver(final Shim handler, final Runnable callback) {
        super(null);
        this.handler = handler;
        this.callback = callback;
    }
}
