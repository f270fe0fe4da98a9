package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

public interface AmbientListener2 extends hps {

  /**
   * Subscribers are kept in a set, so subscribing twice adds one entry.
   */
  void subscribe(MultiTargetHolder ambientController);

  void unsubscribe(MultiTargetHolder ambientController);

}
