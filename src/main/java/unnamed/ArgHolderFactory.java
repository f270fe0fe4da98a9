/*
 * Single-method factory for ArgHolder instances; JoviComponent implements it.
 */
package unnamed;

public interface ArgHolderFactory
{
    ArgHolder create();
}
