/*
 * Writes and reads S2CStartTrade on a ByteBuf for the networking library. The public methods go
 * through a Generic method, which calls a Concretic method for each type. The wire layout is the
 * username string, then the partner UUID, then the TradeId as its UUID and server string. Reads
 * must follow this exact order, so any added field needs matching positions in both Concretic
 * methods.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CStartTrade.class)
public class S2CStartTradeSerializer implements ISerializer<S2CStartTrade> {

    @Override
    public void serialize(S2CStartTrade value, ByteBuf acc) {
        serialize_S2CStartTrade_Generic(value, acc);
    }

    @Override
    public S2CStartTrade unserialize(ByteBuf buf) {
        return unserialize_S2CStartTrade_Generic(buf);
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

    void serialize_S2CStartTrade_Generic(S2CStartTrade value, ByteBuf acc) {
        serialize_S2CStartTrade_Concretic(value, acc);
    }

    S2CStartTrade unserialize_S2CStartTrade_Generic(ByteBuf buf) {
        return unserialize_S2CStartTrade_Concretic(buf);
    }

    void serialize_S2CStartTrade_Concretic(S2CStartTrade value, ByteBuf acc) {
        serialize_String_Generic(value.getUsername(), acc);
        serialize_UUID_Generic(value.getOppositeUUID(), acc);
        serialize_TradeId_Generic(value.getTradeID(), acc);
    }

    S2CStartTrade unserialize_S2CStartTrade_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the reads consume username, then UUID, then
        // trade id, mirroring the serialize method above.
        return new S2CStartTrade(unserialize_String_Generic(buf), unserialize_UUID_Generic(buf), unserialize_TradeId_Generic(buf));
    }
}
