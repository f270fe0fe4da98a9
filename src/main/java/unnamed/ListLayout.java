package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The rows of the all-faces list in list mode: every face, in the given order, no labels. */
public final class ListLayout {
    public final List<Object> items;

    public ListLayout(List watchFaces) {
        items = new ArrayList<>(watchFaces);
    }
}
