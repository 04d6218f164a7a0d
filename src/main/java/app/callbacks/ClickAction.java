package app.callbacks;

/**
 * An action run by a click, such as closing the counter list's tooltip.
 */
public interface ClickAction {
    void perform();
}
