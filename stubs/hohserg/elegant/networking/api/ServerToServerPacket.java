// Stand-in for ElegantNetworking's ServerToServerPacket: sent to a named server through the in-process Network.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

public interface ServerToServerPacket extends IByteBufSerializable {

    void onReceive();

    default void sendToServer(String server) {
        Network.sendToServer(this, server);
    }
}
