/*
 * Fixed configuration for binding the complications service: passes three constant strings (client
 * name, a package name and the bind action) to ClientConfiguration and takes no parameters.
 */
package com.google.android.libraries.wear.wcs.client.complications;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

public class ComplicationsClientConfiguration extends ClientConfiguration {

   private static final String COMPLICATIONS_SERVICE_ACTION = "com.google.android.wearable.app.BIND_COMPLICATIONS_SERVICE";
   private static final String SERVICE_NAME = "ComplicationsClient";

   public ComplicationsClientConfiguration() {
      super(SERVICE_NAME, "com.google.android.wearable.app", COMPLICATIONS_SERVICE_ACTION);
   }
}
