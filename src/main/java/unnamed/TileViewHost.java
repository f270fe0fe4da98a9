package unnamed;

/** A tile view host that TileWrapper can wrap; TileWrapper keeps it as its wrapped value. */
public interface TileViewHost {
}
