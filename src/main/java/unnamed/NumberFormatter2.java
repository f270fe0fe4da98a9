/*
 * Formatting contract implemented by NumberFormatAdapter, turning an int or a float into a string.
 */
package unnamed;

interface NumberFormatter2 {
    String formatFloat(float input);

    String formatInt(int input);
}
