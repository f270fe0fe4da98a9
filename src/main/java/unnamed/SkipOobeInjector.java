/*
 * Component contract that receives a SkipOobeReceiver for field injection.
 */
package unnamed;

import com.google.android.clockwork.home.module.oobe.SkipOobeReceiver;

public interface SkipOobeInjector {
   void injectSkipOobeReceiver(SkipOobeReceiver skipOobeReceiver);
}
