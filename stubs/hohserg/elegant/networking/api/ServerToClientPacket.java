// Stand-in for ElegantNetworking's ServerToClientPacket: sent to a player's client through the in-process Network.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {

    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        Network.sendToPlayer(this, player);
    }
}
