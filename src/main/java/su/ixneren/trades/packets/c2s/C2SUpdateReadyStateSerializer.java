/*
 * Writes and reads C2SUpdateReadyState packets on a Netty ByteBuf as a TradeId, which is a UUID
 * followed by the server String, and then the ready flag as a boolean. The public methods go
 * through Generic wrappers to Concretic methods, and the UUID, String and Boolean helpers come
 * from ISerializer.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = C2SUpdateReadyState.class)
public class C2SUpdateReadyStateSerializer implements ISerializer<C2SUpdateReadyState> {
    @Override
    public void serialize(C2SUpdateReadyState o, ByteBuf acc) {
        serialize_C2SUpdateReadyState_Generic(o,acc);
    }
    
    @Override
    public C2SUpdateReadyState unserialize(ByteBuf acc) {
        return unserialize_C2SUpdateReadyState_Generic(acc);
    }
    
    void serialize_TradeId_Generic(TradeId o, ByteBuf acc) {
        serialize_TradeId_Concretic(o,acc);
    }
    
    TradeId unserialize_TradeId_Generic(ByteBuf acc) {
        return unserialize_TradeId_Concretic(acc);
    }
    
    void serialize_TradeId_Concretic(TradeId o, ByteBuf acc) {
        serialize_UUID_Generic(o.getUuid(),acc);
        serialize_String_Generic(o.getServer(),acc);
    }
    
    TradeId unserialize_TradeId_Concretic(ByteBuf acc) {
        return new TradeId(
        unserialize_UUID_Generic(acc),
        unserialize_String_Generic(acc));
    }
    
    void serialize_C2SUpdateReadyState_Generic(C2SUpdateReadyState o, ByteBuf acc) {
        serialize_C2SUpdateReadyState_Concretic(o,acc);
    }
    
    C2SUpdateReadyState unserialize_C2SUpdateReadyState_Generic(ByteBuf acc) {
        return unserialize_C2SUpdateReadyState_Concretic(acc);
    }
    
    void serialize_C2SUpdateReadyState_Concretic(C2SUpdateReadyState o, ByteBuf acc) {
        serialize_TradeId_Generic(o.getTradeId(),acc);
        // Lombok names the getter of a boolean field isNewState rather than getNewState.
        serialize_Boolean_Generic(o.isNewState(),acc);
    }
    
    /**
     * The TradeId is read before the flag, matching the write order, because reading in any other
     * order would misread the bytes.
     */
    C2SUpdateReadyState unserialize_C2SUpdateReadyState_Concretic(ByteBuf acc) {
        return new C2SUpdateReadyState(
        unserialize_TradeId_Generic(acc),
        unserialize_Boolean_Generic(acc));
    }
}
