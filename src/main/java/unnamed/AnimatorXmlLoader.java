/*
 * Turns animator XML resources into AnimatorBase trees, and picks a transition Animation or
 * Animator for a host. loadAnimator opens the resource parser and hands it to
 * loadAnimatorSetChildren, which walks the tags recursively. set tags recurse with their ordering,
 * objectAnimator and animator tags go through parseObjectAnimator, and propertyValuesHolder tags
 * go through loadPropertyValuesHolders and replace the values of the animator just read. Both
 * value paths fall back on createPropertyValuesHolder, which resolves an undefined value type from
 * the values it finds. Keyframe fractions are normalized to run from 0 to 1. loadInterpolator maps
 * three platform ids, or an interpolator tag name, to an interpolator object.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import android.support.v7.widget.RecyclerView;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates animators, property holders and interpolators from XML and chooses transition
 * animations (split from {@link AnimatorResources}, whose other callers use its value helpers).
 */
public final class AnimatorXmlLoader {
	
	/**
	 * Reads the attribute from the platform Animation_Activity style, not from the context's
	 * theme, and returns -1 when that style gives the attribute no resource.
	 */
	private static int resolveThemeAnimationId(Context context, int attr) {
	    TypedArray activityStyle = context.obtainStyledAttributes(
	            android.R.style.Animation_Activity, new int[]{attr});
	    int animId = activityStyle.getResourceId(0, -1);
	    activityStyle.recycle();
	    return animId;
	}
	
