/*
 * Writes and reads S2CTradeUpdateGold on a ByteBuf by forwarding each public call through Generic
 * methods to Concretic ones. The layout is the TradeId (UUID, then server string) followed by
 * newGold as a long. Reading must take the fields in the same order, which left-to-right
 * evaluation of the constructor arguments provides.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CTradeUpdateGold.class)
public class S2CTradeUpdateGoldSerializer implements ISerializer<S2CTradeUpdateGold> {

    public S2CTradeUpdateGoldSerializer() {
    }

    public void serialize(S2CTradeUpdateGold value, ByteBuf acc) {
        this.serialize_S2CTradeUpdateGold_Generic(value, acc);
    }

    public S2CTradeUpdateGold unserialize(ByteBuf buf) {
        return this.unserialize_S2CTradeUpdateGold_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        this.serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return this.unserialize_TradeId_Concretic(buf);
    }

    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        // Writing the UUID before the server string must stay aligned with
        // unserialize_TradeId_Concretic; if either side changes alone, later reads start at the
        // wrong offset.
        this.serialize_UUID_Generic(value.getUuid(), acc);
        this.serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        return new TradeId(this.unserialize_UUID_Generic(buf), this.unserialize_String_Generic(buf));
    }

    void serialize_S2CTradeUpdateGold_Generic(S2CTradeUpdateGold value, ByteBuf acc) {
        this.serialize_S2CTradeUpdateGold_Concretic(value, acc);
    }

    S2CTradeUpdateGold unserialize_S2CTradeUpdateGold_Generic(ByteBuf buf) {
        return this.unserialize_S2CTradeUpdateGold_Concretic(buf);
    }

    void serialize_S2CTradeUpdateGold_Concretic(S2CTradeUpdateGold value, ByteBuf acc) {
        // getTradeID, with capital ID, is the Lombok getter generated for the tradeID field.
        this.serialize_TradeId_Generic(value.getTradeID(), acc);
        this.serialize_Long_Generic(value.getNewGold(), acc);
    }

    S2CTradeUpdateGold unserialize_S2CTradeUpdateGold_Concretic(ByteBuf buf) {
        return new S2CTradeUpdateGold(this.unserialize_TradeId_Generic(buf), this.unserialize_Long_Generic(buf));
    }
}
