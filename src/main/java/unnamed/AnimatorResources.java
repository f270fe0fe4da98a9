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
 * Static helpers for inflating animators, property holders and interpolators from XML, choosing
 * transition animations, and mapping assorted codes and values.
 */
public class AnimatorResources {
	/**
	 * Returns the single element type shared by the list. Leading elements of type 14 leave it
	 * undecided, and the first element of type 2, 6 or 9 fixes it. Any other first type throws. An
	 * empty or all-14 list returns 14.
	 */
	public static int getUniformListType(String key, List list) 
	{
	    int type = 14;

	    for (FieldValue field : (List<FieldValue>) list) {
	      if (type == 14) {
	        // the first element decides the type; type 14 leaves it open for the next element
	        int fieldType = ProtoBundleConverter.toFieldType(field.type);
	        switch (fieldType) {
	          case 2:
	          case 6:
	          case 9:
	            type = fieldType;
	            break;
	          case 14:
	            break;
	          default:
	            throw new IllegalArgumentException(
	                TimerEvent.concatStrings(
	                    key,
	                    Integer.toString(fieldType != 0 ? fieldType : 1),
	                    "Unexpected TypedValue type: ",
	                    " for key "));
	        }
	        continue;
	      }
	      int fieldType = ProtoBundleConverter.toFieldType(field.type);
	      // Type 0 is treated as 1, both for the comparison and in the error message. Once the
	      // type is fixed, a later element of type 14 no longer matches and also throws.
	      if (fieldType == 0) {
	        fieldType = 1;
	      }
	      if (fieldType != type) {
	        int actualType = ProtoBundleConverter.toFieldType(field.type);
	        throw new IllegalArgumentException(
	            "The ArrayList elements should all be the same type, but ArrayList with key "
	            + key
	            + " contains items of type "
	            + Integer.toString(type)
	            + " and "
	            + Integer.toString(actualType != 0 ? actualType : 1));
	      }
	    }

	    return type;
  }
	
	/**
	 * Reads one animation attribute from the platform activity animation style. Returns -1 when
	 * the attribute has no resource. The array is recycled before returning, so it must not be
	 * touched afterwards.
	 */
	private static int resolveThemeAnimationId(Context context, int attr) {
	    TypedArray activityStyle = context.obtainStyledAttributes(
	            android.R.style.Animation_Activity, new int[]{attr});
	    int animId = activityStyle.getResourceId(0, -1);
	    activityStyle.recycle();
	    return animId;
	}
	
