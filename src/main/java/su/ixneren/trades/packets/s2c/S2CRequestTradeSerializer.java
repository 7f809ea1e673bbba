/*
 * Writes and reads S2CRequestTrade on a ByteBuf for the networking library. The public methods go
 * through a Generic method, which calls a Concretic method for each type. The wire layout is the
 * sender name string, then the TradeId as its UUID followed by its server string. Reads must
 * follow the write order exactly, so any added field needs matching positions in both Concretic
 * methods.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CRequestTrade.class)
public class S2CRequestTradeSerializer implements ISerializer<S2CRequestTrade> {

    @Override
    public void serialize(S2CRequestTrade value, ByteBuf acc) {
        serialize_S2CRequestTrade_Generic(value, acc);
    }

    @Override
    public S2CRequestTrade unserialize(ByteBuf buf) {
        return unserialize_S2CRequestTrade_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return unserialize_TradeId_Concretic(buf);
    }

    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2CRequestTrade_Generic(S2CRequestTrade value, ByteBuf acc) {
        serialize_S2CRequestTrade_Concretic(value, acc);
    }

    S2CRequestTrade unserialize_S2CRequestTrade_Generic(ByteBuf buf) {
        return unserialize_S2CRequestTrade_Concretic(buf);
    }

    void serialize_S2CRequestTrade_Concretic(S2CRequestTrade value, ByteBuf acc) {
        serialize_String_Generic(value.getFromName(), acc);
        serialize_TradeId_Generic(value.getTradeId(), acc);
    }

    S2CRequestTrade unserialize_S2CRequestTrade_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the name is read before the trade id, matching
        // the order in which serialize wrote them.
        return new S2CRequestTrade(unserialize_String_Generic(buf), unserialize_TradeId_Generic(buf));
    }
}
