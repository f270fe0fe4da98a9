package unnamed;

import com.google.android.libraries.wear.wcs.client.tiles.TilesClient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.common.views.ClickPositionAwareLinearLayout;
import com.google.android.clockwork.sysui.experiences.calendar.ui.ExpandableTextView;
import com.google.android.clockwork.sysui.experiences.calendar.ui.SingleEventView;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * One listener type serves many widgets. `kind` picks the branch, and each branch casts `target`
 * to the type it expects, so a kind paired with the wrong target type throws ClassCastException on
 * the first click.
 */
public final class ButtonClickListener implements View.OnClickListener {
  private final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    ImageView settingsButton = null;
    // Kinds 4 to 19 have their own cases (0 to 2, the remote input option buttons, are
    // RemoteInputOptionClickListener; 3, the weather action button, is WeatherActionClickListener;
    // 10 to 14, 16 and 17 are in ButtonClickListenerOrphans). Every other value is
    // treated as a BaseToggleButton click.
    switch (this.kind) {
      case 4:
        ((IconDetailActivity) this.target).finish();
        return;
      case 5: {
        ClickPositionAwareLinearLayout layout = (ClickPositionAwareLinearLayout) this.target;
        MultiTargetHolder layoutController = layout.ambientController;
        if (layoutController != null) {
          // clickX and clickY are relative to the view, so the view's window position is added.
          // Example: view at (40, 100) and a tap at (10, 5) gives a reveal centre of (50, 105).
          int clickX = layout.clickX;
          int clickY = layout.clickY;
          int[] location = new int[2];
          view.getLocationInWindow(location);
          ((WatchFacePickerAdapter) layoutController.a).pickerView.clickPoint.set(location[0] + clickX, location[1] + clickY);
          MultiTargetHolder controller = ((WatchFacePickerAdapter) layoutController.a).pickerView.ambientController;
          WatchFacePickerView picker = ((WatchFacePickerController) controller.a).picker;
          picker.allFacesFrame.setVisibility(0);
          picker.carousel.setVisibility(8);
          AllFacesView allFaces = picker.allFacesView;
          int x = picker.clickPoint.x;
          int y = picker.clickPoint.y;
          allFaces.setVisibility(0);
          allFaces.setTranslationX(0.0F);
          allFaces.setTranslationY(0.0F);
          allFaces.setAlpha(1.0F);
          // The reveal uses the click point just stored on the picker, so storing it must come
          // first.
          RevealAnimations.circularReveal(allFaces, allFaces.revealView, x, y, null);
          View header = allFaces.headerView;
          int offset = allFaces.contentHeight / 2;
          header.setTranslationX(0.0F);
          // The header starts half the content height below its place and animates up to zero
          // offset.
          header.setTranslationY(offset);
          header.setVisibility(0);
          header.animate().translationX(0.0F).translationY(0.0F).setInterpolator(RevealAnimations.INTERPOLATOR);
          // Faces load asynchronously. The callback runs on the controller's executor, so
          // refreshState below runs before the load has finished.
          PendingFuture future = ((WatchFacePickerController) controller.a).faceSource.loadAll();
          future.addListener(new AllFacesLoadedCallback(controller, future), ((WatchFacePickerController) controller.a).executor);
          ((WatchFacePickerController) controller.a).refreshState();
        }
        return;
      }
      case 6:
        ((ExpandableTextView) this.target).toggleExpanded();
        return;
      case 7: {
        SingleEventView eventView = (SingleEventView) this.target;
        MultiTargetHolder controller = eventView.ambientController;
        // Both the controller and the event must be present. Otherwise the tap is ignored.
        if (controller != null) {
          EventInstance event = eventView.eventInstance;
          if (event != null) {
            Object agenda = controller.a;
            LogUtil.debugFormat("AgendaController", "Event selected: %s", event);
            ((AgendaController) agenda).context.startActivity(WearUtils.buildCalendarIntent(event));
          }
        }
        return;
      }
      case 8: {
        Object target = this.target;
        LogUtil.debugLoggable("Contacts", "onSearchButtonPressed");
        MultiTargetHolder presenterView = ((ContactsActivity2) target).controller.view;
        presenterView.w(((ContactsActivity2) presenterView.a).getString(2132017493), 1, false, false, 1);
        return;
      }
      case 9: {
        ContactsPresenter presenter = ((ContactMethodsDrawer) this.target).host.controller;
        // Throws IllegalStateException when the presenter holds no contact.
        Preconditions.checkState(presenter.contact != null);
        MultiTargetHolder presenterView = presenter.view;
        new TileWrapper(((ContactsActivity2) presenterView.a).getApplicationContext(), (byte[]) null, (char[]) null, (byte[]) null)
            .showToast(((ContactsActivity2) presenterView.a).getString(2132018214), 2, -1);
        return;
      }
      case 15: {
        Object target = this.target;
        // The button is disabled first so repeated taps cannot add the same tile twice.
        view.setEnabled(false);
        view.performHapticFeedback(0);
        ImmutableList emptyList = ImmutableList.of();
        TileViewHolder holder = (TileViewHolder) target;
        SysUiStateHolder tile = holder.tile;
        // A holder with no tile bound throws here rather than adding an empty tile.
        Preconditions.checkNotNull(tile);
        Object tileValue = tile.source;
        TileAddRequest request = new TileAddRequest(emptyList, (TileInfo) tileValue);
        Object backend = holder.adapter.tilesBackend.service;
        TileInfo info = request.tile;
        TilesServiceConnection connection = (TilesServiceConnection) backend;
        // The client is read only after the connection is ensured.
        connection.ensureConnected();
        Object client = connection.client;
        TileProvider.Builder builder = TileProvider.builder();
        builder.setComponentName(info.componentName);
        builder.setAppLabel(info.appLabel);
        builder.setTileLabel(info.tileLabel);
        builder.setTileDescription(info.tileDescription);
        builder.setConfigAction("");
        builder.setIsMultiInstancesSupported(info.multiInstancesSupported);
        builder.setIconResId(info.iconResId);
        builder.setIsHighCost(info.isHighCost);
        // Only tile type 0 is kept. Every other value is sent as 1.
        int tileType = 1;
        switch (info.tileType) {
          case 0:
            tileType = 0;
            break;
          default:
            break;
        }
        builder.setTileType(tileType);
        builder.setPreviewImage(info.previewImage);
        TileProvider provider = builder.build();
        ((TilesClient) client).addTile(provider, Integer.MIN_VALUE);
        // The chooser closes right after the add call, without waiting for any result.
        holder.adapter.host.dismissChooser();
        return;
      }
      case 18: {
        Object target = this.target;
        int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
        if (position != -1) {
          WatchFaceAdapter adapter = ((FaceViewHolder) target).adapter;
          MultiTargetHolder controller = adapter.pickerView.ambientController;
          // Throws if the adapter list holds null at this position.
          SysUiWatchFaceInfo info = (SysUiWatchFaceInfo) adapter.watchFaces.get(position);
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
          MultiTargetHolder controller = adapter.pickerView.ambientController;
          SysUiWatchFaceInfo info = (SysUiWatchFaceInfo) adapter.watchFaces.get(position);
          Preconditions.checkNotNull(info);
          ((WatchFacePickerController) controller.a).setCurrentWatchFace(info);
          ((WatchFacePickerController) controller.a).usageLogger.logEvent(6);
          WatchFacePickerController pickerController = (WatchFacePickerController) controller.a;
          pickerController.usageLogger.logFavoritesCount(pickerController.favorites.size());
          WatchFacePickerView picker = ((WatchFacePickerController) controller.a).picker;
          // The launch animation starts from the focused card's settings icon. That card must show
          // the same face that was just selected.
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
            // With no matching icon there is no animation origin, so this fallback runs instead.
            picker.ambientController.ah();
            return;
          }
          int[] location = new int[2];
          settingsButton.getLocationOnScreen(location);
          BaseTileCarouselController launchAnimator = picker.launchAnimator;
          // The animation is skipped if no animator exists or a launch is already showing.
          if (launchAnimator != null && !launchAnimator.isLaunchShowing()) {
            picker.launchAnimator.runLaunchAnimation(location, settingsButton.getWidth(), settingsButton.getHeight(),
                picker.launchContainer, picker.launchBackgroundColor, new PickerRunnable(picker, 4));
            return;
          }
        }
        return;
      }
      default: {
        Object target = this.target;
        Object[] args = new Object[2];
        BaseToggleButton button = (BaseToggleButton) target;
        args[0] = button.tag;
        // Log text only. The state is flipped further down.
        args[1] = true != button.isOn ? "OFF" : "ON";
        LogUtil.debugFormat("ToggleableButton", "User clicked button [%s] which was [%s]", args);
        if (button.canToggle) {
          // Once initialized, the controller applies the requested new state itself and the local
          // state is left unchanged.
          if (button.initialized) {
            button.getController().onToggled(button.eventLogger, !button.isOn);
            return;
          }
          QuickAction handler = button.getController();
          Shim eventLogger = button.eventLogger;
          // Uninitialized buttons flip locally first, so the feedback and handler below see the
          // new state.
          button.setOn(!button.isOn);
          boolean on = button.isOn;
          int iconResId = button.getIconResId(on);
          int messageResId = button.getToastMessageResId();
          // Feedback needs a toast mode for this direction and positive icon and message
          // resources.
          if ((on ? button.toastModes.contains(ToastMode.SHOW_TOAST_ON_ENABLE) : button.toastModes.contains(ToastMode.SHOW_TOAST_ON_DISABLE))
              && iconResId > 0 && messageResId > 0) {
            ButtonContext stateHolder = button.stateHolder;
            boolean isOn = button.isOn;
            stateHolder.postFeedback(new ToggleableButtonText(iconResId, messageResId, isOn));
          }
          handler.onToggled(eventLogger, button.isOn);
          return;
        }
        int unavailableMessage = button.getUnavailableMessageResId();
        // Buttons that cannot toggle only show their unavailable message, as a short toast.
        if (unavailableMessage >= 0) {
          Toast.makeText(button.context, unavailableMessage, 0).show();
        }
        return;
      }
    }
  }

  /**
   * Each constructor only fixes the target type. The kind passed must be one whose case casts to
   * that type.
   */
  public ButtonClickListener(ClickPositionAwareLinearLayout target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(ExpandableTextView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(SingleEventView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(IconDetailActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(ContactMethodsDrawer target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(ContactsActivity2 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(TileViewHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(FaceViewHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(BaseToggleButton target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
