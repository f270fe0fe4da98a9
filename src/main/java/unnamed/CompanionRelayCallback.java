package unnamed;

import android.os.IInterface;

/**
 * Binder interface whose single call carries one int.
 */
public interface CompanionRelayCallback
extends IInterface {
    public abstract void onValue(int value);
}
