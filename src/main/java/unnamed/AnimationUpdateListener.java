/*
 * Callback for animation updates, registered through ValueAnimatorWrapper.addUpdateListener inside
 * an adapter.
 */
package unnamed;

public interface AnimationUpdateListener {
    void onUpdate(Object anim);
}
