/*
 * Builds one of four objects on each create() call, chosen by the kind fixed at construction: a
 * chip list binder, a HomeHelper, a MultiTargetHolder wrapping the loader's delegate, or an
 * AmbientHandler, each drawing its inputs from the shared JoviComponent's providers.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.Objects;

public final class AmbientControllerProvider implements Provider3 {
  private final JoviComponent component;
  private final int kind;
  private final ImageResourceLoader Loader;

  public AmbientControllerProvider(
      JoviComponent component, ImageResourceLoader Loader, int kind) {
    this.component = component;
    this.Loader = Loader;
    this.kind = kind;
  }

  @Override
  public final Object create() {
    switch (kind) {
      case 0:
        return AppModule.provideChipListBinder((Shim) this.component.chipHandlerProvider.create(), this.component.chipListSource(), (SyncManager) this.component.syncManagerProvider.create());
      case 1:
        return new HomeHelper(this.component.activity, (TimeSource) this.component.clockProvider.create());
      case 2:
        {
          Object delegate = Loader.delegate;
          // A null delegate fails here with NullPointerException instead of producing a holder
          // around null.
          Objects.requireNonNull(delegate);
          return new MultiTargetHolder((Provider3) delegate);
        }
      // Any kind other than 0, 1 or 2, negatives included, falls through to building an
      // AmbientHandler.
      default:
        {
          HomeHelper homeHelper = (HomeHelper) this.component.homeHelperProvider.create();
          AmbientState ambientState = this.component.newAmbientState();
          return new AmbientHandler(homeHelper, ambientState);
        }
    }
  }
}
