/*
 * Contract for a capability-change listener that MultiTargetHolder handles can subscribe to and
 * leave.
 */
package unnamed;

import com.google.android.gms.wearable.CapabilityClient;

import androidx.wear.ambient.MultiTargetHolder;

public interface AmbientListener2 extends CapabilityClient.OnCapabilityChangedListener {

  void subscribe(MultiTargetHolder ambientController);

  void unsubscribe(MultiTargetHolder ambientController);

}
