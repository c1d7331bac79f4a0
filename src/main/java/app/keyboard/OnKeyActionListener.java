/*
 * Callbacks for keys a popup adds to or removes from its input.
 */
package app.keyboard;

public interface OnKeyActionListener {
    public abstract void onKeyInput(String key);

    public abstract void onKeyRemove(String key);
}
