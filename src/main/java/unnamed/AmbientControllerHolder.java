package unnamed;

/**
 * The watch face ambient controller's handle (split from MultiTargetHolder, where it was the
 * AmbientController meaning): the constructor stores the controller in a.
 */
public final class AmbientControllerHolder {
  public Object a;

  public AmbientControllerHolder(AmbientController controller) {
    a = controller;
  }

  public AmbientControllerHolder(AmbientController controller, char[] marker) {
    this.a = controller;
  }
}
