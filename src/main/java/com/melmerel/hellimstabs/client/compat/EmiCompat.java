package com.melmerel.hellimstabs.client.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.neoforged.fml.ModList;

/** Enables EMI's inventory-tab effect offset by reflection, without depending on it for compilation. */
public final class EmiCompat {
	private static final String EFFECT_SCREEN =
		"net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen";

	private EmiCompat() {
	}

	public static void enableTabsEffectOffset() {
		// Without EMI loaded the flag is never looked for.
		if (!ModList.get().isLoaded("emi")) return;

		try {
			Class<?> screenClass = Class.forName(EFFECT_SCREEN, true, EmiCompat.class.getClassLoader());
			Field tabFlag = findTabsFlag(screenClass);
			if (tabFlag == null) return;

			tabFlag.setAccessible(true);
			// The field is static, so it is set with a null receiver.
			tabFlag.setBoolean(null, true);
		} catch (ReflectiveOperationException | LinkageError ignored) {
			// The flag is optional; leave the screen unchanged if it cannot be set.
		}
	}

	private static Field findTabsFlag(Class<?> screenClass) {
		for (Field field : screenClass.getDeclaredFields()) {
			// The field is found by name, matching any static boolean whose lower-cased name
			// contains "inventorytabs", so it does not depend on an exact field name.
			if (field.getType() != boolean.class || !Modifier.isStatic(field.getModifiers())) continue;
			if (field.getName().toLowerCase(Locale.ROOT).contains("inventorytabs")) return field;
		}
		return null;
	}
}
