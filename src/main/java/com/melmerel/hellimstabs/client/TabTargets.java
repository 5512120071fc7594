package com.melmerel.hellimstabs.client;

import net.minecraft.client.Minecraft;

/** Opens the installed built-in tab whose key matches a user-defined target. */
public final class TabTargets {
	private TabTargets() {
	}

	public static void open(String targetId, Minecraft minecraft) {
		// Only built-in tabs can be targets, and a tab whose mod is not loaded is skipped without
		// any effect.
		TabRegistry.all().stream()
			.filter(tab -> tab.builtInId() != null)
			.filter(tab -> tab.key().equals(targetId))
			.filter(tab -> tab.installed().getAsBoolean())
			.findFirst()
			.ifPresent(tab -> tab.action().accept(minecraft));
	}
}
