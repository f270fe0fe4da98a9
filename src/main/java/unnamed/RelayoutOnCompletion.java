/*
 * Subclass of aif whose a override clears host.l and then calls requestLayout on host.c.
 */
package unnamed;

final class RelayoutOnCompletion extends aif {
    final fl host;

    @Override
    public final void a() {
        final fl host = this.host;
        host.l = null;
        host.c.requestLayout();
    }

    public RelayoutOnCompletion(final fl host) {
        super();
        this.host = host;
    }
}