	/**
	 * Builds a holder from a pair of from/to attributes. Type 2 parses path data; 0 gives float
	 * values; any other type gives int values, with the ARGB evaluator only for 3. The type
	 * undefined (4) is first resolved from the values.
	 */
	private static PropertyHolder createPropertyValuesHolder(TypedArray styledAttributes, int valueType,
            int valueFromId, int valueToId, String propertyName) {
        TypedValue tvFrom = styledAttributes.peekValue(valueFromId);
        boolean hasFrom = (tvFrom != null);
        int fromType = hasFrom ? tvFrom.type : 0;
        TypedValue tvTo = styledAttributes.peekValue(valueToId);
        boolean hasTo = (tvTo != null);
        int toType = hasTo ? tvTo.type : 0;

        // An undefined value type (4) becomes color (3) for color values, float (0) otherwise
        if (valueType == 4) {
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
            PathDataNode[] nodesFrom = valueFromString == null ? null :
                    PathDataParser.parseNodes(valueFromString);
            PathDataNode[] nodesTo = valueToString == null ? null :
                    PathDataParser.parseNodes(valueToString);
            // Path values: the holder is null when neither end is present. When both are present
            // they must be morphable, or an InflateException is thrown. When only one is present,
            // a single-value holder is returned.
            if (nodesFrom != null || nodesTo != null) {
                if (nodesFrom != null) {
                    PathDataEvaluator evaluator = new PathDataEvaluator();
                    if (nodesTo != null) {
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
            return null;
        } else {
            Interpolator2 evaluator = null;
            if (valueType == 3) {
                evaluator = Interpolator2.ARGB_EVALUATOR;
            }
            // Dimensions are read with getDimension, so they arrive in pixels; other values are
            // read as plain floats.
            if (valueType == 0) {
                float valueFrom;
                float valueTo;
                if (hasFrom) {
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
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueTo = styledAttributes.getDimension(valueToId, 0f);
                    } else {
                        valueTo = styledAttributes.getFloat(valueToId, 0f);
                    }
                    propertyHolder = PropertyHolder.ofFloat(propertyName, valueTo);
                }
            } else {
                // Types 1 and 3 land here. Dimensions are truncated to int, colors come from
                // getColor, and everything else from getInt. With neither end present, no holder
                // is made and null is returned.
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
                    propertyHolder = PropertyHolder.ofInt(propertyName, valueToInt);
                }
            }
            // Only color holders get an evaluator; int and float holders keep their default.
            if (propertyHolder != null && evaluator != null) {
                propertyHolder.setInterpolator(evaluator);
            }
        }

        return propertyHolder;
    }

	/**
	 * Covers every color literal type from TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT, so all
	 * #RGB and #ARGB forms count as colors.
	 */
	private static boolean isColorType(int type) {
        return (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT);
    }
	
	/**
	 * Walks the XML below the current element until that element's END_TAG or END_DOCUMENT,
	 * creating one animator per objectAnimator/animator/set tag. Any other tag throws. Nested sets
	 * recurse with their own group as parent. The return value is the last animator created at
	 * this level, which for a top-level call is the root.
	 */
	private static AnimatorBase loadAnimatorSetChildren(Resources resources, Resources.Theme theme, XmlPullParser parser, AttributeSet attributeSet,
            AnimatorGroup parent, int sequenceOrdinal)
                    throws XmlPullParserException, IOException {

        int depth = parser.getDepth();
        AnimatorBase animator = null;
        ArrayList<AnimatorBase> childAnimators = null;

        while (((parser.next() != XmlPullParser.END_TAG) || (parser.getDepth() > depth)) &&
                parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            boolean gotValues = false;

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                final String tagName = parser.getName();
                // objectAnimator gets a PropertyObjectAnimator made here, so parseObjectAnimator
                // also reads the object-animator attributes. A plain animator tag passes null and
                // gets a PropertyAnimator.
                if (tagName.equals("objectAnimator")) {
                    animator = new PropertyObjectAnimator();
                    parseObjectAnimator(resources, theme, attributeSet, (PropertyObjectAnimator)animator);
                } else if (tagName.equals("animator")) {
                    animator = parseObjectAnimator(resources, theme, attributeSet, null);
                } else if (tagName.equals("set")) {
                    animator = new AnimatorGroup();
                    TypedArray styledAttributes = null;
                    if (theme != null) {
                        styledAttributes = theme.obtainStyledAttributes(
                        		attributeSet, AnimatorStyleables.ANIMATOR_SET, 0, 0);
                    } else {
                        styledAttributes = resources.obtainAttributes(attributeSet, AnimatorStyleables.ANIMATOR_SET);
                    }
                    final int ordering = styledAttributes.getInt(0, 0);
                    // The recursion consumes the set's children and wires them into the new group.
                    // Its return value is not needed because the children are attached to the
                    // group itself.
                    loadAnimatorSetChildren(resources, theme, parser, attributeSet, (AnimatorGroup) animator, ordering);
                    styledAttributes.recycle();
                } else if (tagName.equals("propertyValuesHolder") ) {
                    // propertyValuesHolder elements attach to the most recently created animator
                    // at this level. gotValues keeps that animator from being added to the parent
                    // a second time.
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
                    throw new RuntimeException("Unknown animator name: " + parser.getName());
                }

                if (parent != null && !gotValues) {
                    if (childAnimators == null) {
                        childAnimators = new ArrayList<AnimatorBase>();
                    }
                    childAnimators.add(animator);
                }
            }
        }
        // childAnimators is created only on the first add, so animatorsArray always has at least
        // one element here.
        if (parent != null && childAnimators != null) {
            int len = childAnimators.size();
            AnimatorBase[] animatorsArray = new AnimatorBase[len];
            int count = 0;
            for (AnimatorBase a : childAnimators) {
                animatorsArray[count++] = a;
            }
            // Ordering 0 attaches every later child to the first through builder.after. Any other
            // ordering chains each child to the next as a child node, and a lone child is just
            // played.
            if (sequenceOrdinal == 0) {
                final AnimatorSetBuilder builder = parent.play(animatorsArray[0]);
                for (int i = 1; i < len; ++i) {
                    builder.after(animatorsArray[i]);
                }
            } else {
                if (len == 1) {
                    parent.play(animatorsArray[0]);
                } else {
                    for (int i = 0; i < len - 1; ++i) {
                        final AnimatorSetBuilder builder = parent.play(animatorsArray[i]);
                        // chain the next animator after the current one
                        AnimatorNode nextNode = builder.animatorSet.getNodeForAnimation(animatorsArray[i + 1]);
                        builder.currentNode.addChild(nextNode);
                    }
                }
            }
        }
        return animator;
    }

