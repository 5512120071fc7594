// Stand-in for Minecraft's connection to the server: prints what it sends.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void sendCommand(String command) {
        System.out.println("server: command " + command);
    }
}
