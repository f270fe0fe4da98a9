package unnamed;

/** Keeps the listeners of a logging policy; PolicyListenerRegistry is the one kind. */
public interface PolicyListenerHolder {
}
