package unnamed;

import android.content.BroadcastReceiver;

/**
 * getReceiver, isContextRegistered and dumpState throw until a subclass overrides them.
 * getPermission always returns null.
 */
abstract class PowerTrackerBase extends BroadcastReceiver implements ReceiverProvider, StateDumpable
{
    @Override
    public BroadcastReceiver getReceiver() {
        throw null;
    }
    
    @Override
    public final String getPermission() {
        return null;
    }
    
    @Override
    public boolean isContextRegistered() {
        throw null;
    }
    
    @Override
    public void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
        throw null;
    }
}
