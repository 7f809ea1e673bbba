/*
 * Writes C2STradeMessage to a ByteBuf and reads it back. The TradeId goes first, as its UUID then
 * its server string, and the message string follows. Each Generic method delegates to a Concretic
 * one holding the layout, and reads mirror writes field for field.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = C2STradeMessage.class)
public class C2STradeMessageSerializer implements ISerializer<C2STradeMessage> {

    @Override
    public void serialize(C2STradeMessage value, ByteBuf acc) {
        serialize_C2STradeMessage_Generic(value, acc);
    }

    @Override
    public C2STradeMessage unserialize(ByteBuf buf) {
        return unserialize_C2STradeMessage_Generic(buf);
    }

    void serialize_TradeId_Generic(final TradeId value, final ByteBuf acc) {
        serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(final ByteBuf buf) {
        return unserialize_TradeId_Concretic(buf);
    }

    void serialize_TradeId_Concretic(final TradeId value, final ByteBuf acc) {
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(final ByteBuf buf) {
        // Arguments are evaluated left to right, so the UUID is read before the server string,
        // matching serialize_TradeId_Concretic.
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_C2STradeMessage_Generic(final C2STradeMessage value, final ByteBuf acc) {
        serialize_C2STradeMessage_Concretic(value, acc);
    }

    C2STradeMessage unserialize_C2STradeMessage_Generic(final ByteBuf buf) {
        return unserialize_C2STradeMessage_Concretic(buf);
    }

    void serialize_C2STradeMessage_Concretic(final C2STradeMessage value, final ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeId(), acc);
        serialize_String_Generic(value.getMessage(), acc);
    }

    C2STradeMessage unserialize_C2STradeMessage_Concretic(final ByteBuf buf) {
        // The TradeId is read before the message string because the arguments run left to right,
        // mirroring serialize_C2STradeMessage_Concretic; any change to one order must be made in
        // both.
        return new C2STradeMessage(unserialize_TradeId_Generic(buf), unserialize_String_Generic(buf));
    }

}
