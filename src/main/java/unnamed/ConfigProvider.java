/*
 * Supplies a ComplicationController through its single getConfig method.
 */
package unnamed;

public interface ConfigProvider {
    public ComplicationController getConfig();
}
