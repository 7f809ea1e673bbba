/*
 * Converts an S2SRequestTrade request and its Trade response to and from Netty byte buffers for
 * server-to-server messaging. Each type has a Generic method that only delegates to a Concretic
 * method, and the Concretic method writes the fields in a fixed order. Reading must take the
 * fields back in that same order, so the write and read methods for a type have to change
 * together. The UUID, String and Boolean helpers they call are not declared here and come from the
 * implemented interfaces.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IServerToServerRequestSerializer;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.server.Trade;
import su.ixneren.trades.server.TradeUser;

/**
 * The annotation binds this serializer to S2SRequestTrade, and the second interface's type
 * argument makes Trade the response type for that request.
 */
@SerializerMark(
        packetClass = S2SRequestTrade.class
)
public class S2SRequestTradeSerializer implements ISerializer<S2SRequestTrade>, IServerToServerRequestSerializer<Trade> {
    public void serialize(S2SRequestTrade value, ByteBuf acc) {
        this.serialize_S2SRequestTrade_Generic(value, acc);
    }

    public S2SRequestTrade unserialize(ByteBuf buf) {
        return this.unserialize_S2SRequestTrade_Generic(buf);
    }

    void serialize_TradeId_Generic(TradeId value, ByteBuf acc) {
        this.serialize_TradeId_Concretic(value, acc);
    }

    TradeId unserialize_TradeId_Generic(ByteBuf buf) {
        return this.unserialize_TradeId_Concretic(buf);
    }

    /**
     * TradeId layout is the UUID first and then the server string, which is the order
     * unserialize_TradeId_Concretic reads them back in.
     */
    void serialize_TradeId_Concretic(TradeId value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getUuid(), acc);
        this.serialize_String_Generic(value.getServer(), acc);
    }

    TradeId unserialize_TradeId_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments from left to right, so the UUID is read before the
        // string, matching the write order.
        return new TradeId(this.unserialize_UUID_Generic(buf), this.unserialize_String_Generic(buf));
    }

    void serialize_S2SRequestTrade_Generic(S2SRequestTrade value, ByteBuf acc) {
        this.serialize_S2SRequestTrade_Concretic(value, acc);
    }

    S2SRequestTrade unserialize_S2SRequestTrade_Generic(ByteBuf buf) {
        return this.unserialize_S2SRequestTrade_Concretic(buf);
    }

    /**
     * The request body holds only the trade UUID; everything else about the trade travels in the
     * response.
     */
    void serialize_S2SRequestTrade_Concretic(S2SRequestTrade value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getTradeUUID(), acc);
    }

    S2SRequestTrade unserialize_S2SRequestTrade_Concretic(ByteBuf buf) {
        return new S2SRequestTrade(this.unserialize_UUID_Generic(buf));
    }

    void serialize_Trade_Generic(Trade value, ByteBuf acc) {
        this.serialize_Trade_Concretic(value, acc);
    }

    Trade unserialize_Trade_Generic(ByteBuf buf) {
        return this.unserialize_Trade_Concretic(buf);
    }

    /**
     * Trade layout is the id, then the sender, then the recipient. Swapping the two user writes
     * would silently swap sender and recipient on the reading side.
     */
    void serialize_Trade_Concretic(Trade value, ByteBuf acc) {
        this.serialize_TradeId_Generic(value.id, acc);
        this.serialize_TradeUser_Generic(value.sender, acc);
        this.serialize_TradeUser_Generic(value.to, acc);
    }

    Trade unserialize_Trade_Concretic(ByteBuf buf) {
        // The Trade is built empty and its fields are filled one by one, in the order
        // serialize_Trade_Concretic wrote them.
        Trade value = new Trade();
        value.id = this.unserialize_TradeId_Generic(buf);
        value.sender = this.unserialize_TradeUser_Generic(buf);
        value.to = this.unserialize_TradeUser_Generic(buf);
        return value;
    }

    void serialize_TradeUser_Generic(TradeUser value, ByteBuf acc) {
        this.serialize_TradeUser_Concretic(value, acc);
    }

    TradeUser unserialize_TradeUser_Generic(ByteBuf buf) {
        return this.unserialize_TradeUser_Concretic(buf);
    }

    /**
     * User layout is the UUID, name, server and ready flag.
     */
    void serialize_TradeUser_Concretic(TradeUser value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.uuid, acc);
        this.serialize_String_Generic(value.name, acc);
        this.serialize_String_Generic(value.server, acc);
        this.serialize_Boolean_Generic(value.ready, acc);
    }

    TradeUser unserialize_TradeUser_Concretic(ByteBuf buf) {
        // The constructor takes only UUID, name and server, read left to right. The ready flag is
        // set afterwards because it was written last.
        TradeUser value = new TradeUser(this.unserialize_UUID_Generic(buf), this.unserialize_String_Generic(buf), this.unserialize_String_Generic(buf));
        value.ready = this.unserialize_Boolean_Generic(buf);
        return value;
    }

    /**
     * The Trade sent back as the answer to a request is written in the same layout as the Trade
     * that is nested in other messages.
     */
    public void serializeResponse(Trade value, ByteBuf acc) {
        this.serialize_Trade_Generic(value, acc);
    }

    public Trade unserializeResponse(ByteBuf buf) {
        return this.unserialize_Trade_Generic(buf);
    }
}
