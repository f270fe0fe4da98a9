package unnamed;

/**
 * Told when the flags of the package it was registered for have changed (the phenotype update
 * broadcast), so it can reload them.
 */
public interface ConfigUpdateHandler {
    void onConfigUpdated();
}