    /**
     * Reads consecutive propertyValuesHolder elements starting at the parser's current START_TAG.
     * It returns at the first END_TAG between holders, normally the enclosing element's, or at
     * END_DOCUMENT. Holders that cannot be built are skipped. Null is returned when none were
     * built.
     */
    private static ArrayList<PropertyHolder> loadPropertyValuesHolders(Resources resources, Resources.Theme theme,
            XmlPullParser parser) throws XmlPullParserException, IOException {

        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        ArrayList<PropertyHolder> propertyHolders = null;
        int eventType;

        while ((eventType = parser.getEventType()) != XmlPullParser.END_TAG
                && eventType != XmlPullParser.END_DOCUMENT) {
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
                String propertyName = styledAttributes.getString(3);
                // Index 2 is the value type; 4 (undefined) is the default and is resolved later
                // from the actual values.
                int valueType = styledAttributes.getInt(2, 4);
                final int declaredValueType = valueType;
                ArrayList<AnimKeyframe> keyframes = null;

                int type;
                while ((type = parser.next()) != XmlPullParser.END_TAG && type != XmlPullParser.END_DOCUMENT) {
                    if (parser.getName().equals("keyframe")) {
                        // With an undefined type (4), the first keyframe's value decides the type
                        // for the whole holder: a color makes it 3, anything else makes it 0.
                        // Later keyframes then use that type without re-checking.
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

                        // The attributes are obtained again because the array used for type
                        // inference above has already been recycled.
                        final AttributeSet keyframeAttrs = Xml.asAttributeSet(parser);
                        TypedArray keyframeAttributes;
                        if (theme != null) {
                            keyframeAttributes = theme.obtainStyledAttributes(keyframeAttrs,
                                    AnimatorStyleables.KEYFRAME, 0, 0);
                        } else {
                            keyframeAttributes = resources.obtainAttributes(keyframeAttrs,
                                    AnimatorStyleables.KEYFRAME);
                        }
                        // A fraction of -1 means the keyframe gave none; it is filled in by the
                        // normalization below.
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
                            // Types 1 and 3 both read the raw int; color keyframes get the ARGB
                            // evaluator on the holder later. Any other type, such as path (2),
                            // yields no keyframe, and that entry is dropped below.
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
                        // This moves the parser onto the keyframe's END_TAG, so the loop's own
                        // next() goes on to the following sibling.
                        parser.next();
                    }
                }

                PropertyHolder propertyHolder = null;
                int keyframeCount;
                // Keyframe fractions are normalized here. A missing last fraction (-1) becomes 1,
                // and a last fraction between 0 and 1 gets an unset keyframe appended at 1. A
                // missing first fraction becomes 0, and a positive first fraction gets an unset
                // keyframe inserted at 0. A single keyframe with no fraction is both first and
                // last: it is moved to 1 first, then an unset keyframe is inserted at 0, giving
                // [unset@0, kf@1].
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
                                    // Each step adds to the fraction assigned just before it, so
                                    // the values climb by gap / count from the left neighbour
                                    // rather than being computed from startIndex.
                                    keyframeArray[j].fraction =
                                            keyframeArray[j - 1].fraction + gap / count;
                                }
                            }
                        }
                    }

                    HashMap cache = PropertyHolder.cache;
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
                    // The specialised float or int sets are used only when every keyframe has that
                    // exact type. Any mix, or any other keyframe type, falls back to the generic
                    // AnimKeyframeSet.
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
                    if (valueType == 3) {
                        propertyHolder.setInterpolator(Interpolator2.ARGB_EVALUATOR);
                    }
                }
                if (propertyHolder == null) {
                    // With no usable keyframes, the holder comes from the element's own
                    // valueFrom/valueTo (indices 0 and 1). The declared type is passed rather than
                    // valueType, so that inference from these two values happens inside
                    // createPropertyValuesHolder and not from a keyframe.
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
            parser.next();
        }
        return propertyHolders;
    }
    
    /**
     * Applies the common animator attributes (duration, delay, repeat, interpolator, value range)
     * to the given animator, or to a new PropertyAnimator when null is passed. Only a passed-in
     * animator also gets the object-animator attributes: property name or path data. Both
     * attribute arrays are recycled before returning.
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
        // Duration defaults to 300 and start delay to 0 when the attributes are absent. Index 7 is
        // the value type, default 4 (undefined).
        long duration = styledAttributes.getInt(1, 300);
        long startDelay = styledAttributes.getInt(2, 0);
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

        // The property name is empty here; an objectAnimator's real name is applied further down,
        // and the holder is re-keyed under it.
        PropertyHolder propertyHolder = createPropertyValuesHolder(styledAttributes, valueType, 5, 6, "");
        if (propertyHolder != null) {
            anim.setPropertyValues(propertyHolder);
        }
        anim.setDuration(duration);
        // A negative delay is logged and clamped to 0 rather than rejected.
        if (startDelay < 0) {
            Log.w("ValueAnimator", "Start delay should always be non-negative");
            startDelay = 0;
        }
        anim.startDelay = startDelay;

        // Repeat count and mode are assigned only when the XML sets them, so the animator's own
        // defaults remain otherwise.
        if (styledAttributes.hasValue(3)) {
            anim.repeatCount = styledAttributes.getInt(3, 0);
        }
        if (styledAttributes.hasValue(4)) {
            anim.repeatMode = styledAttributes.getInt(4, 1);
        }

        if (animatorStyledAttributes != null) {
            // animatorStyledAttributes is non-null only when an animator was passed in. The caller
            // passes a PropertyObjectAnimator for that, so this cast holds.
            PropertyObjectAnimator objectAnim = (PropertyObjectAnimator) anim;

            TypedValue tvValues = new TypedValue();
            animatorStyledAttributes.getValue(1, tvValues);
            String pathData = (tvValues.type == TypedValue.TYPE_STRING) ?
                    tvValues.string.toString() : null;

            // Path data drives two coordinate holders from one Path. At least one of
            // propertyXName/propertyYName is required, or an InflateException is thrown. Type 0
            // uses float accessors; every other type uses int accessors.
            if (pathData != null) {
                String propertyXName = animatorStyledAttributes.getString(2);
                String propertyYName = animatorStyledAttributes.getString(3);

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
                    if (x == null) {
                        objectAnim.setPropertyValues(y);
                    } else if (y == null) {
                        objectAnim.setPropertyValues(x);
                    } else {
                        objectAnim.setPropertyValues(x, y);
                    }
                }
            } else {
                // The holder created above under the empty name is renamed, and the map entry is
                // moved to the new key. initialized is reset whenever the property name is set
                // here.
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

        final int resID = styledAttributes.getResourceId(0, 0);
        // A resource that yields no interpolator falls back to EaseInterpolator(2), the same
        // object loadInterpolator makes for linearInterpolator.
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
        // A host without transition state is treated as style 0, meaning no style.
        TransitionState state = host.transitionState;
        int style = state == null ? 0 : state.style;

        int nextAnim = 0;
        
        // isPop chooses between the pop and the normal pair, and enter chooses within the pair.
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

        // Insets are reset before any early return, so every call clears them.
        host.setAnimationInsets(0, 0, 0, 0);

        if (host.container != null && host.container.getTag(R.id.animation_priority) != null) {
            host.container.setTag(R.id.animation_priority, null);
        }

        // When the container has a LayoutTransition, no animation is returned at all.
        if (host.container != null && host.container.getLayoutTransition() != null) {
            return null;
        }

        // A style is consulted only when no explicit animation resource was set. Styles 4100 and
        // 8197 take their resources from the platform activity animation theme attributes.
        // Unlisted styles set -1.
        if (nextAnim == 0 && style != 0) {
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

        if (nextAnim != 0) {
            // An "anim" resource is tried as an Animation first. A null result still marks it
            // valid, which skips the Animator attempt and ends in returning null.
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
                    // For an "anim" resource the Animation attempt already failed, so an Animator
                    // failure is rethrown. For other resource types, loading as an Animation is
                    // the last attempt.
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
        // These three platform interpolators are built directly, without reading their XML.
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
            // Every start tag replaces the interpolator, so the last recognised tag wins. A
            // resource with no tags returns null; an unknown tag name throws.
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
            // The parser is closed on every path, including the early return and thrown
            // exceptions.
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
        // Top-level load: no parent and ordering 0, so the result is the root element's animator.
        // Errors are wrapped as in loadInterpolator.
        XmlResourceParser parser = null;        
        try {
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
     * The switch is on code - 1, so case n handles code n + 1; code 1 hits case 0 and gets kind 2.
     * Codes with no case, including 0, negatives and the gaps such as 199, 222, 249, 250, 347 to
     * 353 and 369, get kind 1 from the default. A new object is built on every call.
     */
    public static ComplicationIcon buildTypeFromCode(int code) {
    switch (code - 1) {
    case 0: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 1: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 2: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 3: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    case 100: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 101: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 102: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 103: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 104: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 105: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 106: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 107: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 108: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 109: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 110: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 111: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 112: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 113: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 114: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 115: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 116: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 117: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 118: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 119: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 120: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 121: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 122: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 123: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 124: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 125: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 126: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 127: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 128: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 129: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 130: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 131: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 132: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 133: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 134: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 135: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 136: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 137: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 138: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 139: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 140: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 141: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 142: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 143: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 144: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 145: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 146: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 147: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 148: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 149: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 150: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 151: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 152: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 153: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 154: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 155: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 156: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 157: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(23); return (ComplicationIcon) builder.build(); }
    case 158: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 159: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 160: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    // Some codes build a composite type from several fields and nested lists instead of a single
    // kind. Field order is kept as added.
    case 161: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 162: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 163: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 164: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(2);
      part.addField(16);
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 165: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 166: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 167: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 168: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 169: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 170: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 171: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 172: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 173: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 174: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 175: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 176: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 177: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 178: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 179: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 180: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(15); return (ComplicationIcon) builder.build(); }
    case 181: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 182: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(6); return (ComplicationIcon) builder.build(); }
    case 183: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(8); return (ComplicationIcon) builder.build(); }
    case 184: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 185: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(9); return (ComplicationIcon) builder.build(); }
    case 186: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(6);
      part.addField(9);
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(10);
      listPart.addField(11);
      part.addList((ListPart) listPart.build());
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 187: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(19);
      PartBuilder part = Part.newBuilder();
      part.addField(9);
      part.addField(8);
      listPart.addPart((Part) part.build());
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 188: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 189: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 190: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 191: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(3);
      listPart.addField(15);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 192: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 193: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 194: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 195: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(26); return (ComplicationIcon) builder.build(); }
    case 196: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 197: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(13); return (ComplicationIcon) builder.build(); }
    case 199: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 200: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 201: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 202: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 203: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 204: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(14); return (ComplicationIcon) builder.build(); }
    case 205: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 206: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 207: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 208: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(3); return (ComplicationIcon) builder.build(); }
    case 209: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 210: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(25);
      listPart.addField(24);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 211: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(25);
      listPart.addField(24);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 212: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(25);
      listPart.addField(24);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 213: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 214: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 215: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(17); return (ComplicationIcon) builder.build(); }
    case 216: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 217: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 218: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(10); return (ComplicationIcon) builder.build(); }
    case 219: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 220: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 222: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 223: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    case 224: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 225: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 226: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(9); return (ComplicationIcon) builder.build(); }
    case 227: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 228: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 229: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 230: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 231: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 232: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 233: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(20); return (ComplicationIcon) builder.build(); }
    case 234: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 235: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 236: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 237: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 238: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(23); return (ComplicationIcon) builder.build(); }
    case 239: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 240: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 241: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 242: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 243: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 244: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(27); return (ComplicationIcon) builder.build(); }
    case 245: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 246: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 247: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 250: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 251: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 252: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 253: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 254: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(4); return (ComplicationIcon) builder.build(); }
    case 255: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 256: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(28); return (ComplicationIcon) builder.build(); }
    case 257: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 258: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 259: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 260: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 261: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 262: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(18); return (ComplicationIcon) builder.build(); }
    case 263: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 264: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 265: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 266: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 267: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 268: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 269: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 270: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 271: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 272: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 273: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 274: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 275: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 276: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(31); return (ComplicationIcon) builder.build(); }
    case 277: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 278: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(5); return (ComplicationIcon) builder.build(); }
    case 279: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 280: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 281: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(32); return (ComplicationIcon) builder.build(); }
    case 282: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(32); return (ComplicationIcon) builder.build(); }
    case 283: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(32); return (ComplicationIcon) builder.build(); }
    case 284: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(33); return (ComplicationIcon) builder.build(); }
    case 285: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 286: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 287: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 288: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(22); return (ComplicationIcon) builder.build(); }
    case 289: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 290: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 291: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 292: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 293: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(34); return (ComplicationIcon) builder.build(); }
    case 294: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 295: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 296: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 297: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(35); return (ComplicationIcon) builder.build(); }
    case 298: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 299: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 300: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 301: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(36); return (ComplicationIcon) builder.build(); }
    case 302: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 303: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 304: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 305: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 306: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(37); return (ComplicationIcon) builder.build(); }
    case 307: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 308: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 309: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(39); return (ComplicationIcon) builder.build(); }
    case 310: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 311: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 312: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(38); return (ComplicationIcon) builder.build(); }
    case 313: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 314: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(42); return (ComplicationIcon) builder.build(); }
    case 315: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(42); return (ComplicationIcon) builder.build(); }
    case 316: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 317: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 318: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(21); return (ComplicationIcon) builder.build(); }
    case 319: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(6); return (ComplicationIcon) builder.build(); }
    case 320: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(40); return (ComplicationIcon) builder.build(); }
    case 321: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 322: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 323: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 324: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 325: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(41); return (ComplicationIcon) builder.build(); }
    case 326: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 327: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 328: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(42); return (ComplicationIcon) builder.build(); }
    case 329: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(43); return (ComplicationIcon) builder.build(); }
    case 330: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 331: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(44); return (ComplicationIcon) builder.build(); }
    case 332: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(45); return (ComplicationIcon) builder.build(); }
    case 333: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 334: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(46); return (ComplicationIcon) builder.build(); }
    case 335: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 336: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 337: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 338: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 339: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(75); return (ComplicationIcon) builder.build(); }
    case 340: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 341: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(47); return (ComplicationIcon) builder.build(); }
    case 342: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(47); return (ComplicationIcon) builder.build(); }
    case 343: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(48); return (ComplicationIcon) builder.build(); }
    case 344: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(49); return (ComplicationIcon) builder.build(); }
    case 345: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(50); return (ComplicationIcon) builder.build(); }
    case 353: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(55); return (ComplicationIcon) builder.build(); }
    case 354: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(51); return (ComplicationIcon) builder.build(); }
    case 355: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(53); return (ComplicationIcon) builder.build(); }
    case 356: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(52); return (ComplicationIcon) builder.build(); }
    case 357: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(54); return (ComplicationIcon) builder.build(); }
    case 358: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(6); return (ComplicationIcon) builder.build(); }
    case 359: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(29); return (ComplicationIcon) builder.build(); }
    case 360: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 361: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 362: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 363: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(56); return (ComplicationIcon) builder.build(); }
    case 364: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 365: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 366: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 367: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    case 369: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    case 370: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(70); return (ComplicationIcon) builder.build(); }
    case 371: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(70); return (ComplicationIcon) builder.build(); }
    case 372: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(70); return (ComplicationIcon) builder.build(); }
    case 373: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(69); return (ComplicationIcon) builder.build(); }
    case 374: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(69); return (ComplicationIcon) builder.build(); }
    case 375: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(68); return (ComplicationIcon) builder.build(); }
    case 376: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(68); return (ComplicationIcon) builder.build(); }
    case 377: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(67); return (ComplicationIcon) builder.build(); }
    case 378: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(67); return (ComplicationIcon) builder.build(); }
    case 379: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(66); return (ComplicationIcon) builder.build(); }
    case 380: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(66); return (ComplicationIcon) builder.build(); }
    case 381: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(65); return (ComplicationIcon) builder.build(); }
    case 382: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(65);
      listPart.addField(66);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 383: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(65);
      listPart.addField(66);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 384: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(64); return (ComplicationIcon) builder.build(); }
    case 385: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(64); return (ComplicationIcon) builder.build(); }
    case 386: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(64); return (ComplicationIcon) builder.build(); }
    case 387: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(63); return (ComplicationIcon) builder.build(); }
    case 388: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(63); return (ComplicationIcon) builder.build(); }
    case 389: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(62); return (ComplicationIcon) builder.build(); }
    case 390: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(62); return (ComplicationIcon) builder.build(); }
    case 391: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(62); return (ComplicationIcon) builder.build(); }
    case 392: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(61); return (ComplicationIcon) builder.build(); }
    case 393: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(61); return (ComplicationIcon) builder.build(); }
    case 394: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(60); return (ComplicationIcon) builder.build(); }
    case 395: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(60); return (ComplicationIcon) builder.build(); }
    case 396: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(59);
      listPart.addField(58);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 397: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(59); return (ComplicationIcon) builder.build(); }
    case 398: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(59);
      listPart.addField(58);
      builder.addList((ListPart) listPart.build());
      return (ComplicationIcon) builder.build();
    }
    case 399: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(57); return (ComplicationIcon) builder.build(); }
    case 400: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(57); return (ComplicationIcon) builder.build(); }
    case 401: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(71);
      part.addField(74);
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(73);
      listPart.addField(72);
      part.addList((ListPart) listPart.build());
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 402: {
      ComplicationIconBuilder builder = ComplicationIcon.newBuilder();
      PartBuilder part = Part.newBuilder();
      part.addField(71);
      ListPartBuilder listPart = ListPart.newBuilder();
      listPart.addField(73);
      listPart.addField(72);
      part.addList((ListPart) listPart.build());
      builder.setType((Part) part.build());
      return (ComplicationIcon) builder.build();
    }
    case 403: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(2); return (ComplicationIcon) builder.build(); }
    default: { ComplicationIconBuilder builder = ComplicationIcon.newBuilder(); builder.setKind(1); return (ComplicationIcon) builder.build(); }
    }
    
  }
    
    /**
     * The builder is sized to the set, and ids are added in the set's iteration order.
     */
    public static ImmutableSet toNodeIdSet(CapabilityInfo protoInput) {
    Set nodes = protoInput.getNodes();
    ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(nodes.size());
    for (Node node : (Set<Node>) nodes) {
      builder.add(node.getId());
    }
    return builder.build();
  }
    
    public static WearableIoException createFetchException(Status status) {
        // checkState requires status.b() to be false before the exception is built.
        StateChecks.checkState(!status.b());
        return new WearableIoException("An error occurred fetching data items: " + status.toString());
    }
    
    /**
     * The output has the same length as the input; null labels leave null at the same index.
     */
    public static androidx.wear.watchface.ContentDescriptionLabel[] convertLabels(ContentDescriptionLabel[] labels) {
        androidx.wear.watchface.ContentDescriptionLabel[] convertedLabels = new androidx.wear.watchface.ContentDescriptionLabel[labels.length];
        for (int i = 0; i < labels.length; i++) {
          if (labels[i] == null) {
            continue;
          }
          androidx.wear.complications.data.ComplicationText complicationText = ComplicationTextUtils.toComplicationText(labels[i].text);
          convertedLabels[i] = new androidx.wear.watchface.ContentDescriptionLabel(complicationText, labels[i].bounds, labels[i].tapAction);
        }
        return convertedLabels;
    }

	/**
	 * A nonzero int marker means a value follows and is read with the creator. Zero yields null,
	 * and nothing further is read.
	 */
	public static Object readParcelable(Parcel p, Parcelable.Creator<?> creator) {
		return p.readInt() != 0 ? creator.createFromParcel(p) : null;
	}

	/**
	 * Null-safe equality: two nulls are equal, and a null is never equal to a non-null.
	 */
	public static boolean objectsEqual(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	/**
	 * Every element must be a RecyclerView.ViewHolder with a non-null view; the list is walked from the
	 * end.
	 */
	public static void cancelAllAnimations(List holders) {
        for (int i = holders.size() - 1; i >= 0; --i) {
            ((RecyclerView.ViewHolder) holders.get(i)).view.animate().cancel();
        }
    }
	
	/**
	 * Retries the compare-and-set only while the reference still holds the expected object;
	 * comparison is by identity. Returns false as soon as another value is seen.
	 */
	public static boolean compareAndSetLoop(AtomicReference atomicReference,
			Object queue, Object listeners) {
		while (true) {
			if (atomicReference.compareAndSet(queue, listeners)) {
				return true;
			}
			if (atomicReference.get() != queue) {
				return false;
			}
		}
	}

	public AnimatorResources(byte[] b) {
	}

	public AnimatorResources() {
	}

	public void attachAnimator(AnimatorBase animator) {
		throw new NullPointerException();
	}

	public void onStart() {
		
	}

	public void onEnd() {
		
	}

	public void onCancel() {
		
	}

	public static void requireNonNullWithMessage(Object obj, String msg) {
		if (obj == null) {
			throw new NullPointerException(msg);
		}
	}

	/**
	 * Value 1 is rejected as unknown; every other value is shifted down by 2, so 2 maps to 0 and 5
	 * maps to 3.
	 */
	public static int toProtoNumber(int value) {
		if (value == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value - 2;
	}

	/**
	 * Same retry rule as compareAndSetLoop, applied to a field through the updater.
	 */
	public static boolean compareAndSetField(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater,
			Object object, Object queue, Object listeners) {
		while (true) {
			if (atomicReferenceFieldUpdater
					.compareAndSet(object, queue, listeners)) {
				return true;
			}
			if (atomicReferenceFieldUpdater.get(object) != queue) {
				return false;
			}
		}
	}

	/**
	 * Same mapping as toProtoNumber: 1 throws, anything else is value - 2.
	 */
	public static int toLegacyNumber(int value) {
		if (value == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value - 2;
	}

	/**
	 * Same mapping as toProtoNumber: 1 throws, anything else is value - 2.
	 */
	public static int toEnumNumber(int value) {
		if (value == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value - 2;
	}

	/**
	 * Inputs 0 to 5 map to 2 to 7; anything else maps to 0.
	 */
	public static int mapDirectionToCode(int value) {
		switch (value) {
		case 0:
			return 2;
		case 1:
			return 3;
		case 2:
			return 4;
		case 3:
			return 5;
		case 4:
			return 6;
		case 5:
			return 7;
		default:
			return 0;
		}
	}

    /**
     * addSuppressed is looked up reflectively. Any failure, including a missing method, is
     * swallowed, so the primary exception is never replaced.
     */
    public static void addSuppressedException(Throwable thrown, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(thrown,
                    suppressed);
        }
        catch (Exception e) {}
    }

	/**
	 * Input 0 maps to 6, 1 to 5 keep their value, and anything else maps to 0.
	 */
	public static int mapSizeToCode(int value) {
		switch (value) {
		case 0:
			return 6;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		default:
			return 0;
		}
	}

	/**
	 * Inputs 0 to 5 map to 1 to 6; anything else maps to 0, which isNonZeroKind relies on.
	 */
	public static int mapKindToCode(int value) {
		switch (value) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 4;
		case 4:
			return 5;
		case 5:
			return 6;
		default:
			return 0;
		}
	}

	/**
	 * Zero is rejected with a NullPointerException, not an IllegalArgumentException.
	 */
	public static void requireNonZero(int i) {
		if (i == 0) {
			throw new NullPointerException();
		}
	}

	public static boolean hasAmbientFlag(int i) {
		return AmbientLifecycleObserverKt.k(i) != 0;
	}

	/**
	 * True exactly for inputs 0 to 5.
	 */
	public static boolean isNonZeroKind(int i) {
		return mapKindToCode(i) != 0;
	}

	public static boolean isAmbientVisible(int i) {
		return AmbientLifecycleObserverKt.g(i) != 0;
	}

	public static boolean isAmbientActive(int i) {
		return AmbientLifecycleObserverKt.h(i) != 0;
	}

	public static boolean isAmbientSuspended(int i) {
		return AmbientLifecycleObserverKt.l(i) != 0;
	}

    /**
     * Blocks until the future completes, even across interrupts. Each interrupt is remembered and
     * the thread's interrupt flag is restored in finally, so callers still see it. An
     * ExecutionException itself, not its cause, is rethrown unchecked.
     */
    public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            Object obj;
            while (true) {
                try {
                    obj = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            return obj;
        } catch (ExecutionException e) {
            throw AnimatorResources.<RuntimeException>rethrowUnchecked(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
	
	/**
	 * Makes an unset keyframe of the same value kind as the template at the given fraction; the
	 * template's value is not copied.
	 */
	private static AnimKeyframe createKeyframe(AnimKeyframe keyframe, float fraction) {
        return keyframe.valueType == float.class ? AnimKeyframe.ofUnsetFloat(fraction):
                keyframe.valueType == int.class ?
                AnimKeyframe.ofUnsetInt(fraction) : AnimKeyframe.ofUnsetObject(fraction);
    }


    /**
     * The argument is passed as Path.approximate's acceptable error. The result holds triples of
     * fraction, x and y.
     */
    static float[] approximatePath(Path path, float length) {
        return path.approximate(length);
    }
    
    /**
     * A path must be non-empty and start with exactly one slash: "/a" passes, while "a" and "//a"
     * throw.
     */
    public static void checkPathValid(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("An empty path was supplied.");
        }

        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("A path must start with a single / .");
        }
        if (path.startsWith("//")) {
            throw new IllegalArgumentException("A path must start with a single / .");
        }
    }
    
    /**
     * TIRAMISU is API level 33.
     */
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
    
    /**
     * True when the hardware name contains any of the three listed substrings.
     */
    public static boolean isEmulator() {
        return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") 
                || Build.HARDWARE.contains("cutf_cvm");
    }
    
    /**
     * The path is checked like checkPathValid, and then the feature must be non-empty. The feature
     * is inserted as given, so feature "x" and path "/y" give "/x/y".
     */
    public static String buildFeaturePath(String featureName, String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("you must supply a non-empty path");
        }
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("the supplied path must start with /");
        }
        if (path.startsWith("//")) {
            throw new IllegalArgumentException("the supplied path must not start with //");
        }
        if (TextUtils.isEmpty(featureName)) {
            throw new IllegalArgumentException("you must supply a non-empty feature");
        }
        return "/" + featureName + path;
    }
    
    public static IntentFilter createPackageFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_INSTALL_PACKAGE);
        // Package broadcasts carry a package: data URI. Without this scheme the filter would match
        // only intents with no data.
        filter.addDataScheme("package");
        return filter;
    }

	/**
	 * false orders before true, the same as Boolean.compare.
	 */
	public static int compareBooleans(boolean first, boolean second) {
		if (first == second) {
			return 0;
		}
		return first ? 1 : -1;
	}
    
    /**
     * A missing or default channel defers to the item's own pattern. A channel that should not
     * vibrate gives null, and a vibrating channel without its own pattern gets the shared default.
     */
    public static long[] resolveVibrationPattern(StreamItemData data) {
        CwChannel cwChannel = data.getChannel();
        if (cwChannel == null || cwChannel.isDefaultChannel()) {
          return data.getVibrationPattern();
        }
        if (!cwChannel.getShouldVibrate()) {
          return null;
        }
        if (cwChannel.getVibrationPattern() == null) {
          return CwChannels.DEFAULT_VIBRATION_PATTERN;
        }
        return cwChannel.getVibrationPattern();
	  }
    
    /**
     * Sets the reference only if it is null. It keeps retrying while it still reads null and
     * returns false once any other value is present.
     */
    public static boolean setIfAbsent(AtomicReference reference, Object obj) {
        do {
            if (reference.compareAndSet(null, obj)) {
                return true;
            }
        } while (reference.get() == null);
        return false;
    }
	
    /**
     * Codes not listed here return defaultMode, which may be null if the caller passes null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int porterDuffMode, PorterDuff.Mode defaultMode) {
      switch (porterDuffMode) {
        case 3:
          return PorterDuff.Mode.SRC_OVER;
        case 5:
          return PorterDuff.Mode.SRC_IN;
        case 9:
          return PorterDuff.Mode.SRC_ATOP;
        case 14:
          return PorterDuff.Mode.MULTIPLY;
        case 15:
          return PorterDuff.Mode.SCREEN;
        case 16:
          return PorterDuff.Mode.ADD;
        default:
          return defaultMode;
      }
    }

	/**
	 * Generic erasure lets a checked exception be thrown without being declared. The
	 * RuntimeException return type only allows call sites to write "throw"; this method never
	 * returns.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}

}
