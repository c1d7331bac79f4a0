package action;

/**
 * Marks a fragment-side owner of the shared actions.
 */
public interface FragmentAction {
}
