/*
 * Contract for registering AmbientListener callbacks, setting three boolean switches and reading
 * five boolean state flags.
 */
package unnamed;

public interface CardController2 {
    void addListener(final AmbientListener p0);

    void removeListener(final AmbientListener p0);

    void setEnabled(final boolean p0);

    void setVisible(final boolean p0);

    void setMuted(final boolean p0);

    boolean isActive();

    @Deprecated
    boolean isLegacy();

    boolean isReady();

    boolean isOnAmbient();

    boolean isPaused();
}
