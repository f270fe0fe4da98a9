/*
 * Shared UpdateCallback whose completion does nothing; the private constructor keeps INSTANCE the
 * only one.
 */
package unnamed;

public final class NoOpTask
		implements UpdateCallback {
    public static final NoOpTask INSTANCE = new NoOpTask();

	@Override
	public final void onComplete() { }

	private NoOpTask() { }
}
