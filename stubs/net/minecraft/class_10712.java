// Stand-in for Minecraft's TooltipDisplayComponent.
package net.minecraft;

import java.util.Set;

public record class_10712(boolean hideTooltip, Set<class_9331<?>> hiddenComponents) {
}
