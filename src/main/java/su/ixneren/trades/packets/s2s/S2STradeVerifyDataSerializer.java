/*
 * Converts an S2STradeVerifyData packet to and from a ByteBuf. The packet is written as two UUIDs
 * followed by a nested TradeVerifyData. That nested object is written field by field: four longs,
 * two ItemStack arrays, each prefixed by its int count, and two booleans. Every unserialize method
 * reads in the same order its serialize counterpart writes, because the format has no tags or
 * lengths for the record as a whole.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.TradeVerifyData;

@SerializerMark(packetClass = S2STradeVerifyData.class)
public class S2STradeVerifyDataSerializer implements ISerializer<S2STradeVerifyData> {
    @Override
    public void serialize(final S2STradeVerifyData value, final ByteBuf acc) {
        serialize_S2STradeVerifyData_Generic(value, acc);
    }

    @Override
    public S2STradeVerifyData unserialize(final ByteBuf buf) {
        return unserialize_S2STradeVerifyData_Generic(buf);
    }

    /**
     * Writes the array length as an int, then each stack in index order. A null array throws on
     * value.length before anything is written.
     */
    void serialize_ArrayItemStack_Generic(final ItemStack[] value, final ByteBuf acc) {
        acc.writeInt(value.length);
        for (final ItemStack e : value) {
            serialize_ItemStack_Generic(e, acc);
        }
    }

    /**
     * Trusts the count read from the buffer. A negative value throws NegativeArraySizeException.
     */
    ItemStack[] unserialize_ArrayItemStack_Generic(final ByteBuf buf) {
        final int size = buf.readInt();
        final ItemStack[] result = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            result[i] = unserialize_ItemStack_Generic(buf);
        }
        return result;
    }

    void serialize_TradeVerifyData_Generic(final TradeVerifyData value, final ByteBuf acc) {
        serialize_TradeVerifyData_Concretic(value, acc);
    }

    TradeVerifyData unserialize_TradeVerifyData_Generic(final ByteBuf buf) {
        return unserialize_TradeVerifyData_Concretic(buf);
    }

    /**
     * Fixed layout: yourGold, oppositeGold, yourGem, oppositeGem, yourStacks, oppositeStacks,
     * yourReady, oppositeReady. Swapping any two writes without doing the same in the reader would
     * silently cross "your" and "opposite" values of the same type.
     */
    void serialize_TradeVerifyData_Concretic(final TradeVerifyData value, final ByteBuf acc) {
        serialize_Long_Generic(value.yourGold, acc);
        serialize_Long_Generic(value.oppositeGold, acc);
        serialize_Long_Generic(value.yourGem, acc);
        serialize_Long_Generic(value.oppositeGem, acc);
        serialize_ArrayItemStack_Generic(value.yourStacks, acc);
        serialize_ArrayItemStack_Generic(value.oppositeStacks, acc);
        serialize_Boolean_Generic(value.yourReady, acc);
        serialize_Boolean_Generic(value.oppositeReady, acc);
    }

    /**
     * The arguments are evaluated left to right, mirroring the write order above. This relies on
     * TradeVerifyData's constructor taking its parameters in that same order.
     */
    TradeVerifyData unserialize_TradeVerifyData_Concretic(final ByteBuf buf) {
        return new TradeVerifyData(
                unserialize_Long_Generic(buf),
                unserialize_Long_Generic(buf),
                unserialize_Long_Generic(buf),
                unserialize_Long_Generic(buf),
                unserialize_ArrayItemStack_Generic(buf),
                unserialize_ArrayItemStack_Generic(buf),
                unserialize_Boolean_Generic(buf),
                unserialize_Boolean_Generic(buf)
        );
    }

    void serialize_S2STradeVerifyData_Generic(final S2STradeVerifyData value, final ByteBuf acc) {
        serialize_S2STradeVerifyData_Concretic(value, acc);
    }

    S2STradeVerifyData unserialize_S2STradeVerifyData_Generic(final ByteBuf buf) {
        return unserialize_S2STradeVerifyData_Concretic(buf);
    }

    /**
     * The nested verify data goes last, so the two fixed-size UUIDs always sit at the start of the
     * buffer.
     */
    void serialize_S2STradeVerifyData_Concretic(final S2STradeVerifyData value, final ByteBuf acc) {
        serialize_UUID_Generic(value.getTradeUUID(), acc);
        serialize_UUID_Generic(value.getPlayerUUID(), acc);
        serialize_TradeVerifyData_Generic(value.getVerifyData(), acc);
    }

    /**
     * The argument order must match S2STradeVerifyData's Lombok constructor: trade UUID, player
     * UUID, verify data.
     */
    S2STradeVerifyData unserialize_S2STradeVerifyData_Concretic(final ByteBuf buf) {
        return new S2STradeVerifyData(
                unserialize_UUID_Generic(buf),
                unserialize_UUID_Generic(buf),
                unserialize_TradeVerifyData_Generic(buf)
        );
    }
}
