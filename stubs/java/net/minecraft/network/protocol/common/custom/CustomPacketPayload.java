// Stand-in for Minecraft's custom network payload: a type that can be sent to the server.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
}
