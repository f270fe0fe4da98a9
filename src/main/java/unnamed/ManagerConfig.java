/*
 * Holds the context and executors a tile manager needs, and returns null for the flag provider,
 * sensor gateway factory, theme resolver and vendor extension factory. The context field is public
 * because ProxyTilesManager casts its config to this class and reads that context to check the
 * renderer package and load its code.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesExecutors;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager.ProtoTilesManagerConfig;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGatewayFactory;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesThemeResolver;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory;

/** Implementation of {@link ProtoTilesManagerConfig}. */
public class ManagerConfig implements ProtoTilesManagerConfig {

  public final Context context;
  private final ProtoTilesExecutors executors;

  public ManagerConfig(Context context, ProtoTilesExecutors executors) {
    this.context = context;
    this.executors = executors;
  }

  @Override
  public final ProtoTilesExecutors getExecutors() {
    return executors;
  }

  /**
   * Not final, so a subclass can supply flags; here no provider is given.
   */
  @Override
  public ProtoTilesFlagProvider getFlagProvider() {
    return null;
  }

  /**
   * Not final either; null here means no sensor gateway factory is offered.
   */
  @Override
  public ProtoTilesSensorGatewayFactory getSensorGatewayFactory() {
    return null;
  }

  @Override
  public final ProtoTilesThemeResolver getThemeResolver() {
    return null;
  }

  @Override
  public final Context getUiContext() {
    return context;
  }

  @Override
  public final ProtoTilesVendorExtensionFactory getVendorExtensionFactory() {
    return null;
  }
}
