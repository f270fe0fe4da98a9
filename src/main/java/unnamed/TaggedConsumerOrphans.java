/*
 * Applies each value it accepts to one target object fixed at construction, with the int kind
 * choosing the action. The actions filter a group's pending bindings, notify the listeners of a
 * changed key, shift an animation's start offset, apply a render batch, tint an image view, and
 * update an arc view or arc layout. Kinds 2, 11, 13 and any other unlisted value make accept do
 * nothing. Both the target and the accepted value are cast to the types the chosen branch expects,
 * so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;
import androidx.wear.widget.ArcLayout;
import java.util.Optional;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The TaggedConsumer dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class TaggedConsumerOrphans implements Consumer {
    /**
     * Fixed per instance, so an instance performs the same action on every accept call.
     */
    private final int kind;
    /**
     * Its runtime type must be the one the branch for kind casts it to.
     */
    public final Object target;

    public final void accept(Object o) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                Object target = this.target;
                PendingBindingGroup drawableGroup = (PendingBindingGroup) o;
                // The group is changed in place: every pending item matched by a predicate built
                // from the pipeline target and this same group is removed.
                drawableGroup.pendingItems.removeIf(new DynamicTypeBindingPredicate((DataPipeline) target, drawableGroup));
                break;
            case 1:
                Object target2 = this.target;
                String key = (String) o;
                // A key with no registered listeners maps to the empty set, so nothing is notified
                // and no null is iterated.
                for (KeyListener listener : (Set<KeyListener>) ((Map) ((KeyedListenerRegistry) target2).listenersByKey).getOrDefault(key, Collections.emptySet())) {
                    listener.onKeyChanged();
                }
                break;
            case 3:
                Object target4 = this.target;
                Animation animation = (Animation) o;
                // Moves the animation earlier by the batch's offset, e.g. a start offset of 300 ms
                // in a batch of 200 ms becomes 100 ms; the subtraction is not clamped at zero.
                animation.setStartOffset(animation.getStartOffset() - ((AnimationBatch) target4).startOffsetMillis);
                break;
            case 4:
                Object target5 = this.target;
                RenderBatch renderBatch = (RenderBatch) o;
                RendererConfig config = LayoutRenderer.CONFIG;
                renderBatch.applyTo((ViewGroup) target5, false);
                break;
            case 5:
                Object target6 = this.target;
                Integer num = (Integer) o;
                RendererConfig config2 = LayoutRenderer.CONFIG;
                // The integer is a color; valueOf wraps it as a single-color list, so every view
                // state gets the same tint.
                ColorStateList list = ColorStateList.valueOf(num.intValue());
                ImageView view = (RenderedImageView) target6;
                view.setImageTintList(list);
                // SRC_IN keeps the image's alpha and replaces its colors with the tint, so the
                // image shows as a silhouette in that color.
                view.setImageTintMode(PorterDuff.Mode.SRC_IN);
                break;
            case 6:
                Object target7 = this.target;
                RenderBatch renderBatch2 = (RenderBatch) o;
                RendererConfig config3 = LayoutRenderer.CONFIG;
                renderBatch2.applyText((String) target7);
                break;
            case 7:
                Object target8 = this.target;
                RenderBatch renderBatch3 = (RenderBatch) o;
                RendererConfig config4 = LayoutRenderer.CONFIG;
                // The target itself, not the value, is what gets added to the batch's pending
                // tags.
                renderBatch3.pendingTags.add(target8);
                break;
            case 8:
                Object target9 = this.target;
                ((DynamicArcView) target9).updateColor(((Integer) o).intValue());
                break;
            case 9:
                Object target10 = this.target;
                DynamicArcView arcView = (DynamicArcView) target10;
                // Progress is stored before recomputeGeometry so the new geometry uses it;
                // postInvalidate then schedules a redraw and may be called off the UI thread.
                arcView.progress = ((Float) o).floatValue();
                arcView.recomputeGeometry();
                arcView.requestLayout();
                arcView.postInvalidate();
                break;
            case 10:
                Object target11 = this.target;
                Float f = (Float) o;
                RendererConfig config5 = LayoutRenderer.CONFIG;
                float floatValue2 = f;
                ArcLayout arcLayout = (ArcLayout) target11;
                arcLayout.a(floatValue2);
                // Without this the value passed to a would not be laid out again.
                arcLayout.requestLayout();
                break;
            case 12:
                Object target12 = this.target;
                RenderBatch renderBatch4 = (RenderBatch) o;
                RendererConfig config6 = LayoutRenderer.CONFIG;
                // Same action as kind 6: the target string is applied as the batch's text.
                renderBatch4.applyText((String) target12);
                break;
            case 14:
                Object target13 = this.target;
                String description = (String) o;
                RendererConfig config7 = LayoutRenderer.CONFIG;
                // The received string is set as the target view's accessibility state text.
                AccessibilityHelper.applyStateText((View) target13, description);
                break;
        }
    }

    /**
     * Each constructor stores its argument as the target, so kind must name a branch that casts to
     * that argument's type, e.g. a DataPipeline goes with kind 0.
     */
    public TaggedConsumerOrphans(DataPipeline pipeline, int kind) {super();this.kind = kind;this.target = pipeline;}
    public TaggedConsumerOrphans(AnimationBatch animationBatch, int kind) {super();this.kind = kind;this.target = animationBatch;}
    public TaggedConsumerOrphans(RenderedImageView imageView, int kind) {super();this.kind = kind;this.target = imageView;}
    public TaggedConsumerOrphans(DynamicArcView arcView, int kind) {super();this.kind = kind;this.target = arcView;}
    public TaggedConsumerOrphans(KeyedListenerRegistry registry, int kind) {super();this.kind = kind;this.target = registry;}
}
