/*
 * Converts S2SAnswerTrade requests and their Answer replies to bytes. The request is the trade
 * UUID, then the player UUID, then the accept flag. The reply is one byte holding the Answer's
 * ordinal. serialize and unserialize handle the request, and serializeResponse and
 * unserializeResponse handle the reply.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IServerToServerRequestSerializer;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeResult.Answer;

@SerializerMark(packetClass = S2SAnswerTrade.class)
public class S2SAnswerTradeSerializer implements ISerializer<S2SAnswerTrade>, IServerToServerRequestSerializer<Answer> {

    @Override
    public void serialize(S2SAnswerTrade value, ByteBuf acc) {
        serialize_S2SAnswerTrade_Generic(value, acc);
    }

    @Override
    public S2SAnswerTrade unserialize(ByteBuf buf) {
        return unserialize_S2SAnswerTrade_Generic(buf);
    }

    void serialize_Answer_Generic(Answer value, ByteBuf acc) {
        // The byte is the constant's position in Answer, so both servers need the same Answer
        // declaration order; reordering or inserting constants changes what each byte means.
        acc.writeByte(value.ordinal());
    }

    Answer unserialize_Answer_Generic(ByteBuf buf) {
        return Answer.values()[buf.readByte()];
    }

    void serialize_S2SAnswerTrade_Generic(S2SAnswerTrade value, ByteBuf acc) {
        serialize_S2SAnswerTrade_Concretic(value, acc);
    }

    S2SAnswerTrade unserialize_S2SAnswerTrade_Generic(ByteBuf buf) {
        return unserialize_S2SAnswerTrade_Concretic(buf);
    }

    void serialize_S2SAnswerTrade_Concretic(S2SAnswerTrade value, ByteBuf acc) {
        serialize_UUID_Generic(value.getTradeUUID(), acc);
        serialize_UUID_Generic(value.getPlayerUUID(), acc);
        serialize_Boolean_Generic(value.isAccept(), acc);
    }

    S2SAnswerTrade unserialize_S2SAnswerTrade_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation reads tradeUUID before playerUUID and the accept flag
        // last, matching serialize_S2SAnswerTrade_Concretic.
        return new S2SAnswerTrade(unserialize_UUID_Generic(buf), unserialize_UUID_Generic(buf), unserialize_Boolean_Generic(buf));
    }

    @Override
    public void serializeResponse(Answer value, ByteBuf acc) {
        serialize_Answer_Generic(value, acc);
    }

    @Override
    public Answer unserializeResponse(ByteBuf buf) {
        return unserialize_Answer_Generic(buf);
    }
}
