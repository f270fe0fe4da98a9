/*
 * Static helpers in several independent groups: thin wrappers over Guava's Futures that create,
 * combine, time-limit and unwrap ListenableFutures; bounded linear searches and checked or
 * saturating narrowing of primitives; Android theme attribute lookups, including parsing motion
 * easing strings into interpolators; drawable tinting, outline paths and loading a badge XML
 * resource as an AttributeSet; and conversions between primitive arrays and boxed lists. Each
 * method works only on its arguments, so they can be called in any order. The one piece of shared
 * state is a lazily created singleton that initialize sets once under a class lock.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import com.google.common.primitives.Floats;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.UncheckedExecutionException;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommonUtils {

    /**
     * Volatile so that the double-checked lock in initialize hands a fully built object to threads
     * that read it without taking the lock.
     */
    private static volatile CommonUtils instance;

    public static ListenableFuture immediateVoidFuture() {
        return Futures.immediateVoidFuture();
    }

    public static ListenableFuture immediateFuture(Object value) {
        if (value == null) {
            return Futures.immediateFuture(null);
        }
        return Futures.immediateFuture(value);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        // Cancelling the returned future leaves the input running, while the input's completion
        // still flows through to the returned one.
        return Futures.nonCancellationPropagating(future);
    }

    /** A cancelled future passes its cancellation on to the future it was waiting for. */
    public static void propagateResult(ListenableFuture done, ListenableFuture waitedFor) {
        if (done.isCancelled()) {
            // Passing false lets a running task finish rather than interrupting its thread.
            waitedFor.cancel(false);
        }
    }

    public static ListenableFuture withTimeout(ListenableFuture future, long timeout, TimeUnit unit, ScheduledExecutorService service) {
        // If the input has not completed when the timeout elapses, the returned future fails with
        // a TimeoutException and the input is cancelled.
        return Futures.withTimeout(future, timeout, unit, service);
    }

    public static Object getDoneUnchecked(Future future) {
        // Precondition: the future must already be complete; otherwise this throws
        // IllegalStateException with the future in the message.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return AnimatorResources.getUninterruptibly(future);
    }

    public static Object getUnchecked(Future future) {
        Preconditions.checkNotNull(future);
        try {
            // Lets the checked ExecutionException be caught below
            if (false) {
                throw (ExecutionException) null;
            }
            return AnimatorResources.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // The failure is rethrown unchecked: an Error cause keeps its nature through
            // ExecutionError, and any other cause, checked exceptions included, becomes
            // UncheckedExecutionException.
            if (cause instanceof Error) {
                throw new ExecutionError((Error) cause);
            }
            throw new UncheckedExecutionException(cause);
        }
    }

    public static Callable emptyCallable() {
        return new BluetoothNamesTask(4);
    }

    public static Futures.FutureCombiner combineIterableNonFailing(Iterable iterable) {
        // whenAllComplete waits for every input whatever its outcome, so one failed future does
        // not fail the combination; copyOf snapshots the iterable and rejects null elements.
        return Futures.whenAllComplete(ImmutableList.copyOf(iterable));
    }

    @SafeVarargs
    public static Futures.FutureCombiner combineArrayNonFailing(ListenableFuture... array) {
        return Futures.whenAllComplete(array);
    }

    public static Futures.FutureCombiner combineIterable(Iterable iterable) {
        // Unlike the non-failing variant, whenAllSucceed fails the combined result as soon as any
        // input fails.
        return Futures.whenAllSucceed(ImmutableList.copyOf(iterable));
    }

    @SafeVarargs
    public static Futures.FutureCombiner combineArray(ListenableFuture... array) {
        return Futures.whenAllSucceed(array);
    }

    public static int toUnsignedInt(byte b) {
        // Masking drops sign extension: byte -1 (0xFF) gives 255 instead of -1.
        return b & 255;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does: 0x1_00000002 gives 1 ^
        // 2 = 3.
        return (int) (value ^ (value >>> 32));
    }

    public static int indexOfLong(long[] array, long target, int start, int end) {
        // Searches the half-open range [start, end) and returns -1 when nothing matches, including
        // an empty range where start >= end; the other indexOf helpers follow the same rule.
        while (start < end) {
            if (array[start] == target) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static int checkedToInt(long value) {
        int result = (int) value;
        // The cast keeps only the low 32 bits, so any value outside the int range compares
        // unequal: 2147483648L casts to -2147483648, and the check throws
        // IllegalArgumentException.
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    public static int clampInt(int value, int min, int max) {
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        // With min 0 and max 10, 15 gives 10 and -3 gives 0; a reversed range is rejected by the
        // check above.
        return Math.min(Math.max(value, min), max);
    }

    public static int indexOfIntRange(int[] array, int target, int start, int end) {
        while (start < end) {
            if (array[start] == target) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static int saturatedToInt(long value) {
        // Unlike checkedToInt, this never throws: 3000000000L becomes Integer.MAX_VALUE and
        // -3000000000L becomes Integer.MIN_VALUE.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static boolean containsInt(int[] intArray, int value) {
        for (int element : intArray) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    public static int indexOfFloat(float[] array, float target, int start, int end) {
        while (start < end) {
            // Float == means NaN is never found and -0.0f matches 0.0f.
            if (array[start] == target) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static int indexOfChar(char[] array, char target, int start, int end) {
        while (start < end) {
            if (array[start] == target) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static void checkNoOverflow(boolean condition, String operationName, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + operationName + "(" + a + ", " + b + ")");
        }
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static int resolveIntAttribute(Context context, int attrResId, int defaultValue) {
        TypedValue typedValue = resolveTypedValue(context, attrResId);
        // Type 16 is TypedValue.TYPE_INT_DEC; an attribute that resolves to any other type, or not
        // at all, yields the default.
        return typedValue != null && typedValue.type == 16 ? typedValue.data : defaultValue;
    }

    public static TypedValue resolveTypedValue(Context context, int attrResId) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references to their final value; null means the theme does not
        // define the attribute, which the other helpers turn into a default or an exception.
        return context.getTheme().resolveAttribute(attrResId, typedValue, true) ? typedValue : null;
    }

    public static boolean resolveBooleanAttribute(Context context, int attrResId, boolean defaultValue) {
        TypedValue typedValue = resolveTypedValue(context, attrResId);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN, whose data is nonzero for true.
        return (typedValue == null || typedValue.type != 18) ? defaultValue : typedValue.data != 0;
    }

    public static TypedValue resolveRequiredAttribute(Context context, int attrResId, String name) {
        TypedValue typedValue = resolveTypedValue(context, attrResId);
        if (typedValue != null) {
            return typedValue;
        }
        // Unlike the other lookups this fails fast, and the message names the component and the
        // attribute's resource name.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", name, context.getResources().getResourceName(attrResId)));
    }

    public static TimeInterpolator resolveMotionEasing(Context context, int attrResId, TimeInterpolator defaultValue) {
        TypedValue typedValue = new TypedValue();
        // An attribute absent from the theme falls back to the default; only a present but
        // malformed value throws.
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return defaultValue;
        }
        // Type 3 is TypedValue.TYPE_STRING; a reference to an interpolator resource also resolves
        // to this type, with resourceId set, so both inline easing strings and interpolator
        // resources pass this test.
        if (typedValue.type == 3) {
            String value = String.valueOf(typedValue.string);
            // Inline strings take one of two forms, for example cubic-bezier(0.2, 0, 0, 1) or
            // path(M 0,0 L 1,1); any other string is loaded as an interpolator resource below.
            if (isFunctionCall(value, "cubic-bezier") || isFunctionCall(value, "path")) {
                String functionName = "cubic-bezier";
                if (isFunctionCall(value, functionName)) {
                    // For cubic-bezier(0.2, 0, 0, 1) the argument is "0.2, 0, 0, 1", which splits
                    // into four parts; Float.parseFloat ignores the spaces around each one.
                    String[] parts = extractArgument(value, functionName).split(",");
                    int length = parts.length;
                    if (length != 4) {
                        throw new IllegalArgumentException(TimerEvent.appendInt(length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "));
                    }
                    // The arguments are x1, y1, x2, y2 in that order, and every one, the y values
                    // included, must lie in 0..1 per parseControlPoint.
                    return PathInterpolatorCompat.create(parseControlPoint(parts, 0), parseControlPoint(parts, 1), parseControlPoint(parts, 2), parseControlPoint(parts, 3));
                }
                if (isFunctionCall(value, "path")) {
                    // The argument is path data in the SVG path syntax that PathParser reads.
                    return PathInterpolatorCompat.create(PathParser.createPathFromPathData(extractArgument(value, "path")));
                }
                String concat = String.valueOf(value);
                throw new IllegalArgumentException("Invalid motion easing type: ".concat(concat));
            }
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        // Reached for any non-string value, such as a dimension or a color.
        throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }

    private static boolean isFunctionCall(String value, String functionName) {
        // Both ends are checked, so cubic-bezier(0,0,1,1 without a closing parenthesis does not
        // match.
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    private static String extractArgument(String value, String functionName) {
        int length = value.length();
        // Drops the name, its opening parenthesis and the trailing parenthesis: for path(M0,0)
        // with name path, substring(5, 9) yields M0,0.
        return value.substring(functionName.length() + 1, length - 1);
    }

    private static float parseControlPoint(String[] args, int index) {
        float value = Float.parseFloat(args[index]);
        // A non-number throws NumberFormatException from parseFloat; a number outside 0..1, such
        // as 1.5, throws IllegalArgumentException.
        if (value < 0.0f || value > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value);
        }
        return value;
    }

    public static void initialize() {
        // The unlocked read skips the lock once the instance is set, and the second read inside
        // the lock stops concurrent first callers from creating more than one instance.
        if (instance == null) {
            synchronized (CommonUtils.class) {
                if (instance == null) {
                    instance = new ExperimentTokenUtil();
                }
            }
        }
    }

    public static boolean isRtl(View view) {
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL; a left-to-right view returns false.
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        if (tintList != null) {
            // mutate gives the drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, tintList);
            // The mode is applied only together with a tint list; with a null tint list the
            // drawable comes back untouched and the mode is ignored.
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        return drawable;
    }

    public static void setOutlinePath(Outline outline, Path path) {
        // From API 30, setPath accepts any path shape, convex or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 a non-convex path makes setConvexPath throw; the exception is swallowed
            // and the outline is left as it was.
            try {
                outline.setConvexPath(path);
                return;
            } catch (IllegalArgumentException e) {
                return;
            }
        }
        // Before API 29 convexity is checked first, so a concave path leaves the outline unchanged
        // instead of throwing.
        if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    public static AttributeSet loadBadgeAttributes(Context context, int i) {
        XmlPullParser parser = null;
        try {
            parser = context.getResources().getXml(i);
            while (true) {
                // Skips the document start and any other events until the first start tag;
                // reaching the end of the document first means it has no elements.
                int next = parser.next();
                if (next == XmlPullParser.START_TAG) {
                    break;
                }
                if (next == XmlPullParser.END_DOCUMENT) {
                    throw new XmlPullParserException("No start tag found");
                }
            }
            // The root element must be badge; its attributes are then read through the returned
            // AttributeSet, which stays tied to the parser.
            if (TextUtils.equals(parser.getName(), "badge")) {
                return Xml.asAttributeSet(parser);
            }
            throw new XmlPullParserException(TimerEvent.wrapString("badge", "Must have a <", "> start tag"));
        } catch (XmlPullParserException | IOException e) {
            // Any parse or read failure is rethrown as Resources.NotFoundException with the
            // original exception as its cause; id 0x7f120001 appears as #0x7f120001.
            Resources.NotFoundException notFoundException = new Resources.NotFoundException("Can't load badge resource ID #0x".concat(String.valueOf(Integer.toHexString(i))));
            notFoundException.initCause(e);
            throw notFoundException;
        }
    }

    public static ListenableFuture allSucceedAsList(Iterable iterable) {
        return Futures.allAsList(ImmutableList.copyOf(iterable));
    }

    @SafeVarargs
    public static ListenableFuture allSucceedAsListArray(ListenableFuture... array) {
        return Futures.allAsList(array);
    }

    public static ListenableFuture immediateFailedFuture(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        return Futures.immediateFailedFuture(throwable);
    }

    public static ListenableFuture submitTask(AsyncCallable task, Executor executor) {
        return Futures.submitAsync(task, executor);
    }

    public static void addCallback(ListenableFuture listenableFuture, FutureCallback callback, Executor executor) {
        Futures.addCallback(listenableFuture, callback, executor);
    }

    public static void setFuture(ListenableFuture listenableFuture, Future future) {
        // Propagates the cancellation of listenableFuture to future.
        if (listenableFuture != null && listenableFuture.isCancelled() && future != null) {
            future.cancel(false);
        }
    }

    public static void executeRunnable(Runnable runnable, Executor executor) {
        // The wrapper stores any exception the runnable throws instead of letting it reach the
        // executor's thread; null is the task's result value.
        executor.execute(ListenableFutureTask.create(runnable, null));
    }

    static void addDirectCallback(ListenableFuture future) {
        // Reads the done future so that a failure surfaces (the listener's exception is logged).
        future.addListener(() -> getDoneUnchecked(future), MoreExecutors.directExecutor());
    }

    public static Object callWithIdentityFallback(java.util.function.Supplier supplier) {
        Object result;
        try {
            result = supplier.get();
        } catch (SecurityException e) {
            // Only on SecurityException does it retry with the calling identity cleared, so the
            // call runs as this process; finally restores the caller's identity even if the retry
            // throws, and a second failure propagates.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                result = supplier.get();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
        return result;
    }

    public static List asList(long... params) {
        int length = params.length;
        // An empty argument list maps to the shared immutable empty list.
        if (length == 0) {
            return Collections.emptyList();
        }
        // Longs.asList returns a fixed-size view backed by params, so setting an element writes
        // into the array.
        return Longs.asList(params);
    }

    public static long[] toLongArray(Collection collection) {
        // toArray takes a snapshot, so the loop works on a fixed length even if the collection
        // changes later.
        Object[] array = collection.toArray();
        int length = array.length;
        long[] destination = new long[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            Preconditions.checkNotNull(element);
            // A null element throws NullPointerException and a non-Number throws
            // ClassCastException; any Number subtype is accepted and converted.
            destination[i] = ((Number) element).longValue();
        }
        return destination;
    }

    public static List asIntList(int... params) {
        int length = params.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        return Ints.asList(params);
    }

    public static int[] toIntArray(Collection collection) {
        Object[] array = collection.toArray();
        int length = array.length;
        int[] destination = new int[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            Preconditions.checkNotNull(element);
            // intValue narrows without a range check: a Long of 4294967301 (2^32 + 5) becomes 5.
            destination[i] = ((Number) element).intValue();
        }
        return destination;
    }

    public static List asFloatList(float... params) {
        int length = params.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        return Floats.asList(params);
    }

    public static float[] toFloatArray(Collection collection) {
        Object[] array = collection.toArray();
        int length = array.length;
        float[] destination = new float[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            Preconditions.checkNotNull(element);
            // floatValue may round: a Long of 16777217 becomes 16777216.0f.
            destination[i] = ((Number) element).floatValue();
        }
        return destination;
    }

    public static String copyString(String original) {
        // Returns a separate String object with the same contents, so the result equals the
        // original but is not the same object.
        return new String(original);
    }
}
