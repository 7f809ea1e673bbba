// Stand-in for ElegantNetworking's ClientToServerPacket: sent by the current client through the in-process Network.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {

    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        Network.sendToServer(this);
    }
}
