/*
 * Writes C2STradeClose to a ByteBuf and reads it back. Its only field, the TradeId, goes out as
 * its UUID followed by its server string and is read back in that same order. Each Generic method
 * delegates to a Concretic one, which holds the field layout.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = C2STradeClose.class)
public class C2STradeCloseSerializer implements ISerializer<C2STradeClose> {

    @Override
    public void serialize(C2STradeClose value, ByteBuf acc) {
        serialize_C2STradeClose_Generic(value, acc);
    }

    @Override
    public C2STradeClose unserialize(ByteBuf buf) {
        return unserialize_C2STradeClose_Generic(buf);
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
        // Java evaluates constructor arguments left to right, so the UUID is read before the
        // server string. This matches the write order in serialize_TradeId_Concretic; swapping
        // them would misread the buffer.
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_C2STradeClose_Generic(final C2STradeClose value, final ByteBuf acc) {
        serialize_C2STradeClose_Concretic(value, acc);
    }

    C2STradeClose unserialize_C2STradeClose_Generic(final ByteBuf buf) {
        return unserialize_C2STradeClose_Concretic(buf);
    }

    void serialize_C2STradeClose_Concretic(final C2STradeClose value, final ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeId(), acc);
    }

    C2STradeClose unserialize_C2STradeClose_Concretic(final ByteBuf buf) {
        // Reads exactly what serialize_C2STradeClose_Concretic wrote: one TradeId and nothing
        // after it.
        return new C2STradeClose(unserialize_TradeId_Generic(buf));
    }

}
