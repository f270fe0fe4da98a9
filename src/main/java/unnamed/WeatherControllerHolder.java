package unnamed;

/**
 * Holds the weather screen's controller for the activity's intent and permission callbacks (split
 * from the MultiTargetHolder hub, whose WeatherAcController constructor only the weather activity
 * used).
 */
public final class WeatherControllerHolder {
  public Object a;

  public WeatherControllerHolder(WeatherAcController controller) {
    a = controller;
  }
}
