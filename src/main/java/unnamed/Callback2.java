/*
 * Single-method callback that receives one value; DatabaseOpTask hands it each event first.
 */
package unnamed;

public interface Callback2 {
	void accept(Object value);
}
