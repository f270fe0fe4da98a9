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
 * Runs one of several actions on the value passed to accept, chosen by kind. Each constructor
 * stores its argument as target, so kind must match the constructor used, or the cast in accept
 * throws ClassCastException.
 */
public final class TaggedConsumer implements Consumer {
    private final int kind;
    public final Object target;

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                Object target = this.target;
                PendingBindingGroup drawableGroup = (PendingBindingGroup) o;
                // The predicate returns true only when a retried bind succeeds, so bound requests
                // leave pendingItems and failed ones stay for the next retry.
                drawableGroup.pendingItems.removeIf(new DynamicTypeBindingPredicate((DataPipeline) target, drawableGroup));
                break;
            case 1:
                Object target2 = this.target;
                String key = (String) o;
                // A key with no registered listeners yields an empty set, so nothing is notified
                // and no exception is thrown.
                for (KeyListener listener : (Set<KeyListener>) ((Map) ((KeyedListenerRegistry) target2).listenersByKey).getOrDefault(key, Collections.emptySet())) {
                    listener.onKeyChanged();
                }
                break;
            case 2:
                Object target3 = this.target;
                // The fraction is clamped to the range 0 to 1 before seeking. With a 300 ms total,
                // 0.5 seeks to 150 ms, and 1.4 is clamped to the end (300 ms).
                float floatValue = Math.max(0.0f, Math.min(((Float) o).floatValue(), 1.0f));
                SeekableAnimatedVectorDrawable seekableAnimatedVectorDrawable = (SeekableAnimatedVectorDrawable) target3;
                seekableAnimatedVectorDrawable.setCurrentPlayTime((long) (floatValue * seekableAnimatedVectorDrawable.getTotalDuration()));
                break;
            case 3:
                Object target4 = this.target;
                Animation animation = (Animation) o;
                // Shifts the animation earlier by the batch's offset. A start offset of 500 with a
                // batch offset of 200 becomes 300.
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
                ColorStateList list = ColorStateList.valueOf(num.intValue());
                ImageView view = (RenderedImageView) target6;
                view.setImageTintList(list);
                // SRC_IN keeps the image's alpha and replaces its colour with the tint.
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
                // Adds this consumer's target object itself, not the value passed in.
                renderBatch3.pendingTags.add(target8);
                break;
            case 8:
                Object target9 = this.target;
                ((DynamicArcView) target9).updateColor(((Integer) o).intValue());
                break;
            case 9:
                Object target10 = this.target;
                DynamicArcView arcView = (DynamicArcView) target10;
                // The progress is stored first, because geometry is recomputed from it before the
                // layout request. postInvalidate allows this to run off the UI thread.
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
                // The value is passed unclamped, unlike the seek in case 2.
                arcLayout.a(floatValue2);
                arcLayout.requestLayout();
                break;
            case 11:
                ((TextView) this.target).setTextColor(((Integer) o).intValue());
                break;
            case 12:
                Object target12 = this.target;
                RenderBatch renderBatch4 = (RenderBatch) o;
                RendererConfig config6 = LayoutRenderer.CONFIG;
                renderBatch4.applyText((String) target12);
                break;
            case 13:
                ((View) this.target).setContentDescription((String) o);
                break;
            case 14:
                Object target13 = this.target;
                String description = (String) o;
                RendererConfig config7 = LayoutRenderer.CONFIG;
                AccessibilityHelper.applyStateText((View) target13, description);
                break;
            case 15:
                ((GradientDrawable) this.target).setColor(((Integer) o).intValue());
                break;
            case 16:
                Object target14 = this.target;
                String str = (String) o;
                boolean isUserdebug = CompanionHomeInitializer.IS_USERDEBUG;
                DynamicRingerSync.sendEnabledState(str, (Context) target14);
                break;
            case 17:
                Object target15 = this.target;
                ComponentName componentName = (ComponentName) o;
                ComponentRequests.forComponent(((ComplicationProvidersModule) target15).owner, componentName).submit();
                break;
            case 18:
                Object target16 = this.target;
                AppBridgeModeConfig appBridgeModeConfig = (AppBridgeModeConfig) o;
                Optional staticBridgeMode = appBridgeModeConfig.staticBridgeMode;
                // The dynamic mode takes precedence over the static one, and 0 is used when both
                // are absent. Bridging counts as enabled for any mode other than 1. For example,
                // dynamic empty with static 1 means disabled, and both empty means enabled.
                int intValue = (Integer) appBridgeModeConfig.dynamicBridgeMode.orElse((Integer) staticBridgeMode.orElse(0));
                Object[] objArr = new Object[2];
                objArr[0] = appBridgeModeConfig.packageName;
                if (intValue != 1) {
                    z = true;
                }
                objArr[1] = z;
                LogUtil.debugFormat("BridgeModeReader", "Reading bridge mode data item update for package: %s, enabled status: %b", objArr);
                Object muter = ((AlertingRegulator) target16).muter;
                String str2 = appBridgeModeConfig.packageName;
                TagSet excludedTags = appBridgeModeConfig.dynamicExcludedTags;
                ((InMemoryBridgeModeConfig) muter).setPackageBridging(str2, z, excludedTags);
                break;
            case 19:
                Object target17 = this.target;
                // Optional.of rejects null, so a null Integer throws here instead of clearing
                // sourceTags.
                Optional of = Optional.of((Integer) o);
                ((EventPayload) target17).sourceTags = of;
                break;
            default:
                Object target18 = this.target;
                Optional of2 = Optional.of((Integer) o);
                ((EventPayload) target18).bridgeTags = of2;
                break;
        }
    }

    /**
     * Every kind chains the same way: this consumer runs first, then the given one.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            case 15:
                return Consumer.super.andThen(consumer);
            case 16:
                return Consumer.super.andThen(consumer);
            case 17:
                return Consumer.super.andThen(consumer);
            case 18:
                return Consumer.super.andThen(consumer);
            case 19:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    /**
     * Each constructor only records target and kind. The pairing of kind with target type is
     * enforced solely by the casts in accept.
     */
    public TaggedConsumer(Context context, int kind) {super();this.kind = kind;this.target = context;}
    public TaggedConsumer(GradientDrawable gradientDrawable, int kind) {super();this.kind = kind;this.target = gradientDrawable;}
    public TaggedConsumer(View view, int kind) {super();this.kind = kind;this.target = view;}
    public TaggedConsumer(ViewGroup viewGroup, int kind) {super();this.kind = kind;this.target = viewGroup;}
    public TaggedConsumer(TextView textView, int kind) {super();this.kind = kind;this.target = textView;}
    public TaggedConsumer(SeekableAnimatedVectorDrawable seekableAnimatedVectorDrawable, int kind) {super();this.kind = kind;this.target = seekableAnimatedVectorDrawable;}
    public TaggedConsumer(ArcLayout arcLayout, int kind) {super();this.kind = kind;this.target = arcLayout;}
    public TaggedConsumer(DataPipeline pipeline, int kind) {super();this.kind = kind;this.target = pipeline;}
    public TaggedConsumer(AnimationBatch animationBatch, int kind) {super();this.kind = kind;this.target = animationBatch;}
    public TaggedConsumer(RenderedImageView imageView, int kind) {super();this.kind = kind;this.target = imageView;}
    public TaggedConsumer(DynamicArcView arcView, int kind) {super();this.kind = kind;this.target = arcView;}
    public TaggedConsumer(ComplicationProvidersModule complicationProvidersModule, int kind) {super();this.kind = kind;this.target = complicationProvidersModule;}
    public TaggedConsumer(AlertingRegulator alertingRegulator, int kind) {super();this.kind = kind;this.target = alertingRegulator;}
    public TaggedConsumer(EventPayload eventPayload, int kind) {super();this.kind = kind;this.target = eventPayload;}
    public TaggedConsumer(String str, int kind) {super();this.kind = kind;this.target = str;}
    public TaggedConsumer(KeyedListenerRegistry registry, int kind) {super();this.kind = kind;this.target = registry;}
}
