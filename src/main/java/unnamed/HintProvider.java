package unnamed;

/** A view container that supplies the hint shown by text editors placed inside it. */
public interface HintProvider {
    /** The hint for an editor inside this container, or null for none. */
    CharSequence getHintText();
}
