/*
 * Tile renderer configuration that adds a fixed flag provider and an optional sensor gateway
 * factory to the base context and executors.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesExecutors;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGatewayFactory;

import java.util.Optional;

public final class ProtoTilesEnvironment extends ManagerConfig {
   final Optional sensorGatewayFactory;
   final ProtoTilesFlagProvider flagProvider;

   @Override
   public final ProtoTilesFlagProvider getFlagProvider() {
      return this.flagProvider;
   }

   @Override
   public final ProtoTilesSensorGatewayFactory getSensorGatewayFactory() {
      // An empty Optional is reported as null, so callers must handle a missing sensor gateway
      // factory.
      return (ProtoTilesSensorGatewayFactory)this.sensorGatewayFactory.orElse((Object)null);
   }

   public ProtoTilesEnvironment(Context context, ProtoTilesExecutors config, Optional sensorGatewayFactory, ProtoTilesFlagProvider flagProvider) {
      super(context, config);
      this.sensorGatewayFactory = sensorGatewayFactory;
      this.flagProvider = flagProvider;
   }
}
