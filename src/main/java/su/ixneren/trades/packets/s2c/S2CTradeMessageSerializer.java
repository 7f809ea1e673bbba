/*
 * Writes and reads S2CTradeMessage on a ByteBuf through Generic methods that forward to Concretic
 * ones. The layout is the TradeId (UUID, then server string), the message string, then the Author
 * as one byte holding its enum ordinal. Reading follows the same order because constructor
 * arguments are evaluated left to right.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.Author;
import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CTradeMessage.class)
public class S2CTradeMessageSerializer implements ISerializer<S2CTradeMessage> {

    public S2CTradeMessageSerializer() {
    }

    public void serialize(S2CTradeMessage value, ByteBuf acc) {
        this.serialize_S2CTradeMessage_Generic(value, acc);
    }

    public S2CTradeMessage unserialize(ByteBuf buf) {
        return this.unserialize_S2CTradeMessage_Generic(buf);
    }

    void serialize_Author_Generic(Author value, ByteBuf acc) {
        // Only the ordinal is sent, so reordering or inserting Author constants changes what a
        // byte means; for example ordinal 1 is read back as values()[1].
        acc.writeByte(value.ordinal());
    }

    Author unserialize_Author_Generic(ByteBuf buf) {
        // readByte returns a signed value, so only ordinals 0 to 127 map back to a constant.
        return Author.values()[buf.readByte()];
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        this.serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return this.unserialize_TradeId_Concretic(buf);
    }

    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getUuid(), acc);
        this.serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        return new TradeId(this.unserialize_UUID_Generic(buf), this.unserialize_String_Generic(buf));
    }

    void serialize_S2CTradeMessage_Generic(S2CTradeMessage value, ByteBuf acc) {
        this.serialize_S2CTradeMessage_Concretic(value, acc);
    }

    S2CTradeMessage unserialize_S2CTradeMessage_Generic(ByteBuf buf) {
        return this.unserialize_S2CTradeMessage_Concretic(buf);
    }

    void serialize_S2CTradeMessage_Concretic(S2CTradeMessage value, ByteBuf acc) {
        this.serialize_TradeId_Generic(value.getTradeId(), acc);
        // The message string sits between the TradeId and the Author byte, and
        // unserialize_S2CTradeMessage_Concretic reads them in that sequence.
        this.serialize_String_Generic(value.getMessage(), acc);
        this.serialize_Author_Generic(value.getAuthor(), acc);
    }

    S2CTradeMessage unserialize_S2CTradeMessage_Concretic(ByteBuf buf) {
        return new S2CTradeMessage(this.unserialize_TradeId_Generic(buf), this.unserialize_String_Generic(buf), this.unserialize_Author_Generic(buf));
    }
}
