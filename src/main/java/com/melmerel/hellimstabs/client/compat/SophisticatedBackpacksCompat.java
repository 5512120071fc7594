/*
 * Opens a backpack by building the mod's open payload through its no-argument constructor and
 * sending it to the server. The constructor is resolved once and cached, including a failed
 * result, so later calls skip the lookup. openBackpack returns false on every failure path so the
 * caller can use another route.
 */
package com.melmerel.hellimstabs.client.compat;

import java.lang.reflect.Constructor;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Opens a Sophisticated Backpacks backpack by sending its open payload, looked up by reflection
 * so there is no compile-time dependency on the mod.
 */
public final class SophisticatedBackpacksCompat {
	private static final String OPEN_PAYLOAD_CLASS =
		"net.p3pp3rf1y.sophisticatedbackpacks.network.BackpackOpenPayload";
	private static Constructor<?> openPayloadConstructor;
	/**
	 * Set before the lookup runs, so a class that is not found is never searched for again.
	 */
	private static boolean lookupAttempted;

	private SophisticatedBackpacksCompat() {
	}

	public static boolean openBackpack() {
		Constructor<?> constructor = resolveConstructor();
		if (constructor == null) return false;

		try {
			Object payload = constructor.newInstance();
			// A payload that does not implement CustomPacketPayload cannot be sent, so it counts
			// as failure.
			if (!(payload instanceof CustomPacketPayload customPayload)) return false;
			PacketDistributor.sendToServer(customPayload);
			return true;
		} catch (ReflectiveOperationException | LinkageError ignored) {
			return false;
		}
	}

	private static Constructor<?> resolveConstructor() {
		if (lookupAttempted) return openPayloadConstructor;
		lookupAttempted = true;

		try {
			Class<?> payloadClass = Class.forName(
				OPEN_PAYLOAD_CLASS,
				true,
				SophisticatedBackpacksCompat.class.getClassLoader()
			);
			// Only a public no-argument constructor is accepted.
			openPayloadConstructor = payloadClass.getConstructor();
		} catch (ReflectiveOperationException | LinkageError ignored) {
			openPayloadConstructor = null;
		}
		return openPayloadConstructor;
	}
}
