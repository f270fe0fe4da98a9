/*
 * Interpolates a float across an ordered list of keyframes for a given fraction of an animation.
 * getFloatValue finds the pair of keyframes around the fraction and maps the fraction into that
 * interval. It then applies the later keyframe's interpolator and blends the two values, either
 * linearly or through the shared evaluator. Fractions at or below 0, or at or above 1, extrapolate
 * from the first or last pair instead of clamping. getValue boxes the result for callers that need
 * an Object, and clone builds a new set from each keyframe's clone.
 */
package unnamed;

import java.util.List;

final class FloatKeyframeSet extends KeyframeSet implements ValueAccessor {
    @Override
    public final Class getValueType() {
        return Float.class;
    }

    @Override
    public final Object getValue(float f) {
        return getFloatValue(f);
    }

    public FloatKeyframeSet(FloatKeyframe... floatKeyframeArr) {
        super(floatKeyframeArr);
    }

    @Override
    public final float getFloatValue(float fraction) {
        int i = 1;
        // Needs at least two keyframes, and here the interpolator sees the raw fraction rather
        // than the interval fraction. For example, keyframes (0,10) and (0.5,20) at fraction -0.1
        // give -0.1/0.5 = -0.2, so 10 - 2 = 8.
        if (fraction <= 0.0f) {
            FloatKeyframe prevKeyframe = (FloatKeyframe) this.keyframes.get(0);
            FloatKeyframe nextKeyframe = (FloatKeyframe) this.keyframes.get(1);
            float prevValue = prevKeyframe.value;
            float nextValue = nextKeyframe.value;
            float prevFraction = prevKeyframe.fraction;
            float nextFraction = nextKeyframe.fraction;
            FractionInterpolator interpolator = nextKeyframe.interpolator;
            float elapsed = (interpolator != null ? interpolator.getInterpolation(fraction) : fraction) - prevFraction;
            float intervalFraction = elapsed / (nextFraction - prevFraction);
            // Without an evaluator the blend is linear; with one, the values are boxed because
            // evaluate works on Objects.
            if (this.evaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            }
            return ((Float) this.evaluator.evaluate(intervalFraction, Float.valueOf(prevValue), Float.valueOf(nextValue))).floatValue();
        }
        // Uses the last two keyframes; for example, (0.5,20) and (1,40) at fraction 1 give (1 -
        // 0.5)/0.5 = 1, exactly 40.
        if (fraction >= 1.0f) {
            FloatKeyframe prevKeyframe = (FloatKeyframe) this.keyframes.get(this.numKeyframes - 2);
            FloatKeyframe nextKeyframe = (FloatKeyframe) this.keyframes.get(this.numKeyframes - 1);
            float prevValue = prevKeyframe.value;
            float nextValue = nextKeyframe.value;
            float prevFraction = prevKeyframe.fraction;
            float nextFraction = nextKeyframe.fraction;
            FractionInterpolator interpolator = nextKeyframe.interpolator;
            float elapsed = (interpolator != null ? interpolator.getInterpolation(fraction) : fraction) - prevFraction;
            float intervalFraction = elapsed / (nextFraction - prevFraction);
            if (this.evaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            }
            return ((Float) this.evaluator.evaluate(intervalFraction, Float.valueOf(prevValue), Float.valueOf(nextValue))).floatValue();
        }
        FloatKeyframe prevKeyframe = (FloatKeyframe) this.keyframes.get(0);
        int count;
        // Scans from index 1 for the first keyframe whose fraction is above the input, so
        // keyframes must be sorted by fraction for the right pair to be picked.
        while (true) {
            count = this.numKeyframes;
            if (i >= count) {
                break;
            }
            FloatKeyframe nextKeyframe = (FloatKeyframe) this.keyframes.get(i);
            float nextFraction = nextKeyframe.fraction;
            if (fraction < nextFraction) {
                FractionInterpolator interpolator = nextKeyframe.interpolator;
                float prevFraction = prevKeyframe.fraction;
                float prevValue = prevKeyframe.value;
                float nextValue = nextKeyframe.value;
                // For example, neighbours (0.25,0) and (0.75,100) at 0.5 give 0.25/0.5 = 0.5,
                // which becomes 50 when blended linearly.
                float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
                if (interpolator != null) {
                    intervalFraction = interpolator.getInterpolation(intervalFraction);
                }
                if (this.evaluator == null) {
                    return prevValue + intervalFraction * (nextValue - prevValue);
                }
                return ((Float) this.evaluator.evaluate(intervalFraction, Float.valueOf(prevValue), Float.valueOf(nextValue))).floatValue();
            }
            i++;
            prevKeyframe = nextKeyframe;
        }
        // Reached only when no keyframe fraction is above the input, such as a last keyframe below
        // 1; the last value is then returned without blending.
        List list = this.keyframes;
        return (Float) ((Keyframe) list.get(count - 1)).getValue();
    }

    @Override
    public final FloatKeyframeSet clone() {
        // The new set gets its own array, filled with each keyframe's clone() in the same order.
        List list = this.keyframes;
        int size = list.size();
        FloatKeyframe[] floatKeyframeArr = new FloatKeyframe[size];
        for (int i = 0; i < size; i++) {
            floatKeyframeArr[i] = (FloatKeyframe) ((Keyframe) list.get(i)).clone();
        }
        return new FloatKeyframeSet(floatKeyframeArr);
    }
}
