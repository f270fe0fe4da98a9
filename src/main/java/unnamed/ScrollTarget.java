package unnamed;

/** A scroll target that Shim can be built around; Shim keeps it as its delegate. */
public interface ScrollTarget {
}
