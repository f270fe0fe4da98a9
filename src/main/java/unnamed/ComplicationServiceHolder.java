package unnamed;

/**
 * A complication service as its binder callback's context (split from MultiTargetHolder, whose
 * ComplicationService constructor it was).
 */
public final class ComplicationServiceHolder {
  public final Object a;

  public ComplicationServiceHolder(ComplicationService service) {
    a = service;
  }
}
