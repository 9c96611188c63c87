// Stand-in for Minecraft's DataComponentTypes: the three components the mod reads or sets.
package net.minecraft;

public class class_9334 {
	public static final class_9331<class_1844> field_49651 = class_9331.<class_1844>method_57873().method_57880();
	public static final class_9331<class_4174> field_50075 = class_9331.<class_4174>method_57873().method_57880();
	public static final class_9331<class_10712> field_56400 = class_9331.<class_10712>method_57873().method_57880();
}
