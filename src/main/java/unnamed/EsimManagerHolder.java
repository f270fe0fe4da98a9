/*
 * Holds one EsimManager reference in a final field set at construction.
 */
package unnamed;

public final class EsimManagerHolder {
    public final EsimManager manager;

    public EsimManagerHolder(EsimManager manager) {
        this.manager = manager;
    }
}
