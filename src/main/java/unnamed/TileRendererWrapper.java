/*
 * Forwards every tile renderer call to a wrapped ProtoTilesTileRenderer and also serves as an
 * Attachable. Only setTileVisibility does more than forward: it accepts 0, 1 or 2, passes the same
 * number on, and throws IllegalArgumentException for anything else.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesTileRenderer;

public final class TileRendererWrapper implements ProtoTilesTileRenderer, Attachable {
   final ProtoTilesTileRenderer delegate;

   @Override
   public final void attach(ViewGroup viewGroup) {
      this.delegate.attach(viewGroup);
   }

   @Override
   public final void destroy() {
      this.delegate.destroy();
   }

   @Override
   public final void detach(ViewGroup viewGroup) {
      this.delegate.detach(viewGroup);
   }

   @Override
   public final void fetchTileContents(boolean forceUpdate) {
      this.delegate.fetchTileContents(forceUpdate);
   }

   @Override
   public final void resetInterUpdateThrottlingTimer() {
      this.delegate.resetInterUpdateThrottlingTimer();
   }

   /**
    * Example: 1 reaches the delegate as 1. A value of 3 throws before the delegate is called, so
    * the renderer never sees an out-of-range state.
    */
   @Override
   public final void setTileVisibility(int visibility) {
      ProtoTilesTileRenderer renderer = this.delegate;
      int mapped;
      switch(visibility) {
      case 0:
         mapped = 0;
         break;
      case 1:
         mapped = 1;
         break;
      case 2:
         mapped = 2;
         break;
      default:
         throw new IllegalArgumentException(TimerEvent.appendInt(visibility, "Unknown visibility state: "));
      }

      renderer.setTileVisibility(mapped);
   }

   @Override
   public final void setUpdatesEnabled(boolean updatesEnabled) {
      this.delegate.setUpdatesEnabled(updatesEnabled);
   }

   @Override
   public final void trimMemory() {
      this.delegate.trimMemory();
   }

   public TileRendererWrapper(ProtoTilesTileRenderer delegate) {
      this.delegate = delegate;
   }
}
