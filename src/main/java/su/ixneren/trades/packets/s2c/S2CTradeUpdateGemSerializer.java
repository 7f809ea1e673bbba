/*
 * Writes and reads S2CTradeUpdateGem on a ByteBuf by forwarding each public call through Generic
 * methods to Concretic ones. The layout is the TradeId (UUID, then server string) followed by
 * newGem as a long. The read side must consume the same fields in the same order, which
 * left-to-right evaluation of the constructor arguments provides.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CTradeUpdateGem.class)
public class S2CTradeUpdateGemSerializer implements ISerializer<S2CTradeUpdateGem> {

    public S2CTradeUpdateGemSerializer() {
    }

    public void serialize(S2CTradeUpdateGem value, ByteBuf acc) {
        this.serialize_S2CTradeUpdateGem_Generic(value, acc);
    }

    public S2CTradeUpdateGem unserialize(ByteBuf buf) {
        return this.unserialize_S2CTradeUpdateGem_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        this.serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return this.unserialize_TradeId_Concretic(buf);
    }

    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        // Writing the UUID before the server string must stay aligned with
        // unserialize_TradeId_Concretic; if either side changes alone, the string read starts
        // inside the UUID bytes.
        this.serialize_UUID_Generic(value.getUuid(), acc);
        this.serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        return new TradeId(this.unserialize_UUID_Generic(buf), this.unserialize_String_Generic(buf));
    }

    void serialize_S2CTradeUpdateGem_Generic(S2CTradeUpdateGem value, ByteBuf acc) {
        this.serialize_S2CTradeUpdateGem_Concretic(value, acc);
    }

    S2CTradeUpdateGem unserialize_S2CTradeUpdateGem_Generic(ByteBuf buf) {
        return this.unserialize_S2CTradeUpdateGem_Concretic(buf);
    }

    void serialize_S2CTradeUpdateGem_Concretic(S2CTradeUpdateGem value, ByteBuf acc) {
        // getTradeID, with capital ID, is the Lombok getter for the tradeID field.
        this.serialize_TradeId_Generic(value.getTradeID(), acc);
        this.serialize_Long_Generic(value.getNewGem(), acc);
    }

    S2CTradeUpdateGem unserialize_S2CTradeUpdateGem_Concretic(ByteBuf buf) {
        return new S2CTradeUpdateGem(this.unserialize_TradeId_Generic(buf), this.unserialize_Long_Generic(buf));
    }
}
