/*
 * Writes and reads C2STradeUpdateGold packets on a Netty ByteBuf. The public serialize and
 * unserialize each go through a Generic method, which calls the Concretic method for that type.
 * The packet's Concretic pair writes the TradeId first, as a UUID and then the server String, and
 * then the gold as a long. The buffer carries no field tags, so reading must take the fields in
 * the same order they were written.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = C2STradeUpdateGold.class)
public class C2STradeUpdateGoldSerializer implements ISerializer<C2STradeUpdateGold> {
    @Override
    public void serialize(C2STradeUpdateGold o, ByteBuf acc) {
        serialize_C2STradeUpdateGold_Generic(o,acc);
    }
    
    @Override
    public C2STradeUpdateGold unserialize(ByteBuf acc) {
        return unserialize_C2STradeUpdateGold_Generic(acc);
    }
    
    void serialize_TradeId_Generic(TradeId o, ByteBuf acc) {
        serialize_TradeId_Concretic(o,acc);
    }
    
    TradeId unserialize_TradeId_Generic(ByteBuf acc) {
        return unserialize_TradeId_Concretic(acc);
    }
    
    /**
     * The UUID, String and Long helpers are not declared in this class, so they come from the
     * ISerializer interface.
     */
    void serialize_TradeId_Concretic(TradeId o, ByteBuf acc) {
        serialize_UUID_Generic(o.getUuid(),acc);
        serialize_String_Generic(o.getServer(),acc);
    }
    
    TradeId unserialize_TradeId_Concretic(ByteBuf acc) {
        return new TradeId(
        unserialize_UUID_Generic(acc),
        unserialize_String_Generic(acc));
    }
    
    void serialize_C2STradeUpdateGold_Generic(C2STradeUpdateGold o, ByteBuf acc) {
        serialize_C2STradeUpdateGold_Concretic(o,acc);
    }
    
    C2STradeUpdateGold unserialize_C2STradeUpdateGold_Generic(ByteBuf acc) {
        return unserialize_C2STradeUpdateGold_Concretic(acc);
    }
    
    void serialize_C2STradeUpdateGold_Concretic(C2STradeUpdateGold o, ByteBuf acc) {
        serialize_TradeId_Generic(o.getTradeID(),acc);
        serialize_Long_Generic(o.getNewGold(),acc);
    }
    
    /**
     * Java evaluates arguments left to right, so the TradeId is read before the long, matching the
     * write order.
     */
    C2STradeUpdateGold unserialize_C2STradeUpdateGold_Concretic(ByteBuf acc) {
        return new C2STradeUpdateGold(
        unserialize_TradeId_Generic(acc),
        unserialize_Long_Generic(acc));
    }
}
