/*
 * Writes and reads S2CTradeClose on a Netty ByteBuf: serialize and unserialize enter Generic
 * methods that forward to Concretic ones, which handle the fields in a fixed order. The layout is
 * the TradeId (UUID, then server string) followed by the closeByOpposite boolean, and reading must
 * consume the same fields in that order.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CTradeClose.class)
public class S2CTradeCloseSerializer implements ISerializer<S2CTradeClose> {

    public S2CTradeCloseSerializer() {
    }

    public void serialize(S2CTradeClose value, ByteBuf acc) {
        this.serialize_S2CTradeClose_Generic(value, acc);
    }

    public S2CTradeClose unserialize(ByteBuf buf) {
        return this.unserialize_S2CTradeClose_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        this.serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return this.unserialize_TradeId_Concretic(buf);
    }

    /**
     * Writing the UUID before the server string must match unserialize_TradeId_Concretic, or every
     * later field is read from the wrong bytes.
     */
    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getUuid(), acc);
        this.serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        return new TradeId(this.unserialize_UUID_Generic(buf), this.unserialize_String_Generic(buf));
    }

    void serialize_S2CTradeClose_Generic(S2CTradeClose value, ByteBuf acc) {
        this.serialize_S2CTradeClose_Concretic(value, acc);
    }

    S2CTradeClose unserialize_S2CTradeClose_Generic(ByteBuf buf) {
        return this.unserialize_S2CTradeClose_Concretic(buf);
    }

    void serialize_S2CTradeClose_Concretic(S2CTradeClose value, ByteBuf acc) {
        this.serialize_TradeId_Generic(value.getTradeId(), acc);
        this.serialize_Boolean_Generic(value.isCloseByOpposite(), acc);
    }

    S2CTradeClose unserialize_S2CTradeClose_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the TradeId is read before the
        // boolean, mirroring the write order.
        return new S2CTradeClose(this.unserialize_TradeId_Generic(buf), this.unserialize_Boolean_Generic(buf));
    }
}
