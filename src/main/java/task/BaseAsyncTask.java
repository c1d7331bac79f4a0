/*
 * Wraps a private platform AsyncTask whose four callbacks forward to the overridable steps. Each
 * step gets the same handler, which is fixed in the constructor. execute is the only way to start
 * the task, and the wrapped task, like any AsyncTask, runs only once.
 */
package task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

/**
 * A task that runs runInBackground on a worker thread, with its start, end and cancellation
 * reported on the main thread. The handler H is handed to each step.
 */
public abstract class BaseAsyncTask<Params, Progress, Result, H> {
  protected final Context context;
  private final H handler;
  /**
   * onCancelled runs instead of onPostExecute on a cancelled task, so only one of onTaskFinished
   * and onTaskCancelled receives the result.
   */
  private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {
    @Override
    protected void onPreExecute() {
      onTaskStart(handler);
    }

    @Override
    protected Result doInBackground(Params... params) {
      return runInBackground(handler, params);
    }

    @Override
    protected void onPostExecute(Result result) {
      onTaskFinished(handler, result);
    }

    @Override
    protected void onCancelled(Result result) {
      onTaskCancelled(handler, result);
    }
  };

  public BaseAsyncTask(Context context, H handler) {
    this.context = context;
    this.handler = handler;
  }

  protected abstract Result runInBackground(H handler, Params... params);

  protected void onTaskStart(H handler) {
  }

  protected void onTaskFinished(H handler, Result result) {
  }

  protected void onTaskCancelled(H handler, Result result) {
  }

  @SafeVarargs
  public final void execute(Params... params) {
    task.execute(params);
  }

  /** The result of a task that ran through: "result" = true. */
  protected Bundle getResultBundle() {
    // Returns a new bundle on each call, so a subclass may add its own keys.
    Bundle bundle = new Bundle();
    bundle.putBoolean("result", true);
    return bundle;
  }
}
