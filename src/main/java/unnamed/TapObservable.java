/*
 * Relays tap results to java.util.Observable observers; setChanged must come first, since
 * notifyObservers does nothing unless the changed flag is set.
 */
package unnamed;

import java.util.Observable;

public final class TapObservable extends Observable
{
    public static final SingletonProvider LOG = new SingletonProvider(ComponentFactory3.TAP_OBSERVABLE_FACTORY, "TapObservable");
    public TapObservable() { }

    public final void notifyTapResult(ResultCode resultCode)
    {
        setChanged();
        notifyObservers(resultCode);
    }
}
