package unnamed;

/**
 * What the tile renderer's content URI resolver reads: for the resolver itself, the executor it
 * loads on, its content resolver and resources, and the holder of the requesting package; for
 * that holder, the package manager, the package name and the controller whose holder carries the
 * context used for the read-permission check.
 */
public final class ProviderHolder {
    public Object parent;
    public Object platformService;
    public Object contentAccess;
    public Object executor;
    public String packageName;
}
