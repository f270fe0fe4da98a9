package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientController;

public interface AmbientListener2 extends hps {

  /**
   * Subscribers are kept in a set, so subscribing twice adds one entry.
   */
  void subscribe(AmbientMode$AmbientController ambientController);

  void unsubscribe(AmbientMode$AmbientController ambientController);

}
