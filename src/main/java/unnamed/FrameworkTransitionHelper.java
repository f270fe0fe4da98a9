/*
 * Adapts an untyped transition API onto android.transition objects. Every Object parameter is cast
 * to Transition or TransitionSet, so callers must pass framework transitions or null where null is
 * handled. The helpers wrap, clone and merge transitions, attach listeners and epicenters, and
 * assign target views. Assigning recurses through TransitionSet children and leaves alone any leaf
 * that already carries targets or id, name or type filters.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Implementation of activity transition manipulation for the framework Transition API. */
final class FrameworkTransitionHelper extends TransitionImpl {

  public FrameworkTransitionHelper() {}

  /**
   * A null transition passes through as null. Otherwise the result is the framework clone.
   */
  @Override
  public final Object cloneTransition(Object transition) {
    Transition copy = null;
    if (transition != null) {
      copy = ((Transition) transition).clone();
    }
    return copy;
  }

  /**
   * Wraps a single transition in a new TransitionSet, which lets setEnterTargets and swapTargets
   * cast the result to TransitionSet. Null stays null.
   */
  @Override
  public final Object wrapTransition(Object transition) {
    Transition wrapper = null;
    if (transition != null) {
      Transition transitionImpl = (Transition) transition;
      wrapper = new TransitionSet().addTransition(transitionImpl);
    }
    return wrapper;
  }

  @Override
  public final void setSharedElementTarget(Object transition, View view) {
    Transition transitionImpl = (Transition) transition;
    transitionImpl.addTarget(view);
  }

