package unnamed;

/** A quick action button: it dumps its state and is released when its panel goes away. */
public interface ActionButton extends StateDumpable {
    void release();
}
