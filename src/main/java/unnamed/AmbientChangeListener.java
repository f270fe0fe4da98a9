/*
 * Callback interface that hands listeners the new ambient state as a boolean.
 */
package unnamed;

public interface AmbientChangeListener {
    public void onAmbientChanged(boolean ambient);
}
