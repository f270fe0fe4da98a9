/*
 * Lets callers set and read a single muted flag.
 */
package unnamed;

public interface BooleanToggle
{
    void setMuted(boolean p0);
    
    boolean isMuted();
}
