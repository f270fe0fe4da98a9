/*
 * Applies a delivered value to one stored target, with the int kind choosing the operation:
 * seeking an animated vector drawable by fraction, setting a text or drawable color, setting a
 * content description, sending a ringer enabled state, requesting complication provider updates,
 * updating per-package bridging, or filling tag fields on an event payload. The constructors only
 * fix the target's static type; kind alone picks the branch, so a kind that does not match the
 * target's type fails with ClassCastException inside accept. Every kind without its own case falls
 * to the default branch, which treats the target as an EventPayload.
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
import androidx.wear.complications.ProviderUpdateRequester;
import com.google.common.collect.ImmutableSet;

import java.util.Optional;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class TaggedConsumer implements Consumer {
    /**
     * Selects the branch in accept; nothing checks that it fits the type of the target.
     */
    private final int kind;
    /**
     * Receiver of the operation; its runtime type is whatever was passed to the constructor that
     * built this object.
     */
    public final Object target;

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        // Read only by branch 18, where it becomes the bridging-enabled flag.
        boolean z = false;
        switch (kind) {
            case 2:
                Object target3 = this.target;
                // Clamps the fraction into [0, 1] before scaling; e.g. 1.4 becomes 1.0 and -0.2
                // becomes 0.0.
                float floatValue = Math.max(0.0f, Math.min(((Float) o).floatValue(), 1.0f));
                SeekableAnimatedVectorDrawable seekableAnimatedVectorDrawable = (SeekableAnimatedVectorDrawable) target3;
                // The float product is truncated toward zero; e.g. 0.333 of a 500 ms total
                // duration is 166.5, which seeks to 166 ms.
                seekableAnimatedVectorDrawable.setCurrentPlayTime((long) (floatValue * seekableAnimatedVectorDrawable.getTotalDuration()));
                break;
            case 11:
                ((TextView) this.target).setTextColor(((Integer) o).intValue());
                break;
            case 13:
                ((View) this.target).setContentDescription((String) o);
                break;
            case 15:
                ((GradientDrawable) this.target).setColor(((Integer) o).intValue());
                break;
            case 16:
                Object target14 = this.target;
                String str = (String) o;
                boolean isUserdebug = android.os.Build.TYPE.equals("userdebug");
                // Hands the received string and the Context target to DynamicRingerSync.
                DynamicRingerSync.sendEnabledState(str, (Context) target14);
                break;
            case 17:
                Object target15 = this.target;
                ComponentName componentName = (ComponentName) o;
                // A new ProviderUpdateRequester is built for each value from the module's context
                // and the received component, then asked to update all complications of that
                // provider.
                new ProviderUpdateRequester(((ComplicationProvidersModule) target15).context, componentName).requestUpdateAll();
                break;
            case 18:
                Object target16 = this.target;
                AppBridgeModeConfig appBridgeModeConfig = (AppBridgeModeConfig) o;
                Optional staticBridgeMode = appBridgeModeConfig.staticBridgeMode;
                // A dynamic mode wins over the static one, and 0 is used when both are empty; e.g.
                // dynamic empty and static 1 gives 1.
                int intValue = (Integer) appBridgeModeConfig.dynamicBridgeMode.orElse((Integer) staticBridgeMode.orElse(0));
                Object[] objArr = new Object[2];
                objArr[0] = appBridgeModeConfig.packageName;
                // Bridging counts as enabled for every mode except 1, so the fallback 0 enables
                // it; e.g. mode 1 gives false and mode 2 gives true.
                if (intValue != 1) {
                    z = true;
                }
                objArr[1] = z;
                LogUtil.debugFormat("BridgeModeReader", "Reading bridge mode data item update for package: %s, enabled status: %b", objArr);
                Object muter = ((AlertingRegulator) target16).muter;
                String str2 = appBridgeModeConfig.packageName;
                ImmutableSet excludedTags = appBridgeModeConfig.dynamicExcludedTags;
                ((InMemoryBridgeModeConfig) muter).setPackageBridging(str2, z, excludedTags);
                break;
            case 19:
                Object target17 = this.target;
                // Optional.of throws NullPointerException on null, so a null Integer fails here
                // instead of being stored.
                Optional of = Optional.of((Integer) o);
                ((EventPayload) target17).sourceTags = of;
                break;
            // Any kind other than 2, 11, 13, 15, 16, 17, 18 and 19 lands here, so such kinds need
            // an EventPayload target.
            default:
                Object target18 = this.target;
                Optional of2 = Optional.of((Integer) o);
                ((EventPayload) target18).bridgeTags = of2;
                break;
        }
    }

    /**
     * Every case returns the default Consumer composition, so the result runs this accept and then
     * the given consumer, whatever the kind.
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
     * Each constructor stores its argument as the target and keeps kind unchecked; the parameter
     * types only select the overload.
     */
    public TaggedConsumer(Context context, int kind) {super();this.kind = kind;this.target = context;}
    public TaggedConsumer(GradientDrawable gradientDrawable, int kind) {super();this.kind = kind;this.target = gradientDrawable;}
    public TaggedConsumer(View view, int kind) {super();this.kind = kind;this.target = view;}
    public TaggedConsumer(ViewGroup viewGroup, int kind) {super();this.kind = kind;this.target = viewGroup;}
    public TaggedConsumer(TextView textView, int kind) {super();this.kind = kind;this.target = textView;}
    public TaggedConsumer(SeekableAnimatedVectorDrawable seekableAnimatedVectorDrawable, int kind) {super();this.kind = kind;this.target = seekableAnimatedVectorDrawable;}
    public TaggedConsumer(ArcLayout arcLayout, int kind) {super();this.kind = kind;this.target = arcLayout;}
    public TaggedConsumer(ComplicationProvidersModule complicationProvidersModule, int kind) {super();this.kind = kind;this.target = complicationProvidersModule;}
    public TaggedConsumer(AlertingRegulator alertingRegulator, int kind) {super();this.kind = kind;this.target = alertingRegulator;}
    public TaggedConsumer(EventPayload eventPayload, int kind) {super();this.kind = kind;this.target = eventPayload;}
    public TaggedConsumer(String str, int kind) {super();this.kind = kind;this.target = str;}
}
