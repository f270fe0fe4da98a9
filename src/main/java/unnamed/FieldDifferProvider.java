/*
 * Supplies the DiffChecker for one field; EnumFieldDiffer casts each enum constant to this type.
 */
package unnamed;

public interface FieldDifferProvider<D> {
    DiffChecker getFieldDiffer();
}
