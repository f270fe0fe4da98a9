package unnamed;

/**
 * The assistant surface's own bindings inside the assistant component: the component and the
 * activity module it was built for, and the providers of the chip list binder and of the card
 * helper that the surface's card presenters take (a new one on every get).
 */
public final class Registry {
  public final JoviComponent component;
  public final ActivityHolder module;
  public final Provider3 fallbackProvider;
  public final Provider3 auxProvider;

  public Registry(JoviComponent component, ActivityHolder module) {
    this.component = component;
    this.module = module;
    this.fallbackProvider = new SwitchProvider(component, 1, 3);
    this.auxProvider = new SwitchProvider(component, 0, 3);
  }
}
