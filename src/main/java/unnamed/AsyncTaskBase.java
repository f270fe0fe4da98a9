package unnamed;

import android.os.AsyncTask;

/**
 * An AsyncTask that carries a name for logs: doInBackground runs on the background executor and
 * onPostExecute gets its result on the main thread, unless the task was cancelled.
 */
public abstract class AsyncTaskBase extends AsyncTask<Object, Object, Object> {
  public final String name;

  protected AsyncTaskBase(String name) {
    this.name = name;
  }

  /** Starts the task on the shared background executor. */
  public final AsyncTask<Object, Object, Object> executeTask(Object... params) {
    return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
  }

  @Override
  public String toString() {
    return name;
  }
}
