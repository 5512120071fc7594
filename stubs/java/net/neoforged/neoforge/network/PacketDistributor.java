// Stand-in for NeoForge's packet sender: prints what would go to the server.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        System.out.println("server: payload " + payload.getClass().getSimpleName());
    }
}
