/*
 * Supplies the watch-face picker's list: the watch faces, optionally followed by one show-all
 * entry at the end, each with a stable id. New holders for faces get a shadow sized around the
 * item. Binding loads each preview through the favorites cache; the selected position instead uses
 * the current snapshot drawable, which is also put in the memory cache and handed to a background
 * saving task. reset clears the faces and the cache on the main thread, and recycling clears
 * previews.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.wear.ambient.AmbientMode;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;
import com.google.common.base.Preconditions;

public final class WatchFacePickerAdapter extends RecyclerView.Adapter {
  public final WatchFacePickerView pickerView;

  public final boolean circular;

  public final List watchFaces = new ArrayList(); // List<SysUiWatchFaceInfo>

  public final PickerControllerHolder ambientController;

  public final FavoritesCache favoritesCache;

  public final int itemWidth;

  public final int itemHeight;

  /**
   * When true, one extra item follows the last face at position watchFaces.size(); getItemCount,
   * getItemViewType and getItemId all rely on that position.
   */
  public boolean hasShowAll;

  /**
   * -1 means nothing is selected, since no adapter position is negative.
   */
  public int selectedPosition = -1;

  /**
   * Image used for the selected position instead of a cache load; while it is null, the selected
   * face is loaded like any other.
   */
  public BitmapDrawable snapshotDrawable;
  private final StableIdMap stableIds;
  private final String nameFormat;

  public WatchFacePickerAdapter(
      WatchFacePickerView pickerView,
      int itemWidth,
      int itemHeight,
      boolean circular) {
    this.ambientController = new PickerControllerHolder(this);
    this.pickerView = pickerView;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.circular = circular;
    this.stableIds = new StableIdMap();
    // Stable ids require getItemId to return the same id for the same item on every call, which
    // StableIdMap provides.
    setHasStableIds(true);
    this.favoritesCache =
        new FavoritesCache(pickerView.getContext(), pickerView.snapshotStore, pickerView.screenShape);
    this.nameFormat =
        pickerView.getResources().getString(R.string.picker_button_label);
  }

  public final void reset() {
    // Drops the whole list along with pending preview loads and every memory-cached image, then
    // requests a full rebind.
    ThreadUtils.checkOnMainThread();
    watchFaces.clear();
    FavoritesCache favoritesCache = this.favoritesCache;
    favoritesCache.cancelLoads();
    favoritesCache.memoryCache.evictAll();
    notifyDataSetChanged();
  }

  @Override
  public final long getItemId(int position) {
    // The show-all item always gets Long.MAX_VALUE, apart from the per-face ids counted up from 0.
    if (hasShowAll && position == watchFaces.size()) {
      return Long.MAX_VALUE;
    }
    StableIdMap stableIds = this.stableIds;
    SysUiWatchFaceInfo watchFace = (SysUiWatchFaceInfo) watchFaces.get(position);
    // Hand out a new id the first time a watch face is seen.
    if (!stableIds.ids.containsKey(watchFace)) {
      stableIds.ids.put(watchFace, stableIds.nextId++);
    }
    return (Long) stableIds.ids.get(watchFace);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    int viewType2;
    LogUtil.debugFormat("WFPView", "Creating favorite view holder of type: %d", viewType);
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    // Any view type other than 0 inflates the show-all layout.
    if (viewType == 0) {
      viewType2 = R.layout.wear_watch_face_select;
    } else {
      viewType2 = R.layout.picker_show_all_button;
    }
    View view = inflater.inflate(viewType2,
        viewGroup, false);
    if (viewType == 0) {
      ImageView shadowImageView = (ImageView) view.findViewById(R.id.shadow_image_view);
      shadowImageView.setImageDrawable(pickerView.shadowDrawable);
      ViewGroup.LayoutParams layoutParams = shadowImageView.getLayoutParams();
      // The shadow extends shadowPadding past the item on each side; for example, a 200-wide item
      // with padding 10 gets a 220-wide shadow.
      layoutParams.width = this.itemWidth + pickerView.shadowPadding + pickerView.shadowPadding;
      layoutParams.height = this.itemHeight + pickerView.shadowPadding + pickerView.shadowPadding;
      shadowImageView.setLayoutParams(layoutParams);
    }
    return new FaceViewHolder(this, view, viewType);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FaceViewHolder faceViewHolder = (FaceViewHolder) holder;
    // The show-all holder has no preview or name views, so binding must stop here, before the
    // fields below are dereferenced.
    if (faceViewHolder.getItemViewType() == 1) {
      // Don't update the UI for the show all button.
      return;
    }
    SysUiWatchFaceInfo watchFace = (SysUiWatchFaceInfo) watchFaces.get(position);
    // For the selected face, the current snapshot is shown at once, stored in the memory cache
    // under this face, and its bitmap passed to a background saving task.
    if (position == selectedPosition) {
      BitmapDrawable selectedDrawable = snapshotDrawable;
      if (selectedDrawable != null) {
        FavoritesCache favoritesCache = this.favoritesCache;
        WatchFacePreviewView previewView = faceViewHolder.previewView;
        Preconditions.checkNotNull(watchFace, "watchFace");
        favoritesCache.memoryCache.put(watchFace, selectedDrawable);
        previewView.setPreview(selectedDrawable, false);
        Bitmap bitmap = selectedDrawable.getBitmap();
        if (bitmap != null) {
          new BitmapSavingTask(favoritesCache, watchFace, bitmap).execute(new Void[0]);
        } else {
          LogUtil.warn("WFPFavoritesCache", "Got null bitmap for "
              .concat(String.valueOf(String.valueOf(watchFace))));
        }
      } else {
        LogUtil.warn("WFPView", "No snapshot for current face has been set - defaulting to next best image");
        this.favoritesCache.loadPreview(watchFace, faceViewHolder.previewView);
      }
    } else {
      this.favoritesCache.loadPreview(watchFace, faceViewHolder.previewView);
    }
    faceViewHolder.nameText.setText(watchFace.getName());
    faceViewHolder.previewView.setContentDescription(
        String.format(nameFormat, watchFace.getName()));
    // INVISIBLE rather than GONE keeps the icon's space, so the item's layout is the same whether
    // or not the face has settings.
    faceViewHolder.configIcon.setVisibility(
        watchFace.getConfigurationIntent() != null
            ? View.VISIBLE : View.INVISIBLE);
    faceViewHolder.configIcon.setContentDescription(
        pickerView.getResources().getString(R.string.picker_edit_button_label, watchFace.getName()));
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    FaceViewHolder faceViewHolder = (FaceViewHolder) holder;
    if (faceViewHolder.getItemViewType() == 0) {
      // Clearing the preview on recycle stops a reused view from showing the previous face's
      // image.
      faceViewHolder.previewView.setPreview(null, false);
    }
  }

  @Override
  public final int getItemCount() {
    // For example, 5 faces with show-all give 6 items: positions 0 to 4 are faces and position 5
    // is the button.
    return watchFaces.size() + (hasShowAll ? 1 : 0);
  }

  @Override
  public final int getItemViewType(int position) {
    if (hasShowAll && position == watchFaces.size()) {
      return 1;
    }
    return 0;
  }
}
