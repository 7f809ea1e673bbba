package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Wire layout is the TradeId (UUID, then server string), then the message string.
 */
@SerializerMark(packetClass = su.ixneren.trades.packets.c2s.C2STradeMessage.class)
public class C2STradeMessageSerializer implements ISerializer<su.ixneren.trades.packets.c2s.C2STradeMessage> {

    @Override
    public void serialize(su.ixneren.trades.packets.c2s.C2STradeMessage value, ByteBuf acc) {
        serialize_C2STradeMessage_Generic(value, acc);
    }

    @Override
    public su.ixneren.trades.packets.c2s.C2STradeMessage unserialize(ByteBuf buf) {
        return unserialize_C2STradeMessage_Generic(buf);
    }

    void serialize_TradeId_Generic(final su.ixneren.trades.common.TradeId value, final ByteBuf acc) {
        serialize_TradeId_Concretic(value, acc);
    }

    su.ixneren.trades.common.TradeId unserialize_TradeId_Generic(final ByteBuf buf) {
        return unserialize_TradeId_Concretic(buf);
    }

    /**
     * The UUID is written before the server string, and reading below must follow the same order.
     */
    void serialize_TradeId_Concretic(final su.ixneren.trades.common.TradeId value, final ByteBuf acc) {
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getServer(), acc);
    }

    su.ixneren.trades.common.TradeId unserialize_TradeId_Concretic(final ByteBuf buf) {
        return new su.ixneren.trades.common.TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_C2STradeMessage_Generic(final su.ixneren.trades.packets.c2s.C2STradeMessage value, final ByteBuf acc) {
        serialize_C2STradeMessage_Concretic(value, acc);
    }

    su.ixneren.trades.packets.c2s.C2STradeMessage unserialize_C2STradeMessage_Generic(final ByteBuf buf) {
        return unserialize_C2STradeMessage_Concretic(buf);
    }

    /**
     * The TradeId goes first and the message after it. Changing this order breaks unserialize.
     */
    void serialize_C2STradeMessage_Concretic(final su.ixneren.trades.packets.c2s.C2STradeMessage value, final ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeId(), acc);
        serialize_String_Generic(value.getMessage(), acc);
    }

    /**
     * Left-to-right argument evaluation reads the TradeId before the message, matching the write
     * order.
     */
    su.ixneren.trades.packets.c2s.C2STradeMessage unserialize_C2STradeMessage_Concretic(final ByteBuf buf) {
        return new su.ixneren.trades.packets.c2s.C2STradeMessage(unserialize_TradeId_Generic(buf), unserialize_String_Generic(buf));
    }

}
