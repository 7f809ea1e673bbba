/*
 * Writes C2STradeUpdateGem to a ByteBuf and reads it back. The TradeId goes first, as its UUID
 * then its server string, followed by newGem as a long. Each Generic method delegates to a
 * Concretic one holding the layout, and reads follow the write order exactly.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = C2STradeUpdateGem.class)
public class C2STradeUpdateGemSerializer implements ISerializer<C2STradeUpdateGem> {

    @Override
    public void serialize(C2STradeUpdateGem value, ByteBuf acc) {
        serialize_C2STradeUpdateGem_Generic(value, acc);
    }

    @Override
    public C2STradeUpdateGem unserialize(ByteBuf buf) {
        return unserialize_C2STradeUpdateGem_Generic(buf);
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
        // The UUID is read before the server string because constructor arguments run left to
        // right, matching serialize_TradeId_Concretic.
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_C2STradeUpdateGem_Generic(final C2STradeUpdateGem value, final ByteBuf acc) {
        serialize_C2STradeUpdateGem_Concretic(value, acc);
    }

    C2STradeUpdateGem unserialize_C2STradeUpdateGem_Generic(final ByteBuf buf) {
        return unserialize_C2STradeUpdateGem_Concretic(buf);
    }

    void serialize_C2STradeUpdateGem_Concretic(final C2STradeUpdateGem value, final ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeID(), acc);
        serialize_Long_Generic(value.getNewGem(), acc);
    }

    C2STradeUpdateGem unserialize_C2STradeUpdateGem_Concretic(final ByteBuf buf) {
        // The TradeId is read before the long, mirroring serialize_C2STradeUpdateGem_Concretic; a
        // change to either order must be made in both.
        return new C2STradeUpdateGem(unserialize_TradeId_Generic(buf), unserialize_Long_Generic(buf));
    }

}
