package unnamed;

/**
 * The ambient state the hint animators share: while inAmbientMode is set, an animator holds its
 * start back (see AnimatedVectorDrawableHost).
 */
public final class AmbientSettings2 {
    public boolean inAmbientMode;
}
