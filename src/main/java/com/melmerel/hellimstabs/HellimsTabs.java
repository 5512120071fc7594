/*
 * Mod entry point that registers the client config spec with the mod container when the mod is
 * constructed, and does nothing else.
 */
package com.melmerel.hellimstabs;

import com.melmerel.hellimstabs.config.ClientConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(HellimsTabs.MOD_ID)
public final class HellimsTabs {
    public static final String MOD_ID = "hellimstabs";

    public HellimsTabs(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
    }
}
