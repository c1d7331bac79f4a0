/*
 * A one-method callback whose apply carries out the dialog change.
 */
package viewmodel;

/**
 * A dialog that a view model asks its screen to show or dismiss.
 */
public interface DialogItem {
  void apply();
}
