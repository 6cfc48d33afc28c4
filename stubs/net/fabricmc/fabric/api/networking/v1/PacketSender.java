// Stand-in for Fabric API's PacketSender; only passed to listeners.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
