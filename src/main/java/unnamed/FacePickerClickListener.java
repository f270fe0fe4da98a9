/*
 * Routes picker clicks through one listener whose kind, fixed at construction, picks the branch,
 * and every branch reaches the WatchFacePickerController through a PickerControllerHolder's a
 * field. The show-all branch turns the layout's recorded touch point into window coordinates,
 * reveals the all-faces view from there and starts loading every face. The face branches read the
 * face at the holder's adapter position and select and log it. The settings branch then launches
 * from the focused row's settings icon.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;


import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.common.views.ClickPositionAwareLinearLayout;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.common.base.Preconditions;

/**
 * The watch face picker's clicks (split from ButtonClickListener): kind 5 opens the all-faces view
 * from the "show all" button, 18 selects the tapped face, 19 opens the tapped face's settings.
 * `kind` picks the branch, and each branch casts `target` to the type it expects.
 */
public final class FacePickerClickListener implements View.OnClickListener {
  private final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    // Stays null unless the focused row shows the clicked face, and null later means no launch
    // animation.
    ImageView settingsButton = null;
    switch (this.kind) {
      case 5: {
        ClickPositionAwareLinearLayout layout = (ClickPositionAwareLinearLayout) this.target;
        PickerControllerHolder layoutController = layout.ambientController;
        // With no controller attached, the click does nothing.
        if (layoutController != null) {
          int clickX = layout.clickX;
          int clickY = layout.clickY;
          int[] location = new int[2];
          // clickX and clickY are relative to the layout, and adding the clicked view's window
          // position gives the reveal centre, e.g. a view at (40, 100) clicked at (12, 8) gives
          // (52, 108).
          view.getLocationInWindow(location);
          ((WatchFacePickerAdapter) layoutController.a).pickerView.clickPoint.set(location[0] + clickX, location[1] + clickY);
          PickerControllerHolder controller = ((WatchFacePickerAdapter) layoutController.a).pickerView.ambientController;
          WatchFacePickerView picker = ((WatchFacePickerController) controller.a).picker;
          // 0 is View.VISIBLE and 8 is View.GONE: the all-faces frame takes the carousel's place.
          picker.allFacesFrame.setVisibility(0);
          picker.carousel.setVisibility(8);
          AllFacesView allFaces = picker.allFacesView;
          int x = picker.clickPoint.x;
          int y = picker.clickPoint.y;
          allFaces.setVisibility(0);
          // Translation and alpha are reset so the reveal starts from the view's normal place at
          // full opacity.
          allFaces.setTranslationX(0.0F);
          allFaces.setTranslationY(0.0F);
          allFaces.setAlpha(1.0F);
          RevealAnimations.circularReveal(allFaces, allFaces.revealView, x, y, null);
          View header = allFaces.headerView;
          // The header starts half the content height below its place and slides up to it, e.g. a
          // contentHeight of 320 gives a 160 px start.
          int offset = allFaces.contentHeight / 2;
          header.setTranslationX(0.0F);
          header.setTranslationY(offset);
          header.setVisibility(0);
          header.animate().translationX(0.0F).translationY(0.0F).setInterpolator(RevealAnimations.INTERPOLATOR);
          // The callback runs on the controller's executor once loading ends, and refreshState
          // below does not wait for it.
          PendingFuture future = ((WatchFacePickerController) controller.a).faceSource.loadAll();
          future.addListener(new AllFacesLoadedCallback(controller, future), ((WatchFacePickerController) controller.a).executor);
          ((WatchFacePickerController) controller.a).refreshState();
        }
        return;
      }
      case 18: {
        Object target = this.target;
        int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, and the click is then ignored.
        if (position != -1) {
          WatchFaceAdapter adapter = ((FaceViewHolder) target).adapter;
          PickerControllerHolder controller = adapter.pickerView.ambientController;
          SysUiWatchFaceInfo info = (SysUiWatchFaceInfo) adapter.watchFaces.get(position);
          // A null entry throws here instead of being selected.
          Preconditions.checkNotNull(info);
          ((WatchFacePickerController) controller.a).setCurrentWatchFace(info);
          ((WatchFacePickerController) controller.a).usageLogger.logEvent(5);
          ((WatchFacePickerController) controller.a).scrollToWatchFace(info);
        }
        return;
      }
      case 19: {
        Object target = this.target;
        int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
        if (position != -1) {
          WatchFaceAdapter adapter = ((FaceViewHolder) target).adapter;
          PickerControllerHolder controller = adapter.pickerView.ambientController;
          SysUiWatchFaceInfo info = (SysUiWatchFaceInfo) adapter.watchFaces.get(position);
          // The settings branch checks the face the same way as the select branch before logging
          // event 6.
          Preconditions.checkNotNull(info);
          ((WatchFacePickerController) controller.a).setCurrentWatchFace(info);
          ((WatchFacePickerController) controller.a).usageLogger.logEvent(6);
          WatchFacePickerController pickerController = (WatchFacePickerController) controller.a;
          pickerController.usageLogger.logFavoritesCount(pickerController.favorites.size());
          WatchFacePickerView picker = ((WatchFacePickerController) controller.a).picker;
          // The launch starts from the focused row's settings icon, used only when that row's
          // position is inside the list and shows the clicked face.
          FaceViewHolder focused = picker.findFocusedViewHolder();
          if (focused == null) {
            LogUtil.warn("WFPView", "getFocusedSettingsButton: found no focused viewHolder");
          } else {
            int focusedPosition = focused.getAdapterPosition();
            if (focusedPosition >= 0 && focusedPosition < picker.adapter.watchFaces.size()
                && ((SysUiWatchFaceInfo) picker.adapter.watchFaces.get(focusedPosition)).equals(info)) {
              settingsButton = focused.configIcon;
            } else {
              LogUtil.warn("WFPView", "getFocusedSettingsButton: wrong focused face.");
            }
          }
          if (settingsButton == null) {
            // With no button to start from, control goes to ah() on the picker's controller
            // instead of the animation.
            picker.ambientController.ah();
            return;
          }
          int[] location = new int[2];
          // The button's screen position and size seed the launch animation.
          settingsButton.getLocationOnScreen(location);
          BaseTileCarouselController launchAnimator = picker.launchAnimator;
          // With no launch animator, or with a launch already showing, the click ends without an
          // animation.
          if (launchAnimator != null && !launchAnimator.isLaunchShowing()) {
            picker.launchAnimator.runLaunchAnimation(location, settingsButton.getWidth(), settingsButton.getHeight(),
                picker.launchContainer, picker.launchBackgroundColor, new PickerRunnable(picker, 4));
            return;
          }
        }
        return;
      }
    }
  }

  /**
   * The target's type must match the kind: this constructor serves the show-all layout branch, and
   * any other kind would make the cast to a view holder in onClick throw ClassCastException.
   */
  public FacePickerClickListener(ClickPositionAwareLinearLayout target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Serves the face branches; kind 5 here would make the cast to the layout throw
   * ClassCastException.
   */
  public FacePickerClickListener(FaceViewHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
