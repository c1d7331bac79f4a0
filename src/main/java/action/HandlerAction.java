/*
 * Declares posting at an absolute uptime, as HandlerHelper.post does with its owner.
 */
package action;

public interface HandlerAction {
  /** Posts at the given uptime, with this owner as the token that release removes. */
  boolean post(Runnable runnable, long uptimeMillis);
}
