/*
 * Click handler that does one of three things, chosen by kind: 10 dismisses a tile carousel
 * controller, 16 asks an all-faces view's listener to dismiss, and 17 reports the watch face under
 * a tapped grid item to that same listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;
import com.google.common.collect.ImmutableList;

/**
 * The ButtonClickListener cases that no existing class constructs (10, 16, 17) and their
 * constructors, whose parameter types are declared nowhere (split from it). Cases 11 to 14, the
 * tile carousel's buttons, are CarouselButtonListener.
 * Out of the build.
 */
public final class ButtonClickListenerOrphans {
  /**
   * Selects the case in onClick. It must agree with the target's type, or the cast there throws
   * ClassCastException.
   */
  private final int kind;
  public final Object target;

  public ButtonClickListenerOrphans(AllFacesView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListenerOrphans(AllFacesViewHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListenerOrphans(BaseTileCarouselController target, int kind) {
    this.kind = kind;
    this.target = target;
  }


    /**
     * Any kind other than 10, 16 or 17 does nothing.
     */
    public final void onClick(View view) {
        switch (this.kind) {
      case 10:
        ((BaseTileCarouselController) this.target).dismiss();
        return;
      case 17: {
        Object target = this.target;
        AllFacesViewHolder holder = (AllFacesViewHolder) target;
        // Taps that arrive while the adapter reports scrolling are ignored.
        if (!holder.adapter.isScrolling()) {
          int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
          // -1 is RecyclerView.NO_POSITION, which is returned when the holder is not bound to an
          // adapter item, for example while it is being removed.
          if (position != -1) {
            SysUiWatchFaceInfo info = holder.adapter.getFaceAt(position);
            if (info != null) {
              FaceSelectionListener callback = holder.adapter.allFacesView.callback;
              if (callback != null) {
                callback.onFaceSelected(info);
              }
            }
          }
        }
        return;
      }
      case 16: {
        AllFacesView allFaces = (AllFacesView) this.target;
        FaceSelectionListener callback = allFaces.callback;
        // 0 is View.VISIBLE, so a dismiss is requested only while the grid is showing and a
        // listener is set.
        if (allFaces.grid.getVisibility() == 0 && callback != null) {
          callback.onDismissRequested();
        }
        return;
      }
        }
    }
}
