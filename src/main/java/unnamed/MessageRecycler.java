package unnamed;

/** A message recycler that Shim can be built around; Shim keeps it as its delegate. */
public interface MessageRecycler {
}
