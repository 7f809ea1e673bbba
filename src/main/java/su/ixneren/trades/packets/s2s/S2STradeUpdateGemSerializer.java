/*
 * Converts S2STradeUpdateGem messages to and from Netty byte buffers as the trade UUID, then the
 * player UUID, then the long gem amount. It defines no response, so the message is one-way.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = S2STradeUpdateGem.class
)
public class S2STradeUpdateGemSerializer implements ISerializer<S2STradeUpdateGem> {
    public void serialize(S2STradeUpdateGem value, ByteBuf acc) {
        this.serialize_S2STradeUpdateGem_Generic(value, acc);
    }

    public S2STradeUpdateGem unserialize(ByteBuf buf) {
        return this.unserialize_S2STradeUpdateGem_Generic(buf);
    }

    void serialize_S2STradeUpdateGem_Generic(S2STradeUpdateGem value, ByteBuf acc) {
        this.serialize_S2STradeUpdateGem_Concretic(value, acc);
    }

    S2STradeUpdateGem unserialize_S2STradeUpdateGem_Generic(ByteBuf buf) {
        return this.unserialize_S2STradeUpdateGem_Concretic(buf);
    }

    /**
     * Both fields are UUIDs, so the buffer cannot tell them apart. Only their order keeps the
     * trade and player UUIDs from being mixed up.
     */
    void serialize_S2STradeUpdateGem_Concretic(S2STradeUpdateGem value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getTradeUUID(), acc);
        this.serialize_UUID_Generic(value.getPlayerUUID(), acc);
        this.serialize_Long_Generic(value.getNewGem(), acc);
    }

    S2STradeUpdateGem unserialize_S2STradeUpdateGem_Concretic(ByteBuf buf) {
        // Arguments are evaluated from left to right, so the first UUID read becomes tradeUUID and
        // the second becomes playerUUID, matching the write order.
        return new S2STradeUpdateGem(this.unserialize_UUID_Generic(buf), this.unserialize_UUID_Generic(buf), this.unserialize_Long_Generic(buf));
    }
}
