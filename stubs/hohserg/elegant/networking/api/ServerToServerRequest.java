// Stand-in for ElegantNetworking's ServerToServerRequest: a server-to-server packet whose answer comes back as a future.
package hohserg.elegant.networking.api;

import java.util.concurrent.CompletableFuture;

import hohserg.elegant.networking.impl.Network;

public interface ServerToServerRequest<R> extends IByteBufSerializable {

    R onReceive();

    default CompletableFuture<R> sendToServer(String server) {
        return Network.request(this, server);
    }
}
