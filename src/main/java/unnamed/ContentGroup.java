package unnamed;

import java.util.List;

/**
 * Contents of one card type taken from one group of the surface model; kind names the group
 * (1 for "right now", 2 for "keep track", as SurfaceContentModel adds them).
 */
public final class ContentGroup {
    public final int kind;
    public final List contents;

    public ContentGroup(int kind, List contents) {
        this.kind = kind;
        this.contents = contents;
    }
}
