/*
 * Compares two objects field by field. The fields are the constants of an enum, and each constant
 * must be a FieldDifferProvider that supplies the DiffChecker for its field. hasDiffs stops at the
 * first field that differs. describeDiffs prints the name of each differing constant and then that
 * field's report, one indent level deeper, or prints a single no-differences line.
 */
package unnamed;

public class EnumFieldDiffer<T, E> implements DiffChecker<T> {

    private final Class fieldEnum;

    public EnumFieldDiffer(Class enumClass) {
        fieldEnum = enumClass;
    }

    @Override
    public void describeDiffs(
            IndentingPrinter writer, Object subject, Object other, boolean withoutDifferences) {
        if (subject == other) {
            return;
        }
        boolean anyDiff = false;
        // Constants are visited in declaration order, so reports list fields in that order; a
        // constant that isn't a FieldDifferProvider makes the cast throw ClassCastException.
        for (Enum key : (Enum[]) fieldEnum.getEnumConstants()) {
            DiffChecker differ = ((FieldDifferProvider) key).getFieldDiffer();
            if (differ.hasDiffs(subject, other)) {
                anyDiff = true;
                writer.printlnObject(key);
                writer.increaseIndent();
                differ.describeDiffs(writer, subject, other, withoutDifferences);
                writer.decreaseIndent();
            }
        }
        if (!anyDiff) {
            writer.println("(no differences)");
        }
    }

    @Override
    public boolean hasDiffs(Object a, Object b) {
        if (a == b) {
            return false;
        }
        // Exactly one null counts as a difference; both null already returned false through the
        // identity check.
        if (a == null || b == null) {
            return true;
        }
        for (Enum entry : (Enum[]) fieldEnum.getEnumConstants()) {
            DiffChecker differ = ((FieldDifferProvider) entry).getFieldDiffer();
            if (differ.hasDiffs(a, b)) {
                return true;
            }
        }
        return false;
    }
}
