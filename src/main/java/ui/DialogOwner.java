package ui;

/**
 * Marks a view model whose dialog data the screen observes.
 */
public interface DialogOwner {
}
