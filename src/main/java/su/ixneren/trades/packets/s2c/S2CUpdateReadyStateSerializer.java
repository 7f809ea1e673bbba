/*
 * Writes and reads S2CUpdateReadyState packets for the networking library. serialize and
 * unserialize each pass through a Generic method to a Concretic one that handles the fields in
 * sequence. The TradeId methods lay out the id exactly as S2CTradeUpdateItemsSerializer does.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

/**
 * Wire layout: TradeId (uuid, then server string), then yourReady, then oppositeReady.
 */
@SerializerMark(packetClass = S2CUpdateReadyState.class)
public class S2CUpdateReadyStateSerializer implements ISerializer<S2CUpdateReadyState> {

    @Override
    public void serialize(S2CUpdateReadyState value, ByteBuf acc) {
        serialize_S2CUpdateReadyState_Generic(value, acc);
    }

    @Override
    public S2CUpdateReadyState unserialize(ByteBuf buf) {
        return unserialize_S2CUpdateReadyState_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return unserialize_TradeId_Concretic(buf);
    }

    /**
     * The UUID goes first and the server string second; unserialize_TradeId_Concretic must read
     * them in that same order.
     */
    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2CUpdateReadyState_Generic(S2CUpdateReadyState value, ByteBuf acc) {
        serialize_S2CUpdateReadyState_Concretic(value, acc);
    }

    S2CUpdateReadyState unserialize_S2CUpdateReadyState_Generic(ByteBuf buf) {
        return unserialize_S2CUpdateReadyState_Concretic(buf);
    }

    void serialize_S2CUpdateReadyState_Concretic(S2CUpdateReadyState value, ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeID(), acc);
        // Lombok names boolean getters isX, hence isYourReady and isOppositeReady.
        serialize_Boolean_Generic(value.isYourReady(), acc);
        serialize_Boolean_Generic(value.isOppositeReady(), acc);
    }

    S2CUpdateReadyState unserialize_S2CUpdateReadyState_Concretic(ByteBuf buf) {
        // Arguments evaluate left to right, so the first boolean read becomes yourReady and the
        // second oppositeReady, the order in which they were written.
        return new S2CUpdateReadyState(unserialize_TradeId_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf));
    }
}
