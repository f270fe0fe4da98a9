/*
 * Abstract bridge over a transition framework in which transitions are passed as plain Objects and
 * each subclass decides their real type. Subclasses implement the operations for targets, merging,
 * cloning, epicenters and scheduling. The static helpers gather views that have transition names
 * from a view tree and compute a view's bounds in screen coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.os.CancellationSignal;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitionImpl {

        /**
         * Compares by identity and only over the first length entries, so views appended after
         * that point are ignored.
         */
        private static boolean containsView(List list, View view, int length) {
            for (int i = 0; i < length; i++) {
                if (list.get(i) == view) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Works breadth-first from pos, visiting children appended during the loop in turn, but
         * descends only through views that have a transition name. Example: list [A], named B with
         * named child C and unnamed child D holding named E gives [A, B, C]; E is never reached,
         * and an unnamed view adds nothing.
         */
        protected static void addTransitioningViews(List views, View view) {
            int pos = views.size();
            if (containsView(views, view, pos)) {
                return;
            }
            if (ViewCompat.getTransitionName(view) != null) {
                views.add(view);
            }
            for (int i = pos; i < views.size(); i++) {
                View v = (View) views.get(i);
                if (v instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) v;
                    int childCount = viewGroup.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View child = viewGroup.getChildAt(childIndex);
                        // Duplicates are checked only against entries present before this call,
                        // not against ones added during it.
                        if (!containsView(views, child, pos)) {
                            if (ViewCompat.getTransitionName(child) != null) {
                                views.add(child);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Treats null the same as an empty list.
         */
        protected static boolean isEmpty(List list) {
            return list == null || list.isEmpty();
        }

        protected static final void getBoundsOnScreen(View view, Rect rect) {
            // Leaves rect unchanged for a view that has not been laid out.
            if (!ViewCompat.isLaidOut(view)) {
                return;
            }
            RectF bounds = new RectF();
            // Starts from the view's own size, applies its transform matrix, then shifts by its
            // position in the parent.
            bounds.set(0, 0, view.getWidth(), view.getHeight());
            Matrix matrix = view.getMatrix();
            matrix.mapRect(bounds);
            bounds.offset(view.getLeft(), view.getTop());
            // For each View ancestor, its scroll is subtracted, its matrix applied and its
            // position added; the loop stops at the first non-View parent, leaving view as the
            // topmost View.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
                view = (View) parent;
                bounds.offset(-view.getScrollX(), -view.getScrollY());
                matrix = view.getMatrix();
                matrix.mapRect(bounds);
                bounds.offset(view.getLeft(), view.getTop());
            }
            // Example: a view at left 10, top 20 in a root scrolled 5 down, with identity matrices
            // and the root at screen (0, 50), ends with top 20 - 5 + 50 = 65.
            int[] offset = new int[2];
            view.getRootView().getLocationOnScreen(offset);
            bounds.offset(offset[0], offset[1]);
            // Each edge is rounded to the nearest integer separately.
            rect.set(Math.round(bounds.left), Math.round(bounds.top),
                    Math.round(bounds.right), Math.round(bounds.bottom));
        }

        public void setListener(Object transition, CancellationSignal transitionListener, Runnable callback) {
            throw null;
        }

        public abstract void addTargets(Object transition, ArrayList views);

        public abstract void addTargetsFrom(Object transition, View view, ArrayList views);

        public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

        public abstract Object cloneTransition(Object transition);

        public abstract boolean isSupported(Object transition);

        public abstract Object mergeTransitions(Object first, Object second, Object shared);

        public abstract void replaceTargets(Object transition, View view, ArrayList views);

        public abstract void scheduleRemoveTargets(Object transitionSet,
                                                   ArrayList oldTargets, ArrayList newTargets);

        public abstract void scheduleTransition(Object transition, Object ft,
                                                ArrayList views, Object replace, ArrayList nonTransitionAliases);

        public abstract void setEpicenterRect(Object transition, Rect rect);

        public abstract void setEpicenterView(Object transition, View view);

        public abstract void setSharedElementTarget(Object transition, View renderedView);

        public abstract Object wrapTransition(Object transition);

        public abstract Object wrapTogether(Object first, Object second);

}
