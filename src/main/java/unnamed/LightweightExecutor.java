package unnamed;

import java.util.concurrent.Executor;

/** The executor the clearcut library runs its short commit and upload callbacks on. */
public interface LightweightExecutor extends Executor {}
