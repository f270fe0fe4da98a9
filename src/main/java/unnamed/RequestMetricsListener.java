/*
 * Turns AppIconListener callbacks into metric events, logging one event per call chosen by kind.
 * As HttpGetClient.fetch calls them, onFailure fires before connecting and logs the request,
 * onSuccess marks a non-200 reply, and onFinish marks a 200 reply. onCancel follows any reply, and
 * onStart fires when an I/O error escapes.
 */
package unnamed;

public final class RequestMetricsListener implements AppIconListener {
   private final TileWrapper metrics;
   /** 0 for metadata requests, any other value for bitmap requests. */
   private final int kind;

   @Override
   public final void onStart() {
      switch(kind) {
         case 0:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_NO_NETWORK);
            break;
         default:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_NO_NETWORK);
            break;
      }
   }

   @Override
   public final void onFinish() {
      switch(kind) {
         case 0:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_OK);
            break;
         default:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_OK);
            break;
      }
   }

   @Override
   public final void onFailure() {
      switch(kind) {
         case 0:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST);
            break;
         default:
            // The bitmap request event comes from IconEvent; every other event here comes from
            // WearHomeIosAppIconEvent.
            metrics.addItem(IconEvent.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST);
            break;
      }
   }

   @Override
   public final void onCancel() {
      switch(kind) {
         case 0:
            // In fetch this also fires after a non-200 reply, since onCancel follows any reply
            // that came back without an I/O error.
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_SUCCESS);
            break;
         default:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_SUCCESS);
            break;
      }
   }

   @Override
   public final void onSuccess() {
      switch(kind) {
         case 0:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_NOT_OK);
            break;
         default:
            metrics.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_NOT_OK);
            break;
      }
   }

   public RequestMetricsListener(TileWrapper metrics, int kind) {
      this.kind = kind;
      this.metrics = metrics;
   }
}
