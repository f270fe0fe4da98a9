/*
 * A single layout-change listener class whose kind, fixed at construction, chooses one of nine
 * behaviours to run against the target object, cast to the type that kind expects. Some kinds keep
 * sizes in step with a view's size: the hint text, the emoji cells and the list's center offset.
 * Others recompute screen geometry or drag offsets. Kinds 4, 6 and 7 do one-time setup and then
 * unregister from the view they name. The kind must match the constructor's target type, or the
 * cast in onLayoutChange throws ClassCastException.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;
import com.google.android.clockwork.views.DragCapturingFrameLayout;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /**
     * Selects the branch in onLayoutChange; any value outside 0 to 7 runs the drag-offset branch.
     */
    private final int kind;
    public final Object target;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        // Stays 0 unless kind 3 finds scrolling enabled, in which case it takes the list's
        // edgePadding.
        int zero = 0;
        switch (kind) {
            case 0: {
                EmojiRecognizerActivity activity = (EmojiRecognizerActivity)this.target;
                int width = right - left;
                if (oldRight - oldLeft != width) {
                    // Only a width change resizes the hint; a view 200 px wide gets 110 px text.
                    activity.hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 0.55f);
                }
                break;
            }
            case 1: {
                EmojiRowView view2 = (EmojiRowView)this.target;
                int height = bottom - top;
                if (height != oldBottom - oldTop) {
                    // A row 40 px tall gives 30 px text; only the first two cells are sized, so
                    // cells must hold at least two.
                    float textSize = height * 0.75f;
                    TextView[] cells = view2.cells;
                    for (int i = 0; i < 2; i++) {
                        cells[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textSize);
                    }
                }
                break;
            }
            case 2:
                ((EmojiRecognizerActivity)this.target).updateListTranslation();
                break;
            // overlaySize and listOffset hold the last seen width and height. Everything below is
            // recomputed only when one of them changes.
            case 3: {
                EmojiRecognizerActivity activity2 = (EmojiRecognizerActivity)this.target;
                int padding1 = activity2.overlaySize;
                int width1 = right - left;
                int height1 = bottom - top;
                if (padding1 != width1 || activity2.listOffset != height1) {
                    activity2.overlaySize = width1;
                    activity2.listOffset = height1;
                    // maxLines becomes the list's height minus this view's height.
                    activity2.maxLines = activity2.enteredTextList.getHeight() - height1;
                    activity2.primaryOverlay.setPivotX(width1 / 2);
                    activity2.primaryOverlay.setPivotY(activity2.enteredTextList.getHeight() / 2);
                    int listHeight = activity2.enteredTextList.getHeight();
                    int size = activity2.enteredTextList.itemWidth;
                    EnteredTextRecyclerView recyclerView = activity2.enteredTextList;
                    if (recyclerView.scrollEnabled) {
                        zero = recyclerView.edgePadding;
                    }
                    // Centers one item vertically in the list: with a 300 px list, an itemWidth of
                    // 60 and an edgePadding of 20, textTargetY is (300 - 80) / 2 = 110.
                    activity2.textTargetY = (listHeight - ((size + zero) * 1)) / 2;
                }
                break;
            }
            case 4:
                ((EmojiRecognizerActivity) this.target).deleteContainer.setTranslationY(top - bottom);
                ((EmojiRecognizerActivity) this.target).deleteContainer.removeOnLayoutChangeListener(this);
                break;
            case 5: {
                EnteredTextRecyclerView view3 = (EnteredTextRecyclerView)this.target;
                int width = right - left;
                if (width != oldRight - oldLeft) {
                    view3.updateCenterOffset(width);
                }
                break;
            }
            case 6:
                ((RecyclerView)this.target).scrollBy(Integer.MAX_VALUE, 0);
                ((EnteredTextRecyclerView)this.target).currentPosition = ((EnteredTextRecyclerView)this.target).findCenteredPosition();
                ((EnteredTextRecyclerView)this.target).removeOnLayoutChangeListener(this);
                break;
            case 7: {
                ((SmartReplyCallback)this.target).container.removeOnLayoutChangeListener(this);
                ((SmartReplyCallback) this.target).controller.animations.cancel();
                Iterator iterator = ((ImmutableList) ((SmartReplyCallback) this.target).controller.replyViews).listIterator();
                while (iterator.hasNext()) {
                    ((View) iterator.next()).setTranslationY(-((SmartReplyCallback) this.target).container.getHeight());
                }
                ((SmartReplyCallback) this.target).container.setAlpha(0.0f);
                ((SmartReplyCallback) this.target).controller.animations.start();
                break;
            }
            default:
                // Only a move of the top-left corner updates the offsets; a resize that keeps it
                // in place does not.
                if (oldLeft != left || oldTop != top) {
                    DragCapturingFrameLayout dragCapturingFrameLayout = (DragCapturingFrameLayout) this.target;
                    if (dragCapturingFrameLayout.dragTarget != null) {
                        int layoutX, layoutY;
                        int[] loc1 = new int[2];
                        int[] loc2 = new int[2];
                        dragCapturingFrameLayout.getLocationOnScreen(loc1);
                        dragCapturingFrameLayout.dragTarget.getLocationOnScreen(loc2);
                        // The offsets are this layout's screen position minus the drag target's;
                        // for example, x values of 100 and 40 give an offsetX of 60.
                        layoutX = loc1[0] - loc2[0];
                        layoutY = loc1[1] - loc2[1];
                        dragCapturingFrameLayout.offsetX = layoutX;
                        dragCapturingFrameLayout.offsetY = layoutY;
                    }
                }
                break;
        }
    }

    public LayoutChangeHandler(EmojiRecognizerActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LayoutChangeHandler(EmojiRecognizerActivity target, int kind, short[] ignored) {
        this.kind = kind;
        this.target = target;
    }

    public LayoutChangeHandler(EnteredTextRecyclerView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LayoutChangeHandler(EnteredTextRecyclerView target, int kind, byte[] ignored) {
        this.kind = kind;
        this.target = target;
    }

    public LayoutChangeHandler(DragCapturingFrameLayout target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LayoutChangeHandler(EmojiRowView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LayoutChangeHandler(SmartReplyCallback controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }
}
