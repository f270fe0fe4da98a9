/*
 * Looks up and wires the views of one watch-face picker item when the holder is created, for one
 * of two view types chosen by the adapter. Type 0 is a watch-face cell: its preview, settings icon
 * and name are found, sized to the adapter's item size, given click handlers and shaped from
 * adapter settings. Type 1 is the show-all button, which gets the same size plus corners scaled
 * from the screen shape. Any other view type leaves every view field null. Later binding only
 * fills text and images into the fields found here.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.sysui.common.views.ClickPositionAwareLinearLayout;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.preview.WatchFacePreviewView;

public final class FaceViewHolder extends RecyclerView.ViewHolder {
  public TextView nameText;
  public WatchFacePreviewView previewView;
  public ImageView configIcon;

  public final WatchFaceAdapter adapter;

  public FaceViewHolder(WatchFaceAdapter adapter, View itemView, int viewType) {
    super(itemView);
    this.adapter = adapter;
    // Type 0 matches what the adapter's getItemViewType returns for watch-face positions;
    // onBindViewHolder and onViewRecycled dereference the fields assigned in this branch.
    if (viewType == 0) {
      previewView = (WatchFacePreviewView) itemView.findViewById(R.id.preview);
      // Every cell is forced to the adapter's item width and height, so the sizes in the inflated
      // layout are overridden.
      ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
      layoutParams.width = adapter.itemWidth;
      layoutParams.height = adapter.itemHeight;
      previewView.setLayoutParams(layoutParams);
      previewView.setOnClickListener(new FacePickerClickListener(this, 18));
      previewView.setOnLongClickListener(new FaceLongClickListener(this, 6));
      previewView.setOutlineProvider(
          adapter.circular ? OutlineProviders.ROUNDED_OUTLINE : OutlineProviders.CIRCLE_OUTLINE);
      configIcon = (ImageView) itemView.findViewById(R.id.config_icon);
      configIcon.setOnClickListener(new FacePickerClickListener(this, 19));
      if (adapter.pickerView.alignConfigIconToStart) {
        configIcon.setScaleType(ImageView.ScaleType.FIT_START);
      }
      nameText = (TextView) itemView.findViewById(R.id.watch_face_name);
    } else if (viewType == 1) {
      ClickPositionAwareLinearLayout showAll =
          (ClickPositionAwareLinearLayout) itemView.findViewById(R.id.show_all_button);
      ViewGroup.LayoutParams layoutParams = showAll.getLayoutParams();
      layoutParams.width = adapter.itemWidth;
      layoutParams.height = adapter.itemHeight;
      showAll.setLayoutParams(layoutParams);
      // Corners are rounded only when the screen shape reports a positive radius; otherwise the
      // background is left as inflated.
      if (adapter.pickerView.screenShape.cornerRadius > 0) {
        Drawable background = showAll.getBackground();
        // Only a GradientDrawable background can take a corner radius here; any other background
        // type is logged and left unchanged.
        if (background instanceof GradientDrawable) {
          GradientDrawable flatBackground = (GradientDrawable) background;
          // Scales the screen's corner radius to the button's size. For example, an item 100 wide
          // on a reference width of 400 with radius 40 gets 0.25 × 40 = 10.
          float ratio = ((float) adapter.itemWidth) / adapter.pickerView.screenShape.referenceWidth;
          flatBackground.setCornerRadius(ratio * adapter.pickerView.screenShape.cornerRadius);
          showAll.setBackground(flatBackground);
        } else {
          LogUtil.warn(
              "WFPView", "Rounded corners could not be set on show all button.");
        }
      }
      showAll.ambientController = adapter.ambientController;
      // With no ambient controller, the click listener is removed and tapping the button does
      // nothing.
      if (showAll.ambientController == null) {
        showAll.setOnClickListener(null);
      } else {
        showAll.setOnClickListener(new FacePickerClickListener(showAll, 5));
      }
    }
  }
}
