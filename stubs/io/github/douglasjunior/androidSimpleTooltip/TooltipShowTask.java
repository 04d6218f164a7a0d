// Stand-in for SimpleTooltip's show task: shows the tooltip below its anchor, unless it was
// dismissed first or the anchor is no longer in a window.
package io.github.douglasjunior.androidSimpleTooltip;

public final class TooltipShowTask implements Runnable {
    private final SimpleTooltip tooltip;

    public TooltipShowTask(SimpleTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void run() {
        if (!tooltip.Q && tooltip.anchor.getWindowToken() != null) {
            tooltip.popup.showAsDropDown(tooltip.anchor);
        }
    }
}