  @Override
  public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObj) {
    Transition transition = (Transition) transitionObj;
    TransitionManager.beginDelayedTransition(sceneRoot, transition);
  }

  @Override
  public final void addTargetListener(Object transition, View sharedElement,
      ArrayList<View> sharedElementTargets) {
    Transition transitionImpl = (Transition) transition;
    transitionImpl.addListener(new TransitionTargetListener(sharedElement, sharedElementTargets));
  }

  /**
   * With enter and shared-element transitions both present, they form a sequential set, so the
   * shared elements run after the enter transition. If only the shared one exists, it is used
   * alone. An exit transition is then grouped with that result in a new set using the default
   * ordering. When all three are null, the result is null.
   */
  @Override
  public final Object mergeTransitions(
      Object enterTransitionObj, Object sharedElementsTransitionObj, Object exitTransitionObj) {
    Transition enterTransition = (Transition) enterTransitionObj;
    Transition sharedElementsTransition = (Transition) sharedElementsTransitionObj;
    Transition exitTransition = (Transition) exitTransitionObj;
    if (enterTransition != null && sharedElementsTransition != null) {
      enterTransition = new TransitionSet()
          .addTransition(enterTransition)
          .addTransition(sharedElementsTransition)
          .setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
    } else if (enterTransition == null) {
      // Reached only when enter is null, so the enter slot becomes the shared-element transition
      // or stays null.
      enterTransition = (sharedElementsTransition != null) ? sharedElementsTransition : null;
    }

    if (exitTransition != null) {
      TransitionSet mergedTransition = new TransitionSet();
      if (enterTransition != null) {
        mergedTransition.addTransition(enterTransition);
      }

      mergedTransition.addTransition(exitTransition);
      return mergedTransition;
    }
    return enterTransition;
  }

  @Override
  public final void setEpicenterRect(Object transitionObj, Rect epicenter) {
    Transition transition = (Transition) transitionObj;
    transition.setEpicenterCallback(new NonEmptyEpicenterRectCallback(epicenter));
  }

  /**
   * A null view leaves any existing epicenter callback unchanged. Otherwise the view's on-screen
   * bounds, filled by the inherited getBoundsOnScreen, become the epicenter.
   */
  @Override
  public final void setEpicenterView(Object transitionObj, View epicenterView) {
    if (epicenterView != null) {
      Transition transition = (Transition) transitionObj;
      final Rect epicenter = new Rect();
      getBoundsOnScreen(epicenterView, epicenter);
      transition.setEpicenterCallback(new EpicenterRectCallback(epicenter));
    }
  }

  @Override
  public final boolean isTransition(Object transition) {
    return (transition instanceof Transition);
  }

  /**
   * Expects the set produced by wrapTransition. The code clears and refills the list from
   * getTargets in place, so it relies on that list being the set's own targets. It then appends
   * nonExistentView to both that list and the caller's enteringViews, and addTargets passes the
   * enlarged list to child transitions.
   */
  @Override
  public final void setEnterTargets(Object enterTransition, View nonExistentView,
      ArrayList<View> enteringViews) {
    TransitionSet transition = (TransitionSet) enterTransition;
    List<View> targets = transition.getTargets();
    targets.clear();
    final int count = enteringViews.size();
    for (int i = 0; i < count; i++) {
      View view = enteringViews.get(i);
      addTransitioningViews(targets, view);
    }
    targets.add(nonExistentView);
    enteringViews.add(nonExistentView);
    addTargets(transition, enteringViews);
  }

  /**
   * Targets are added only to leaf transitions without filters and without existing targets. For
   * example, a set holding a Fade with no targets and a Slide already targeting view X gives only
   * the Fade the new views.
   */
  @Override
  public final void addTargets(Object transitionObj, ArrayList<View> views) {
    Transition transition = (Transition) transitionObj;
    if (transition == null) {
      return;
    }

    if (transition instanceof TransitionSet) {
      TransitionSet set = (TransitionSet) transition;
      int numTransitions = set.getTransitionCount();
      for (int i = 0; i < numTransitions; i++) {
        Transition child = set.getTransitionAt(i);
        addTargets(child, views);
      }
    } else if (!hasTargetFilters(transition) && isEmpty(transition.getTargets())) {
      int numViews = views.size();
      for (int i = 0; i < numViews; i++) {
        transition.addTarget(views.get(i));
      }
    }
  }

  /**
   * First replaces the set's own target list with newTargets, then lets replaceTargets update
   * child transitions whose targets equal oldTargets.
   */
  @Override
  public final void swapTargets(Object transitionObj, ArrayList<View> oldTargets,
      ArrayList<View> newTargets) {
    TransitionSet transition = (TransitionSet) transitionObj;
    if (transition != null) {

      transition.getTargets().clear();
      transition.getTargets().addAll(newTargets);
      replaceTargets(transition, oldTargets, newTargets);
    }
  }

  /**
   * The first transition is optional. The second is always added, so it must not be null.
   */
  @Override
  public final Object createTransitionSet(Object transition1, Object transition2) {
    Transition transition = (Transition) transition1;
    TransitionSet transitionSet = new TransitionSet();
    if (transition != null) {
      transitionSet.addTransition(transition);
    }

    transitionSet.addTransition((Transition) transition2);
    return transitionSet;
  }

  @Override
  public final void setupTransitionListener(Object transition, Object viewProvider,
      ArrayList<View> sharedElementTransitionList,
      Object exitProvider, ArrayList<View> sharedElementsTransition) {
    Transition transitionImpl = (Transition) transition;
    transitionImpl.addListener(new TransitionSetListener(this, viewProvider,
        sharedElementTransitionList, exitProvider, sharedElementsTransition));
  }

  @Override
  public final void addRunnableListener(Object lifecycleTransition,
      CallbackHolder holder, Runnable runnable) {
    ((Transition) lifecycleTransition).addListener(new RunnableTransitionListener(runnable));
  }

  /**
   * True when the transition selects views by id, name or type, in which case explicit targets are
   * not added or replaced.
   */
  private static boolean hasTargetFilters(Transition transition) {
    return !isEmpty(transition.getTargetIds()) || !isEmpty(transition.getTargetNames())
        || !isEmpty(transition.getTargetTypes());
  }

  /**
   * A leaf is changed only when its targets match oldTargets exactly as a set, by equal size and
   * containsAll. For example, targets [A, B] with old [B, A] and new [C] end as [C]. New targets
   * are added before old ones are removed, and a null newTargets adds nothing.
   */
  public final void replaceTargets(Object transitionObj, ArrayList<View> oldTargets,
      ArrayList<View> newTargets) {
    Transition transition = (Transition) transitionObj;
    if (transition instanceof TransitionSet) {
      TransitionSet set = (TransitionSet) transition;
      int count = set.getTransitionCount();
      for (int i = 0; i < count; i++) {
        replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
      }
    } else if (!hasTargetFilters(transition)) {
      List<View> targets = transition.getTargets();
      if (targets != null && targets.size() == oldTargets.size()
          && targets.containsAll(oldTargets)) {
        int newTargetsSize = (newTargets == null) ? 0 : newTargets.size();
        for (int i = 0; i < newTargetsSize; i++) {
          transition.addTarget(newTargets.get(i));
        }
        for (int i = oldTargets.size() - 1; i >= 0; i--) {
          transition.removeTarget(oldTargets.get(i));
        }
      }
    }
  }
}
