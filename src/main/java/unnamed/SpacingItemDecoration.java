/*
 * Computes the spacing around each row of the dialog list from the row's view type and the type of
 * the row above it. Every size is resolved once in the constructor: fractions are scaled against
 * the screen width or height, and the rest come from fixed dimensions. getItemOffsets then picks
 * among these sizes, treating the first and last rows specially.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import com.google.common.collect.ImmutableList;

final class SpacingItemDecoration extends RecyclerItemDecoration {

  private final Resources resources;
  final int sideSpacing;
  final int topSpacing;
  final int firstTopSpacing;
  final int firstChipSpacing;
  final int bottomSpacing;
  final int lastBottomSpacing;
  final int itemSpacing;
  final int headerSpacing;
  final int chipSpacing;

  public SpacingItemDecoration(Context context) {
    resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // getFraction with the width as base and 1 as pbase scales the fraction resource by the screen
    // width in pixels, so side spacing grows with the display; the cast truncates the result.
    sideSpacing =
        (int) resources.getFraction(2131361868, displayMetrics.widthPixels, 1);
    // This fraction and the next four are scaled by the screen height instead.
    topSpacing =
        (int) resources.getFraction(2131361869, displayMetrics.heightPixels, 1);
    firstTopSpacing =
        (int)
            resources.getFraction(
                2131361870, displayMetrics.heightPixels, 1);
    firstChipSpacing =
        (int)
            resources.getFraction(
                2131361871, displayMetrics.heightPixels, 1);
    bottomSpacing =
        (int) resources.getFraction(2131361861, displayMetrics.heightPixels, 1);
    lastBottomSpacing =
        (int)
            resources.getFraction(
                2131361862, displayMetrics.heightPixels, 1);
    // These three are fixed dimensions and do not scale with screen size.
    itemSpacing = (int) resources.getDimension(2131166910);
    headerSpacing = (int) resources.getDimension(2131166919);
    chipSpacing = (int) resources.getDimension(2131166914);
  }

  @Override
  public final void getItemOffsets(
      Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
    // Cleared first so that each early return leaves zero offsets.
    outRect.setEmpty();
    ListItemAdapter adapter = (ListItemAdapter) parent.getAdapter();
    int position = parent.getChildAdapterPosition(child);
    // A child with no adapter position reports -1, the same value as NO_ID; it gets no spacing,
    // and neither does any child when there is no adapter.
    if (position == RecyclerView.NO_ID || adapter == null) {
      return;
    }
    int viewType = adapter.getItemViewType(position);
    int left = sideSpacing;
    ImmutableList items = adapter.items;
    int top = 0;

    // For the first row, type 0 gets firstTopSpacing, type 2 gets firstChipSpacing, and any other
    // type gets topSpacing plus headerSpacing.
    if (position == 0) {
      int topPosition;
      switch (viewType) {
        case 0:
          topPosition = firstTopSpacing;
          break;
        case 2:
          topPosition = firstChipSpacing;
          break;
        default:
          topPosition = topSpacing + headerSpacing;
          break;
      }
      top = topPosition;
    } else {
      int aboveViewType;
      int topPosition;
      // A type 1 row gets headerSpacing only below a type 0 row. Types 5 and 6 run together but
      // get itemSpacing after any other type. A type 2 row gets chipSpacing only after a type 1
      // row. Any other type gets itemSpacing only when the type changes: a type 3 row after a type
      // 1 row is spaced, while two type 3 rows touch.
      switch (viewType) {
        case 1:
          // The type of the row above is read from adapter.items by position, so that list must
          // line up with adapter positions.
          aboveViewType = ((ListItem) items.get(position - 1)).getViewType();
          topPosition = aboveViewType == 0 ? headerSpacing : 0;
          break;
        case 5: // Fall through
        case 6:
          aboveViewType = ((ListItem) items.get(position - 1)).getViewType();
          topPosition = aboveViewType != 5 && aboveViewType != 6 ? itemSpacing : 0;
          break;
        case 2:
          aboveViewType = ((ListItem) items.get(position - 1)).getViewType();
          topPosition = aboveViewType == 1 ? chipSpacing : 0;
          break;
        default:
          aboveViewType = ((ListItem) items.get(position - 1)).getViewType();
          topPosition = aboveViewType != viewType ? itemSpacing : 0;
          break;
      }
      top = topPosition;
    }

    int right = sideSpacing;

    int bottom = 0;
    int itemCount = adapter.getItemCount();
    // Only the last row gets bottom spacing: lastBottomSpacing if it is type 3, otherwise
    // bottomSpacing. In the alert list the last row is a ButtonsItem (type 7), so it gets
    // bottomSpacing.
    if (itemCount > 0 && position == itemCount - 1) {
      int viewTypex = adapter.getItemViewType(position);
      bottom = viewTypex == 3 ? lastBottomSpacing : bottomSpacing;
    }

    // Left and right always get sideSpacing, whatever the type.
    outRect.set(left, top, right, bottom);
  }
}
