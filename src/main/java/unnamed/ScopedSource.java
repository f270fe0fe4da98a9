package unnamed;

/** Something a {@link ScopedHandle} is opened on; MultiTargetHolder.R opens one. */
public interface ScopedSource {
}
