package unnamed;

/** The parent dependencies of a component; its users reach the provider behind it. */
public interface Dependencies {}
