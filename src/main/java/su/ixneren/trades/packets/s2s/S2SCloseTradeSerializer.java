/*
 * Converts S2SCloseTrade requests and their Boolean replies to bytes for server-to-server traffic.
 * serialize and unserialize handle the request through a Generic-to-Concretic chain.
 * serializeResponse and unserializeResponse handle the reply on their own.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IServerToServerRequestSerializer;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Wire layout for the request: two UUIDs, tradeUUID first and closingPlayerUUID second. The reply is
 * a single Boolean.
 */
@SerializerMark(packetClass = S2SCloseTrade.class)
public class S2SCloseTradeSerializer implements ISerializer<S2SCloseTrade>, IServerToServerRequestSerializer<Boolean> {

    @Override
    public void serialize(S2SCloseTrade value, ByteBuf acc) {
        serialize_S2SCloseTrade_Generic(value, acc);
    }

    @Override
    public S2SCloseTrade unserialize(ByteBuf buf) {
        return unserialize_S2SCloseTrade_Generic(buf);
    }

    void serialize_S2SCloseTrade_Generic(S2SCloseTrade value, ByteBuf acc) {
        serialize_S2SCloseTrade_Concretic(value, acc);
    }

    S2SCloseTrade unserialize_S2SCloseTrade_Generic(ByteBuf buf) {
        return unserialize_S2SCloseTrade_Concretic(buf);
    }

    void serialize_S2SCloseTrade_Concretic(S2SCloseTrade value, ByteBuf acc) {
        serialize_UUID_Generic(value.getTradeUUID(), acc);
        serialize_UUID_Generic(value.getClosingPlayerUUID(), acc);
    }

    S2SCloseTrade unserialize_S2SCloseTrade_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first UUID read becomes
        // tradeUUID and the second closingPlayerUUID; reversing the writes in
        // serialize_S2SCloseTrade_Concretic would silently swap the two.
        return new S2SCloseTrade(unserialize_UUID_Generic(buf), unserialize_UUID_Generic(buf));
    }

    @Override
    public void serializeResponse(Boolean value, ByteBuf acc) {
        serialize_Boolean_Generic(value, acc);
    }

    @Override
    public Boolean unserializeResponse(ByteBuf buf) {
        return unserialize_Boolean_Generic(buf);
    }
}
