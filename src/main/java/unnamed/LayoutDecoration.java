package unnamed;

/** Something a layout draws over its children. */
public interface LayoutDecoration {
}