	/**
	 * Builds one holder from the two attribute slots valueFromId and valueToId. The type codes
	 * used here are 0 float, 1 int, 2 path data, 3 color and 4 undefined. Any type other than 0 or
	 * 2 takes the int path. Returns null when a path or int holder has neither value.
	 */
	private static PropertyHolder createPropertyValuesHolder(TypedArray styledAttributes, int valueType,
            int valueFromId, int valueToId, String propertyName) {
        // peekValue gives null for an absent attribute, so fromType and toType are 0 placeholders
        // that are only trusted behind hasFrom and hasTo.
        TypedValue tvFrom = styledAttributes.peekValue(valueFromId);
        boolean hasFrom = (tvFrom != null);
        int fromType = hasFrom ? tvFrom.type : 0;
        TypedValue tvTo = styledAttributes.peekValue(valueToId);
        boolean hasTo = (tvTo != null);
        int toType = hasTo ? tvTo.type : 0;

        // An undefined value type (4) becomes color (3) for color values, float (0) otherwise
        if (valueType == 4) {
            // Example: a valueFrom of #FF0000 with no valueTo resolves to 3, while a valueFrom of
            // 0.5 resolves to 0.
            if ((hasFrom && isColorType(fromType)) ||
                    (hasTo && isColorType(toType))) {
                valueType = 3;
            } else {
                valueType = 0;
            }
        }

        PropertyHolder propertyHolder = null;
        if (valueType == 2) {
            // path morphing
            String valueFromString = styledAttributes.getString(valueFromId);
            String valueToString = styledAttributes.getString(valueToId);
            // Each present string is parsed into path nodes; a missing string stays null, so a
            // one-sided morph still gets a holder.
            PathDataNode[] nodesFrom = valueFromString == null ? null :
                    PathDataParser.parseNodes(valueFromString);
            PathDataNode[] nodesTo = valueToString == null ? null :
                    PathDataParser.parseNodes(valueToString);
            if (nodesFrom != null || nodesTo != null) {
                if (nodesFrom != null) {
                    PathDataEvaluator evaluator = new PathDataEvaluator();
                    if (nodesTo != null) {
                        // Both ends must be morph-compatible node lists. If not, inflation fails
                        // with a message built from both strings.
                        if (!PathDataParser.canMorph(nodesFrom, nodesTo)) {
                            throw new InflateException(
                                    TimerEvent.concatStrings(valueToString, valueFromString,
                                            " Can't morph from ", " to "));
                        }
                        return PropertyHolder.ofObject(propertyName,
                                evaluator, nodesFrom, nodesTo);
                    } else {
                        return PropertyHolder.ofObject(propertyName,
                                evaluator, (Object) nodesFrom);
                    }
                } else {
                    return PropertyHolder.ofObject(propertyName,
                            new PathDataEvaluator(), (Object) nodesTo);
                }
            }
            // A path type with neither string gives no holder, and the caller then leaves the
            // animator's values untouched.
            return null;
        } else {
            // Only colors get an evaluator. It is attached after the int holder is built, so a
            // color animates through ARGB blending instead of as one plain integer.
            ValueTypeEvaluator evaluator = null;
            if (valueType == 3) {
                evaluator = ValueTypeEvaluator.ARGB_EVALUATOR;
            }
            if (valueType == 0) {
                float valueFrom;
                float valueTo;
                if (hasFrom) {
                    // Dimensions are resolved to pixels for the current display, for example 12dp
                    // at density 2 gives 24.0. Any other type is read as a float.
                    if (fromType == TypedValue.TYPE_DIMENSION) {
                        valueFrom = styledAttributes.getDimension(valueFromId, 0f);
                    } else {
                        valueFrom = styledAttributes.getFloat(valueFromId, 0f);
                    }
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = styledAttributes.getDimension(valueToId, 0f);
                        } else {
                            valueTo = styledAttributes.getFloat(valueToId, 0f);
                        }
                        propertyHolder = PropertyHolder.ofFloat(propertyName, valueFrom, valueTo);
                    } else {
                        propertyHolder = PropertyHolder.ofFloat(propertyName, valueFrom);
                    }
                } else {
                    // With no valueFrom, a single-value holder is built from valueTo. When valueTo
                    // is absent too, getFloat returns its 0 default, so a float holder for 0 is
                    // still made.
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueTo = styledAttributes.getDimension(valueToId, 0f);
                    } else {
                        valueTo = styledAttributes.getFloat(valueToId, 0f);
                    }
                    propertyHolder = PropertyHolder.ofFloat(propertyName, valueTo);
                }
            } else {
                // Colors are read with getColor, and dimensions are truncated to whole pixels, so
                // 10.7px becomes 10. Anything else is read with getInt.
                int valueFromInt;
                int valueToInt;
                if (hasFrom) {
                    if (fromType == TypedValue.TYPE_DIMENSION) {
                        valueFromInt = (int) styledAttributes.getDimension(valueFromId, 0f);
                    } else if (isColorType(fromType)) {
                        valueFromInt = styledAttributes.getColor(valueFromId, 0);
                    } else {
                        valueFromInt = styledAttributes.getInt(valueFromId, 0);
                    }
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueToInt = (int) styledAttributes.getDimension(valueToId, 0f);
                        } else if (isColorType(toType)) {
                            valueToInt = styledAttributes.getColor(valueToId, 0);
                        } else {
                            valueToInt = styledAttributes.getInt(valueToId, 0);
                        }
                        propertyHolder = PropertyHolder.ofInt(propertyName, valueFromInt, valueToInt);
                    } else {
                        propertyHolder = PropertyHolder.ofInt(propertyName, valueFromInt);
                    }
                } else if (hasTo) {
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueToInt = (int) styledAttributes.getDimension(valueToId, 0f);
                    } else if (isColorType(toType)) {
                        valueToInt = styledAttributes.getColor(valueToId, 0);
                    } else {
                        valueToInt = styledAttributes.getInt(valueToId, 0);
                    }
                    // With neither value present on the int path, propertyHolder stays null and
                    // null is returned.
                    propertyHolder = PropertyHolder.ofInt(propertyName, valueToInt);
                }
            }
            if (propertyHolder != null && evaluator != null) {
                propertyHolder.setInterpolator(evaluator);
            }
        }

        return propertyHolder;
    }

	/**
	 * Covers the platform's color-literal value types; a color given as a resource reference may
	 * resolve to one of these types too.
	 */
	private static boolean isColorType(int type) {
        return (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT);
    }
	
	/**
	 * Walks the children of the current element until the end tag at the starting depth, adding
	 * each new animator to parent when parent is given. Returns the last animator created at this
	 * level. parseObjectAnimator reads only attributes and never advances the parser. So a
	 * propertyValuesHolder nested in an objectAnimator is met by this same loop and applies to
	 * that animator.
	 */
	private static AnimatorBase loadAnimatorSetChildren(Resources resources, Resources.Theme theme, XmlPullParser parser, AttributeSet attributeSet,
            AnimatorGroup parent, int sequenceOrdinal)
                    throws XmlPullParserException, IOException {

        int depth = parser.getDepth();
        AnimatorBase animator = null;
        ArrayList<AnimatorBase> childAnimators = null;

        // The depth test keeps the loop running past end tags of nested elements, and stops it at
        // the end tag that closes the element the walk began in, or at document end.
        while (((parser.next() != XmlPullParser.END_TAG) || (parser.getDepth() > depth)) &&
                parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            // Set for holder tags so they are not mistaken for child animators of the enclosing
            // set.
            boolean gotValues = false;

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                final String tagName = parser.getName();
                if (tagName.equals("objectAnimator")) {
                    // The PropertyObjectAnimator is made first so that parseObjectAnimator also
                    // reads the object-animator attributes. A plain animator tag passes null and
                    // gets a new PropertyAnimator back.
                    animator = new PropertyObjectAnimator();
                    parseObjectAnimator(resources, theme, attributeSet, (PropertyObjectAnimator)animator);
                } else if (tagName.equals("animator")) {
                    animator = parseObjectAnimator(resources, theme, attributeSet, null);
                } else if (tagName.equals("set")) {
                    // Attribute 0 of the set is its ordering, 0 by default. The recursive call
                    // consumes every child of the set before this loop continues, and only then is
                    // the TypedArray recycled.
                    animator = new AnimatorGroup();
                    TypedArray styledAttributes = null;
                    if (theme != null) {
                        styledAttributes = theme.obtainStyledAttributes(
                        		attributeSet, AnimatorStyleables.ANIMATOR_SET, 0, 0);
                    } else {
                        styledAttributes = resources.obtainAttributes(attributeSet, AnimatorStyleables.ANIMATOR_SET);
                    }
                    final int ordering = styledAttributes.getInt(0, 0);
                    loadAnimatorSetChildren(resources, theme, parser, attributeSet, (AnimatorGroup) animator, ordering);
                    styledAttributes.recycle();
                } else if (tagName.equals("propertyValuesHolder") ) {
                    // Reads the run of holder tags that starts here. The values replace those of
                    // the last animator read, and only when that animator is a PropertyAnimator. A
                    // null list leaves it unchanged.
                    final ArrayList<PropertyHolder> values = loadPropertyValuesHolders(resources, theme, parser);
                    if (values != null && animator != null && (animator instanceof PropertyAnimator)) {
                        PropertyHolder[] valuesArray = new PropertyHolder[values.size()];
                        int count = 0;
                        for (PropertyHolder value : values) {
                            valuesArray[count++] = value;
                        }
                        ((PropertyAnimator)animator).setPropertyValues(valuesArray);
                    }
                    gotValues = true;
                } else {
                    // Any tag outside these four fails the whole inflation.
                    throw new RuntimeException("Unknown animator name: " + parser.getName());
                }

                // Top-level calls pass a null parent, so nothing is collected there and only the
                // returned animator matters.
                if (parent != null && !gotValues) {
                    if (childAnimators == null) {
                        childAnimators = new ArrayList<AnimatorBase>();
                    }
                    childAnimators.add(animator);
                }
            }
        }
        if (parent != null && childAnimators != null) {
            int len = childAnimators.size();
            AnimatorBase[] animatorsArray = new AnimatorBase[len];
            int count = 0;
            for (AnimatorBase a : childAnimators) {
                animatorsArray[count++] = a;
            }
            // Ordering 0 plays every child on its own so they all start together. Any other
            // ordering chains each child to the next as a child node, and a lone child is just
            // played.
            if (sequenceOrdinal == 0) {
                for (int i = 0; i < len; ++i) {
                    parent.play(animatorsArray[i]);
                }
            } else {
                if (len == 1) {
                    parent.play(animatorsArray[0]);
                } else {
                    for (int i = 0; i < len - 1; ++i) {
                        // Example with children A, B and C under a sequential set: A's node gets
                        // B's node as a child, then B's node gets C's. Each plays after the one
                        // before it.
                        final AnimatorSetBuilder builder = parent.play(animatorsArray[i]);
                        // chain the next animator after the current one
                        AnimatorNode nextNode = builder.animatorSet.getNodeForAnimation(animatorsArray[i + 1]);
                        builder.currentNode.addChild(nextNode);
                    }
                }
            }
        }
        // Inside a set this return value is ignored, because the children are already attached to
        // the group.
        return animator;
    }

    /**
     * Called with the parser on a propertyValuesHolder start tag. Handles that holder and any
     * sibling holders after it, stops at the enclosing end tag, and returns null when no holder
     * could be built.
     */
    private static ArrayList<PropertyHolder> loadPropertyValuesHolders(Resources resources, Resources.Theme theme,
            XmlPullParser parser) throws XmlPullParserException, IOException {

        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        ArrayList<PropertyHolder> propertyHolders = null;
        int eventType;

        while ((eventType = parser.getEventType()) != XmlPullParser.END_TAG
                && eventType != XmlPullParser.END_DOCUMENT) {
            // Text and whitespace events are skipped. Start tags with any other name fall through
            // to the next() at the bottom and are skipped as well.
            if (eventType != XmlPullParser.START_TAG) {
                parser.next();
                continue;
            }
            if (parser.getName().equals("propertyValuesHolder")) {
                TypedArray styledAttributes;
                if (theme != null) {
                    styledAttributes = theme.obtainStyledAttributes(attributeSet,
                            AnimatorStyleables.PROPERTY_VALUES_HOLDER, 0, 0);
                } else {
                    styledAttributes = resources.obtainAttributes(attributeSet,
                            AnimatorStyleables.PROPERTY_VALUES_HOLDER);
                }
                // Holder attributes: 3 is the property name, 2 the value type (4, undefined, when
                // absent), and 0 and 1 valueFrom and valueTo. declaredValueType keeps the type as
                // written, because valueType may be settled by the first keyframe.
                String propertyName = styledAttributes.getString(3);
                int valueType = styledAttributes.getInt(2, 4);
                final int declaredValueType = valueType;
                ArrayList<AnimKeyframe> keyframes = null;

                int type;
                // Reads the keyframe children until the holder's own end tag.
                while ((type = parser.next()) != XmlPullParser.END_TAG && type != XmlPullParser.END_DOCUMENT) {
                    if (parser.getName().equals("keyframe")) {
                        // The first keyframe settles an undefined type for all keyframes that
                        // follow. A color value gives 3; any other value, or no value, gives 0.
                        if (valueType == 4) {
                            final AttributeSet keyframeAttrs = Xml.asAttributeSet(parser);
                            TypedArray keyframeAttributes;
                            if (theme != null) {
                                keyframeAttributes = theme.obtainStyledAttributes(keyframeAttrs,
                                        AnimatorStyleables.KEYFRAME, 0, 0);
                            } else {
                                keyframeAttributes = resources.obtainAttributes(keyframeAttrs,
                                        AnimatorStyleables.KEYFRAME);
                            }
                            TypedValue keyframeValue = keyframeAttributes.peekValue(0);
                            valueType = keyframeValue != null && isColorType(keyframeValue.type) ? 3 : 0;
                            keyframeAttributes.recycle();
                        }

                        final AttributeSet keyframeAttrs = Xml.asAttributeSet(parser);
                        TypedArray keyframeAttributes;
                        if (theme != null) {
                            keyframeAttributes = theme.obtainStyledAttributes(keyframeAttrs,
                                    AnimatorStyleables.KEYFRAME, 0, 0);
                        } else {
                            keyframeAttributes = resources.obtainAttributes(keyframeAttrs,
                                    AnimatorStyleables.KEYFRAME);
                        }
                        // Keyframe attributes: 0 is the value, 1 the interpolator and 3 the
                        // fraction. A missing fraction reads as -1, which marks it for spreading
                        // further down.
                        float fraction = keyframeAttributes.getFloat(3, -1);
                        TypedValue keyframeValue = keyframeAttributes.peekValue(0);
                        boolean hasValue = (keyframeValue != null);
                        int keyframeType;
                        if (valueType == 4) {
                            if (hasValue && isColorType(keyframeValue.type)) {
                                keyframeType = 3;
                            } else {
                                keyframeType = 0;
                            }
                        } else {
                            keyframeType = valueType;
                        }
                        AnimKeyframe keyframe;
                        if (hasValue) {
                            // Float keyframes for type 0; int keyframes for 1 and 3, since colors
                            // are stored as ints. Any other type makes no keyframe, and it is not
                            // added to the list.
                            switch (keyframeType) {
                                case 0:
                                    keyframe = AnimKeyframe.ofFloat(fraction, keyframeAttributes.getFloat(0, 0f));
                                    break;
                                case 1:
                                case 3:
                                    keyframe = AnimKeyframe.ofInt(fraction, keyframeAttributes.getInt(0, 0));
                                    break;
                                default:
                                    keyframe = null;
                                    break;
                            }
                        } else if (keyframeType == 0) {
                            keyframe = AnimKeyframe.ofUnsetFloat(fraction);
                        } else {
                            keyframe = AnimKeyframe.ofUnsetInt(fraction);
                        }
                        final int resID = keyframeAttributes.getResourceId(1, 0);
                        // A keyframe's own interpolator shapes the motion from the keyframe before
                        // it up to this one.
                        if (resID > 0) {
                            keyframe.interpolator = loadInterpolator(resources, theme, resID);
                        }
                        keyframeAttributes.recycle();

                        if (keyframe != null) {
                            if (keyframes == null) {
                                keyframes = new ArrayList<AnimKeyframe>();
                            }
                            keyframes.add(keyframe);
                        }
                        // Moves onto the keyframe's end tag so that the loop's next() steps past
                        // it. Without this the loop would stop on that end tag and miss the
                        // remaining keyframes.
                        parser.next();
                    }
                }

                PropertyHolder propertyHolder = null;
                int keyframeCount;
                // Normalizes the ends. A last keyframe with no fraction is moved to 1. One below 1
                // gets an unset copy of its type appended at 1. A first keyframe above 0 gets one
                // prepended at 0, so fractions 0.2 and 0.6 become 0, 0.2, 0.6 and 1.
                if (keyframes != null && (keyframeCount = keyframes.size()) > 0) {
                    AnimKeyframe firstKeyframe = keyframes.get(0);
                    AnimKeyframe lastKeyframe = keyframes.get(keyframeCount - 1);
                    float endFraction = lastKeyframe.fraction;
                    if (endFraction < 1) {
                        if (endFraction < 0) {
                            lastKeyframe.fraction = 1;
                        } else {
                            keyframes.add(keyframes.size(), createKeyframe(lastKeyframe, 1));
                            ++keyframeCount;
                        }
                    }
                    // The start fraction is read after the end has been fixed. So a single
                    // keyframe with no fraction first becomes 1, and then gets an unset keyframe
                    // at 0 in front of it.
                    float startFraction = firstKeyframe.fraction;
                    if (startFraction != 0) {
                        if (startFraction < 0) {
                            firstKeyframe.fraction = 0;
                        } else {
                            keyframes.add(0, createKeyframe(firstKeyframe, 0));
                            ++keyframeCount;
                        }
                    }
                    AnimKeyframe[] keyframeArray = new AnimKeyframe[keyframeCount];
                    keyframes.toArray(keyframeArray);
                    // Unset interior fractions are spread evenly between their set neighbours.
                    // Example: 0, -1, -1 and 0.9 give a gap of 0.9 over 3 steps, so the middle two
                    // become 0.3 and 0.6.
                    for (int i = 0; i < keyframeCount; ++i) {
                        AnimKeyframe keyframe = keyframeArray[i];
                        if (keyframe.fraction < 0) {
                            if (i == 0) {
                                keyframe.fraction = 0;
                            } else if (i == keyframeCount - 1) {
                                keyframe.fraction = 1;
                            } else {
                                // figure out the start/end parameters of the current gap
                                // in fractions and distribute the gap among those keyframes
                                int startIndex = i;
                                int endIndex = i;
                                // The scan stops before the last keyframe, whose fraction the end
                                // fix above has already made non-negative, so endIndex + 1 always
                                // points at a known fraction.
                                for (int j = startIndex + 1; j < keyframeCount - 1; ++j) {
                                    if (keyframeArray[j].fraction >= 0) {
                                        break;
                                    }
                                    endIndex = j;
                                }
                                float gap = keyframeArray[endIndex + 1].fraction -
                                        keyframeArray[startIndex - 1].fraction;
                                int count = endIndex - startIndex + 2;
                                for (int j = startIndex; j <= endIndex; ++j) {
                                    keyframeArray[j].fraction =
                                            keyframeArray[j - 1].fraction + gap / count;
                                }
                            }
                        }
                    }

                    HashMap cache = PropertyHolder.cache;
                    // The set type follows the keyframe classes. All float gives a float set, all
                    // int gives an int set, and any mix or other class gives the generic set.
                    boolean hasFloat = false;
                    boolean hasInt = false;
                    boolean hasOther = false;
                    for (int i = 0; i < keyframeCount; i++) {
                        AnimKeyframe keyframe = keyframeArray[i];
                        if (keyframe instanceof FloatAnimKeyframe) {
                            hasFloat = true;
                        } else if (keyframe instanceof IntAnimKeyframe) {
                            hasInt = true;
                        } else {
                            hasOther = true;
                        }
                    }
                    AnimKeyframeSet keyframeSet;
                    if (hasFloat && !hasInt && !hasOther) {
                        FloatAnimKeyframe[] floatKeyframes = new FloatAnimKeyframe[keyframeCount];
                        for (int i = 0; i < keyframeCount; i++) {
                            floatKeyframes[i] = (FloatAnimKeyframe) keyframeArray[i];
                        }
                        keyframeSet = new FloatAnimKeyframeSet(floatKeyframes);
                    } else if (hasInt && !hasFloat && !hasOther) {
                        IntAnimKeyframe[] intKeyframes = new IntAnimKeyframe[keyframeCount];
                        for (int i = 0; i < keyframeCount; i++) {
                            intKeyframes[i] = (IntAnimKeyframe) keyframeArray[i];
                        }
                        keyframeSet = new IntAnimKeyframeSet(intKeyframes);
                    } else {
                        keyframeSet = new AnimKeyframeSet(keyframeArray);
                    }

                    propertyHolder = PropertyHolder.ofKeyframes(propertyName, keyframeSet);
                    // valueType is the resolved type here, so a color settled by the first
                    // keyframe also gets the ARGB evaluator.
                    if (valueType == 3) {
                        propertyHolder.setInterpolator(ValueTypeEvaluator.ARGB_EVALUATOR);
                    }
                }
                // With no usable keyframes, the holder's own valueFrom and valueTo (slots 0 and 1)
                // are used with the declared type, which lets an undefined type be resolved from
                // those values.
                if (propertyHolder == null) {
                    propertyHolder = createPropertyValuesHolder(styledAttributes, declaredValueType, 0, 1, propertyName);
                }
                if (propertyHolder != null) {
                    if (propertyHolders == null) {
                        propertyHolders = new ArrayList<PropertyHolder>();
                    }
                    propertyHolders.add(propertyHolder);
                }
                styledAttributes.recycle();
            }
            // Moves past the current event; on the holder's end tag this lets the outer loop see
            // the next sibling or the enclosing end tag.
            parser.next();
        }
        return propertyHolders;
    }
    
    /**
     * Fills animator, or a new PropertyAnimator when it is null, from the animator attributes.
     * These are 0 interpolator, 1 duration (300 by default), 2 start delay, 3 repeat count, 4
     * repeat mode, 5 and 6 valueFrom and valueTo, and 7 value type. Object-animator attributes are
     * read only when an animator is passed in.
     */
    private static PropertyAnimator parseObjectAnimator(Resources resources, Resources.Theme theme, AttributeSet attributeSet,
            PropertyAnimator animator) {
        TypedArray styledAttributes = null;
        TypedArray animatorStyledAttributes = null;
        if (theme != null) {
            styledAttributes = theme.obtainStyledAttributes(
            		attributeSet, AnimatorStyleables.ANIMATOR, 0, 0);
        } else {
            styledAttributes = resources.obtainAttributes(attributeSet, AnimatorStyleables.ANIMATOR);
        }
        if (animator != null) {
            if (theme != null) {
                animatorStyledAttributes = theme.obtainStyledAttributes(
                        attributeSet, AnimatorStyleables.OBJECT_ANIMATOR, 0, 0);
            } else {
                animatorStyledAttributes = resources.obtainAttributes(attributeSet,
                        AnimatorStyleables.OBJECT_ANIMATOR);
            }
        }
        PropertyAnimator anim = (animator != null) ? animator : new PropertyAnimator();
        long duration = styledAttributes.getInt(1, 300);
        long startDelay = styledAttributes.getInt(2, 0);
        // The type is resolved here as well as inside createPropertyValuesHolder, so that the
        // path-data step below sees a resolved type.
        int valueType = styledAttributes.getInt(7, 4);

        // An undefined value type (4) becomes color (3) for color values, float (0) otherwise
        if (valueType == 4) {
            TypedValue tvFrom = styledAttributes.peekValue(5);
            boolean hasFrom = (tvFrom != null);
            int fromType = hasFrom ? tvFrom.type : 0;
            TypedValue tvTo = styledAttributes.peekValue(6);
            boolean hasTo = (tvTo != null);
            int toType = hasTo ? tvTo.type : 0;
            if ((hasFrom && isColorType(fromType)) || (hasTo && isColorType(toType))) {
                valueType = 3;
            } else {
                valueType = 0;
            }
        }

        // The holder gets an empty property name; an object animator's real name is written into
        // it further down.
        PropertyHolder propertyHolder = createPropertyValuesHolder(styledAttributes, valueType, 5, 6, "");
        if (propertyHolder != null) {
            anim.setPropertyValues(propertyHolder);
        }
        anim.setDuration(duration);
        // A negative delay is logged and clamped, so -50 becomes 0.
        if (startDelay < 0) {
            Log.w("ValueAnimator", "Start delay should always be non-negative");
            startDelay = 0;
        }
        anim.startDelay = startDelay;

        // Repeat count and mode are written only when the XML gives them, so otherwise the
        // animator keeps its own values.
        if (styledAttributes.hasValue(3)) {
            anim.repeatCount = styledAttributes.getInt(3, 0);
        }
        if (styledAttributes.hasValue(4)) {
            anim.repeatMode = styledAttributes.getInt(4, 1);
        }

        if (animatorStyledAttributes != null) {
            PropertyObjectAnimator objectAnim = (PropertyObjectAnimator) anim;

            TypedValue tvValues = new TypedValue();
            animatorStyledAttributes.getValue(1, tvValues);
            String pathData = (tvValues.type == TypedValue.TYPE_STRING) ?
                    tvValues.string.toString() : null;

            // Object-animator attributes: 0 property name, 1 path data, 2 X property, 3 Y
            // property. Path data replaces any values read above with one or two holders that
            // follow the path's x and y.
            if (pathData != null) {
                String propertyXName = animatorStyledAttributes.getString(2);
                String propertyYName = animatorStyledAttributes.getString(3);

                // Path data cannot drive a path-morph type, so types 2 and 4 fall back to float.
                if (valueType == 2 || valueType == 4) {
                    valueType = 0;
                }
                if (propertyXName == null && propertyYName == null) {
                    throw new InflateException(animatorStyledAttributes.getPositionDescription() +
                            " propertyXName or propertyYName is needed for PathData");
                } else {
                    Path path = PathDataParser.createPath(pathData);
                    PathValues pathValues = new PathValues(path);
                    PathAccessor foregroundToPath;
                    PathAccessor backgroundToPath;
                    // Float accessors serve type 0; int accessors serve every other type, such as
                    // 1 or 3.
                    if (valueType == 0) {
                        foregroundToPath = new PathXAccessor(pathValues);
                        backgroundToPath = new PathYAccessor(pathValues);
                    } else {
                        foregroundToPath = new PathXAccessorInt(pathValues);
                        backgroundToPath = new PathYAccessorInt(pathValues);
                    }
                    PropertyHolder x = 
                        (propertyXName != null) ? PropertyHolder.ofKeyframes(propertyXName,
                            foregroundToPath) : null;
                    PropertyHolder y = 
                        (propertyYName != null) ? PropertyHolder.ofKeyframes(propertyYName,
                            backgroundToPath) : null;
                    // When only one of the two names is given, the animator gets only the holder
                    // for that name.
                    if (x == null) {
                        objectAnim.setPropertyValues(y);
                    } else if (y == null) {
                        objectAnim.setPropertyValues(x);
                    } else {
                        objectAnim.setPropertyValues(x, y);
                    }
                }
            } else {
                // Without path data, the first existing holder is renamed to the property name,
                // and the name map is re-keyed to match. For example, the holder stored under an
                // empty name becomes the one stored under alpha.
                String propertyName = animatorStyledAttributes.getString(0);
                PropertyHolder[] propertyValues = objectAnim.values;
                if (propertyValues != null) {
                    PropertyHolder oldHolder = propertyValues[0];
                    String oldName = oldHolder.propertyName;
                    oldHolder.propertyName = propertyName;
                    objectAnim.valuesMap.remove(oldName);
                    objectAnim.valuesMap.put(propertyName, oldHolder);
                }
                objectAnim.propertyName = propertyName;
                objectAnim.initialized = false;
            }
        }

        // An interpolator resource that yields no interpolator gets EaseInterpolator(2), the same
        // object that loadInterpolator builds for a linearInterpolator tag.
        final int resID = styledAttributes.getResourceId(0, 0);
        if (resID > 0) {
            final TimeInterpolator interpolator =
                    loadInterpolator(resources, theme, resID);
            if (interpolator != null) {
                anim.interpolator = interpolator;
            } else {
                anim.interpolator = new EaseInterpolator(2);
            }
        }

        styledAttributes.recycle();
        if (animatorStyledAttributes != null) {
            animatorStyledAttributes.recycle();
        }
        return anim;
    }
    
    /**
     * Resolves the enter or exit animation resource of the host and loads it
     * either as an {@link Animation} or as an {@link Animator}.
     */
    public static TransitionAnimation loadTransitionAnimation(
            Context context, HostFragment host, boolean enter, boolean isPop) {
        // The host's own resource for this direction and pop state comes first. Only when it is 0
        // is the transition style consulted.
        TransitionState state = host.transitionState;
        int style = state == null ? 0 : state.style;

        int nextAnim = 0;
        
        if (isPop) {
            if (enter) {
                nextAnim = host.getPopEnterAnimRes();
            } else {
                nextAnim = host.getPopExitAnimRes();
            }
        } else {
            if (enter) {
                nextAnim = host.getEnterAnimRes();
            } else {
                nextAnim = host.getExitAnimRes();
            }
        }

        // Insets are reset and the priority tag is cleared on every call, even when no animation
        // is returned.
        host.setAnimationInsets(0, 0, 0, 0);

        if (host.container != null && host.container.getTag(R.id.animation_priority) != null) {
            host.container.setTag(R.id.animation_priority, null);
        }

        // A container with a layout transition gets no animation, because the layout transition
        // animates the change.
        if (host.container != null && host.container.getLayoutTransition() != null) {
            return null;
        }

        if (nextAnim == 0 && style != 0) {
            // Style codes map to fixed resource pairs or theme attributes; any other nonzero style
            // gives -1. For example, style 4097 with enter true and no host resource gives
            // 2130837518.
            switch (style) {
            case 4097:
                nextAnim = enter ? 2130837518 : 2130837519;
                break;
            case 4099:
                nextAnim = enter ? 2130837516 : 2130837517;
                break;
            case 4100:
                nextAnim = enter ? resolveThemeAnimationId(context,
                        android.R.attr.activityOpenEnterAnimation) :
                    resolveThemeAnimationId(context,
                            android.R.attr.activityOpenExitAnimation);
                break;
            case 8194:
                nextAnim = enter ? 2130837514 : 2130837515;
                break;
            case 8197:
                nextAnim = enter ? resolveThemeAnimationId(context,
                                android.R.attr.activityCloseEnterAnimation) :
                    resolveThemeAnimationId(context,
                            android.R.attr.activityCloseExitAnimation);
                break;
            default:
                nextAnim = -1;
                break;
            }
        }

        // An anim-type resource is first tried as a view Animation. A missing resource propagates,
        // while other parse errors are swallowed so the Animator attempt follows. A null Animation
        // sets isValidAnim, so no Animator is tried and null is returned.
        if (nextAnim != 0) {
            final boolean isAnim = "anim".equals(context.getResources()
                    .getResourceTypeName(nextAnim));
            boolean isValidAnim = false;
            if (isAnim) {
                try {
                    // try parsing it to see if it is a valid animation
                    final Animation animation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (animation != null) {
                        return new TransitionAnimation(animation);
                    }
                    isValidAnim = true;
                } catch (Resources.NotFoundException e) {
                    throw e;
                } catch (RuntimeException e) {
                    // ignore this exception and continue
                }
            }
            if (!isValidAnim) {
                try {
                    // try parsing it again to see if it is an animator
                    final Animator animator = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (animator != null) {
                        return new TransitionAnimation(animator);
                    }
                } catch (RuntimeException e) {
                    // If an anim-type resource also fails as an Animator, that error is thrown.
                    // Any other type makes one last attempt as a view Animation.
                    if (isAnim) {
                        throw e;
                    }
                    // not an animator, load it as an animation
                    final Animation animation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (animation != null) {
                        return new TransitionAnimation(animation);
                    }
                }
            }
        }

        return null;
    }
    
    
    /**
     * Loads an interpolator object based on the passed in resource id.
     *
     * @param resources The resources to load the interpolator from.
     * @param theme The theme to resolve attributes with, may be null.
     * @param id The resource id of the interpolator to load.
     * @return The interpolator referenced by the specified id.
     * @throws Resources.NotFoundException when the interpolator cannot be loaded.
     */
    static TimeInterpolator loadInterpolator(Resources resources, Resources.Theme theme, int id) {
        // These three platform interpolators are built directly as path interpolators, so no XML
        // is read for them.
        if (id == android.R.interpolator.fast_out_linear_in) {
            return new PathTimingInterpolator(0.4f, 1f);
        } else if (id == android.R.interpolator.fast_out_slow_in) {
            return new PathTimingInterpolator(0.4f, 0.2f);
        } else if (id == android.R.interpolator.linear_out_slow_in) {
            return new PathTimingInterpolator(0f, 0.2f);
        }
        
        TimeInterpolator interpolator = null;
        XmlResourceParser parser = null;        
        try {
            parser = resources.getAnimation(id);
            final int depth = parser.getDepth();
            int type;
            // Each recognized start tag replaces the interpolator built before it, so the last one
            // wins. An unknown tag throws unwrapped, and a resource with no start tag returns
            // null.
            while (((type=parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                if(type == XmlPullParser.START_TAG){
                    AttributeSet set = Xml.asAttributeSet(parser);
                    final String name = parser.getName();
                    if (name.equals("linearInterpolator")) {
                        interpolator = new EaseInterpolator(2);
                    } else if (name.equals("accelerateInterpolator")) {
                        interpolator = new AccelerateInterpolator2(resources, theme, set);
                    } else if (name.equals("decelerateInterpolator")) {
                        interpolator = new DecelerateInterpolator2(resources, theme, set);
                    } else if (name.equals("accelerateDecelerateInterpolator")) {
                        interpolator = new EaseInterpolator(1);
                    } else if (name.equals("cycleInterpolator")) {
                        interpolator = new ShapeInterpolator(resources, theme, set, 2, (char[]) null);
                    } else if (name.equals("anticipateInterpolator")) {
                        interpolator = new ShapeInterpolator(resources, theme, set, 1, (byte[]) null);
                    } else if (name.equals("overshootInterpolator")) {
                        interpolator = new ShapeInterpolator(resources, theme, set, 3, (short[]) null);
                    } else if (name.equals("anticipateOvershootInterpolator")) {
                        interpolator = new ShapeInterpolator(resources, theme, set, 0);
                    } else if (name.equals("bounceInterpolator")) {
                        interpolator = new EaseInterpolator(0);
                    } else if (name.equals("pathInterpolator")) {
                        interpolator = new PathTimingInterpolator(resources, theme, set, parser);
                    } else {
                        throw new RuntimeException("Unknown interpolator name: " + name);
                    }
                }
            }
            return interpolator;
        } catch (XmlPullParserException ex) {
            // Parse and I/O failures are rethrown as NotFoundException with the id in hex, such as
            // #0xff for id 255, and the original error as cause.
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            // The parser is closed on every path, including the rethrows.
            if (parser != null) parser.close();
        }
    }
    
    /**
     * Loads an animator object, given the xml resource id.
     *
     * @param resources    The resources to load the animator from.
     * @param theme        The theme to resolve attributes with, may be null.
     * @param id           The resource id of the animation to load.
     */
    public static AnimatorBase loadAnimator(Resources resources, Resources.Theme theme, int id) {
        XmlResourceParser parser = null;        
        try {
            // A null parent makes the walk return the top-level element's animator; for a set,
            // that is the group with all its children already attached.
            parser = resources.getAnimation(id);
            AttributeSet attributeSet = Xml.asAttributeSet(parser);
            return loadAnimatorSetChildren(resources, theme, parser, attributeSet, null, 0);
        } catch (XmlPullParserException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            if (parser != null) parser.close();
        }
    }
    
	
	/**
	 * Makes an unset keyframe of the same value type at the given fraction. Any type other than
	 * float or int gives an object keyframe.
	 */
	private static AnimKeyframe createKeyframe(AnimKeyframe keyframe, float fraction) {
        return keyframe.valueType == float.class ? AnimKeyframe.ofUnsetFloat(fraction):
                keyframe.valueType == int.class ?
                AnimKeyframe.ofUnsetInt(fraction) : AnimKeyframe.ofUnsetObject(fraction);
    }
}
