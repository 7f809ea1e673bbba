/*
 * Writes and reads S2CSuccessfullyTrade on a ByteBuf for the networking library. The public
 * methods go through a Generic method, which calls a Concretic method for each type. The packet's
 * only field is its TradeId, written as the UUID followed by the server string. Reads must consume
 * fields in exactly the write order, so any new field needs matching positions in both Concretic
 * methods.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CSuccessfullyTrade.class)
public class S2CSuccessfullyTradeSerializer implements ISerializer<S2CSuccessfullyTrade> {

    @Override
    public void serialize(S2CSuccessfullyTrade value, ByteBuf acc) {
        serialize_S2CSuccessfullyTrade_Generic(value, acc);
    }

    @Override
    public S2CSuccessfullyTrade unserialize(ByteBuf buf) {
        return unserialize_S2CSuccessfullyTrade_Generic(buf);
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
        // Java evaluates constructor arguments left to right, so the UUID is read before the
        // server string, matching the order in the serialize method above.
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2CSuccessfullyTrade_Generic(S2CSuccessfullyTrade value, ByteBuf acc) {
        serialize_S2CSuccessfullyTrade_Concretic(value, acc);
    }

    S2CSuccessfullyTrade unserialize_S2CSuccessfullyTrade_Generic(ByteBuf buf) {
        return unserialize_S2CSuccessfullyTrade_Concretic(buf);
    }

    void serialize_S2CSuccessfullyTrade_Concretic(S2CSuccessfullyTrade value, ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeId(), acc);
    }

    S2CSuccessfullyTrade unserialize_S2CSuccessfullyTrade_Concretic(ByteBuf buf) {
        return new S2CSuccessfullyTrade(unserialize_TradeId_Generic(buf));
    }
}
