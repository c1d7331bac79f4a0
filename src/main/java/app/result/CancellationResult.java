/*
 * BasePresenter fills message from a refused answer's data object through Gson.
 */
package app.result;

/**
 * The data of a refused request (status "-1"): the server's reason.
 */
public class CancellationResult {
  private String message;

  public String getMessage() {
    return message;
  }
}
