package unnamed;

/**
 * Single-method task that DatabaseQueryTask runs when it is executed.
 */
public interface Task2 {
	void execute();
}
