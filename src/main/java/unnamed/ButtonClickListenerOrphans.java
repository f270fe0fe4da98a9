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
 * The ButtonClickListener cases that no existing class constructs (10 to 14, 16, 17) and their
 * constructors, whose parameter types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ButtonClickListenerOrphans {
  private final int kind;
  public final Object target;

  public ButtonClickListenerOrphans(AllFacesView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListenerOrphans(TileCarousel target, int kind) {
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


    public final void onClick(View view) {
        switch (this.kind) {
      case 10:
        ((BaseTileCarouselController) this.target).dismiss();
        return;
      case 11: {
        Object target = this.target;
        view.performHapticFeedback(0);
        TileCarousel carousel = (TileCarousel) target;
        // Taps during a running animation are dropped, so the page indices below always come from
        // a settled pager.
        if (!carousel.isAnimating()) {
          carousel.cancelAnimations();
          int current = carousel.pager.currentItem;
          carousel.getPageContainer().getPage(current).bringToFront();
          // Moving back one page: the following page only exists if next is below the page count.
          int next = current + 1;
          if (next < carousel.getPageCount()) {
            ViewGroup page = carousel.getPageContainer().getPage(next);
            carousel.runAnimation(carousel.shiftRightAnimation, page);
            carousel.runAnimation(carousel.commonAnimation, page);
          }
          TilePageContainer container = carousel.getPageContainer();
          int previous = current - 1;
          // previous is used without a bound check here, unlike next and the far page.
          ViewGroup previousPage = container.getPage(previous);
          carousel.runAnimation(carousel.shiftRightAnimation, previousPage);
          TileScrollEventBuilder builder = TileScrollEvent.builder();
          builder.setFromIndex(current);
          builder.setToIndex(previous);
          int d = ImmutableList.d;
          builder.setTiles(EmptyLists.EMPTY);
          TileScrollEvent event = builder.build();
          // The scroll event is delivered only after the common animation on the incoming page
          // ends.
          carousel.runAnimationThen(carousel.commonAnimation, previousPage, new CarouselRunnable(carousel, event, 4));
          // Example with current 3: page 4 shifts right if present, page 2 becomes current, and
          // page 1 enters from the left.
          current -= 2;
          if (current >= 0) {
            ViewGroup farPage = carousel.getPageContainer().getPage(current);
            carousel.runAnimation(carousel.enterFromLeftAnimation, farPage);
            carousel.runAnimation(carousel.commonAnimation, farPage);
          }
        }
        return;
      }
      case 12: {
        Object target = this.target;
        view.performHapticFeedback(0);
        TileCarousel carousel = (TileCarousel) target;
        if (!carousel.isAnimating()) {
          carousel.cancelAnimations();
          int current = carousel.pager.currentItem;
          carousel.getPageContainer().getPage(current).bringToFront();
          // This mirrors the backward case. With current 3, page 2 shifts left, page 4 becomes
          // current, and page 5 enters from the right if the count exceeds 5.
          int previous = current - 1;
          if (previous >= 0) {
            ViewGroup page = carousel.getPageContainer().getPage(previous);
            carousel.runAnimation(carousel.shiftLeftAnimation, page);
            carousel.runAnimation(carousel.commonAnimation, page);
          }
          TilePageContainer container = carousel.getPageContainer();
          int next = current + 1;
          ViewGroup nextPage = container.getPage(next);
          carousel.runAnimation(carousel.shiftLeftAnimation, nextPage);
          TileScrollEventBuilder builder = TileScrollEvent.builder();
          builder.setFromIndex(current);
          builder.setToIndex(next);
          int d = ImmutableList.d;
          builder.setTiles(EmptyLists.EMPTY);
          TileScrollEvent event = builder.build();
          // Code 3 marks a forward scroll, where the backward case passes 4.
          carousel.runAnimationThen(carousel.commonAnimation, nextPage, new CarouselRunnable(carousel, event, 3));
          int farIndex = current + 2;
          if (farIndex < carousel.getPageCount()) {
            ViewGroup farPage = carousel.getPageContainer().getPage(farIndex);
            carousel.runAnimation(carousel.enterFromRightAnimation, farPage);
            carousel.runAnimation(carousel.commonAnimation, farPage);
          }
        }
        return;
      }
      case 13: {
        TileCarousel carousel = (TileCarousel) this.target;
        carousel.taskRunner.submit("LaunchSettings", new CarouselTask(carousel, 1));
        return;
      }
      case 14: {
        Object target = this.target;
        view.performHapticFeedback(0);
        Context context = ((TileCarousel) target).pager.getContext();
        Intent intent = new Intent(context, TileChooserActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. Android requires it when an activity is started
        // from a non-Activity context.
        if (!(context instanceof Activity)) {
          intent.addFlags(268435456);
        }
        context.startActivity(intent);
        return;
      }
      case 17: {
        Object target = this.target;
        AllFacesViewHolder holder = (AllFacesViewHolder) target;
        // Taps while the list scrolls are ignored, as are holders whose position is -1.
        if (!holder.adapter.isScrolling()) {
          int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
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
        // Dismissal is honoured only while the grid is visible and a callback is set.
        if (allFaces.grid.getVisibility() == 0 && callback != null) {
          callback.onDismissRequested();
        }
        return;
      }
        }
    }
}
