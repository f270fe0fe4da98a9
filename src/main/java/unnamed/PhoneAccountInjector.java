/*
 * Generated-component contract that sets the injected fields of a PhoneAccountStateReceiver.
 */
package unnamed;

import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver;

public interface PhoneAccountInjector {
    void injectReceiver(PhoneAccountStateReceiver instance);
}
