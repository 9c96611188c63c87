// Stand-in for Minecraft's StatusEffectInstance: an effect entry, a duration in ticks and an amplifier.
package net.minecraft;

public record class_1293(class_6880<class_1291> method_5579, int method_5584, int method_5578) {
	@Override
	public String toString() {
		return method_5579.comp_349().name() + " x " + (method_5578 + 1) + ", Duration: " + method_5584;
	}
}
