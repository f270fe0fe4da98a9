/*
 * Private-constructor singleton whose identity hash IconUtils uses for icons of other types.
 */
package unnamed;

final class NoIcon {
    public static final NoIcon INSTANCE = new NoIcon();

    private NoIcon() {
    }
}
