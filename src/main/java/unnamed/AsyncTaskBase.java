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

  @Override
  public String toString() {
    return name;
  }
}
