/*
 * Writes and reads S2CCollectVerifyData on a ByteBuf for the networking library. The public
 * serialize and unserialize go through a Generic method, which calls a Concretic method for each
 * type. The packet's only field is its TradeId, written as the UUID followed by the server string.
 * The read side must consume fields in exactly the order the write side produced them, so any new
 * field needs matching positions in both Concretic methods.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CCollectVerifyData.class)
public class S2CCollectVerifyDataSerializer implements ISerializer<S2CCollectVerifyData> {

    @Override
    public void serialize(S2CCollectVerifyData value, ByteBuf acc) {
        serialize_S2CCollectVerifyData_Generic(value, acc);
    }

    @Override
    public S2CCollectVerifyData unserialize(ByteBuf buf) {
        return unserialize_S2CCollectVerifyData_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return unserialize_TradeId_Concretic(buf);
    }

    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the UUID is read before the
        // server string, matching the order in the serialize method above.
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2CCollectVerifyData_Generic(S2CCollectVerifyData value, ByteBuf acc) {
        serialize_S2CCollectVerifyData_Concretic(value, acc);
    }

    S2CCollectVerifyData unserialize_S2CCollectVerifyData_Generic(ByteBuf buf) {
        return unserialize_S2CCollectVerifyData_Concretic(buf);
    }

    void serialize_S2CCollectVerifyData_Concretic(S2CCollectVerifyData value, ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeId(), acc);
    }

    S2CCollectVerifyData unserialize_S2CCollectVerifyData_Concretic(ByteBuf buf) {
        return new S2CCollectVerifyData(unserialize_TradeId_Generic(buf));
    }
}
