// Stand-in for ElegantNetworking's IServerToServerRequestSerializer: writes and reads a request's answer.
package hohserg.elegant.networking.api;

import io.netty.buffer.ByteBuf;

public interface IServerToServerRequestSerializer<R> {

    void serializeResponse(R value, ByteBuf acc);

    R unserializeResponse(ByteBuf buf);
}
