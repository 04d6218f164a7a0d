// Stand-in for SimpleTooltip's show task: shows the tooltip below its anchor, unless it was
// dismissed first or the anchor is no longer in a window.
package x9;

public final class d_2 implements Runnable {
    private final e_2 tooltip;

    public d_2(e_2 tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void run() {
        if (!tooltip.Q && tooltip.anchor.getWindowToken() != null) {
            tooltip.popup.showAsDropDown(tooltip.anchor);
        }
    }
}
