// Stand-in for Sophisticated Backpacks' payload that asks the server to open the player's backpack.
package net.p3pp3rf1y.sophisticatedbackpacks.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class BackpackOpenPayload implements CustomPacketPayload {
}
