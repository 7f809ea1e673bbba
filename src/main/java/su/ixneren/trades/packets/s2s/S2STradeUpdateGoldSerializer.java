/*
 * Converts S2STradeUpdateGold messages to and from Netty byte buffers as the trade UUID, then the
 * player UUID, then the long gold amount. It defines no response, so the message is one-way.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = S2STradeUpdateGold.class
)
public class S2STradeUpdateGoldSerializer implements ISerializer<S2STradeUpdateGold> {
    public void serialize(S2STradeUpdateGold value, ByteBuf acc) {
        this.serialize_S2STradeUpdateGold_Generic(value, acc);
    }

    public S2STradeUpdateGold unserialize(ByteBuf buf) {
        return this.unserialize_S2STradeUpdateGold_Generic(buf);
    }

    void serialize_S2STradeUpdateGold_Generic(S2STradeUpdateGold value, ByteBuf acc) {
        this.serialize_S2STradeUpdateGold_Concretic(value, acc);
    }

    S2STradeUpdateGold unserialize_S2STradeUpdateGold_Generic(ByteBuf buf) {
        return this.unserialize_S2STradeUpdateGold_Concretic(buf);
    }

    /**
     * Both fields are UUIDs, so the buffer cannot tell them apart. Only their order keeps the
     * trade and player UUIDs from being mixed up.
     */
    void serialize_S2STradeUpdateGold_Concretic(S2STradeUpdateGold value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getTradeUUID(), acc);
        this.serialize_UUID_Generic(value.getPlayerUUID(), acc);
        this.serialize_Long_Generic(value.getNewGold(), acc);
    }

    S2STradeUpdateGold unserialize_S2STradeUpdateGold_Concretic(ByteBuf buf) {
        // Arguments are evaluated from left to right, so the first UUID read becomes tradeUUID and
        // the second becomes playerUUID, matching the write order.
        return new S2STradeUpdateGold(this.unserialize_UUID_Generic(buf), this.unserialize_UUID_Generic(buf), this.unserialize_Long_Generic(buf));
    }
}
