/*
 * Converts an S2SUpdateReadyState packet to and from a ByteBuf as two UUIDs followed by one
 * boolean. Writes and reads go through the same Generic-then-Concretic steps and the same field
 * order.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2SUpdateReadyState.class)
public class S2SUpdateReadyStateSerializer implements ISerializer<S2SUpdateReadyState> {
    @Override
    public void serialize(final S2SUpdateReadyState value, final ByteBuf acc) {
        serialize_S2SUpdateReadyState_Generic(value, acc);
    }

    @Override
    public S2SUpdateReadyState unserialize(final ByteBuf buf) {
        return unserialize_S2SUpdateReadyState_Generic(buf);
    }

    void serialize_S2SUpdateReadyState_Generic(final S2SUpdateReadyState value, final ByteBuf acc) {
        serialize_S2SUpdateReadyState_Concretic(value, acc);
    }

    S2SUpdateReadyState unserialize_S2SUpdateReadyState_Generic(final ByteBuf buf) {
        return unserialize_S2SUpdateReadyState_Concretic(buf);
    }

    /**
     * Order here is trade UUID, player UUID, then the flag, and
     * unserialize_S2SUpdateReadyState_Concretic must read them in that sequence.
     */
    void serialize_S2SUpdateReadyState_Concretic(final S2SUpdateReadyState value, final ByteBuf acc) {
        serialize_UUID_Generic(value.getTradeUUID(), acc);
        serialize_UUID_Generic(value.getPlayerUUID(), acc);
        serialize_Boolean_Generic(value.isNewState(), acc);
    }

    /**
     * Positional construction matches the Lombok constructor's field order. Swapping the two UUID
     * reads would exchange trade and player without any error.
     */
    S2SUpdateReadyState unserialize_S2SUpdateReadyState_Concretic(final ByteBuf buf) {
        return new S2SUpdateReadyState(
                unserialize_UUID_Generic(buf),
                unserialize_UUID_Generic(buf),
                unserialize_Boolean_Generic(buf)
        );
    }
}
