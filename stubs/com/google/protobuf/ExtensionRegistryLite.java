// Stand-in for the protobuf-lite runtime (com.google.protobuf): extension registry. The messages
// here declare no extensions that the parser must know, so a registry only carries identity.
package com.google.protobuf;

public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();
    private static final ExtensionRegistryLite GENERATED = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY_REGISTRY_LITE;
    }

    public static ExtensionRegistryLite getGeneratedRegistry() {
        return GENERATED;
    }
}
