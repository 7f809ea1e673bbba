/*
 * Converts an S2STradeUpdateItems packet to and from a Netty ByteBuf for the networking library.
 * The public serialize and unserialize calls go through a Generic step and then a Concretic step,
 * which handles the fields in a fixed order: trade UUID, player UUID, int array, ItemStack array.
 * Each array is written as an int count followed by its elements. The reading side must consume
 * the fields in exactly the order the writing side produced them, because the buffer holds no
 * field tags.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

@SerializerMark(packetClass = S2STradeUpdateItems.class)
public class S2STradeUpdateItemsSerializer implements ISerializer<S2STradeUpdateItems> {
    @Override
    public void serialize(final S2STradeUpdateItems value, final ByteBuf acc) {
        serialize_S2STradeUpdateItems_Generic(value, acc);
    }

    @Override
    public S2STradeUpdateItems unserialize(final ByteBuf buf) {
        return unserialize_S2STradeUpdateItems_Generic(buf);
    }

    /**
     * Writes the length first so the reader knows how many ints follow. For example, {3, 7}
     * becomes the count 2, then 3, then 7. A null array fails on value.length before anything is
     * written.
     */
    void serialize_ArrayInt_Generic(final int[] value, final ByteBuf acc) {
        acc.writeInt(value.length);
        for (final int e : value) {
            serialize_Int_Generic(e, acc);
        }
    }

    /**
     * The count comes straight from the buffer. A negative count makes the array allocation throw
     * NegativeArraySizeException.
     */
    int[] unserialize_ArrayInt_Generic(final ByteBuf buf) {
        final int size = buf.readInt();
        final int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = unserialize_Int_Generic(buf);
        }
        return result;
    }

    /**
     * Uses the same count-then-elements layout as the int array, with each stack handed to the
     * per-stack serializer.
     */
    void serialize_ArrayItemStack_Generic(final ItemStack[] value, final ByteBuf acc) {
        acc.writeInt(value.length);
        for (final ItemStack e : value) {
            serialize_ItemStack_Generic(e, acc);
        }
    }

    ItemStack[] unserialize_ArrayItemStack_Generic(final ByteBuf buf) {
        final int size = buf.readInt();
        final ItemStack[] result = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            result[i] = unserialize_ItemStack_Generic(buf);
        }
        return result;
    }

    void serialize_S2STradeUpdateItems_Generic(final S2STradeUpdateItems value, final ByteBuf acc) {
        serialize_S2STradeUpdateItems_Concretic(value, acc);
    }

    S2STradeUpdateItems unserialize_S2STradeUpdateItems_Generic(final ByteBuf buf) {
        return unserialize_S2STradeUpdateItems_Concretic(buf);
    }

    /**
     * This order is the wire format, and unserialize_S2STradeUpdateItems_Concretic reads the
     * fields back in the same order.
     */
    void serialize_S2STradeUpdateItems_Concretic(final S2STradeUpdateItems value, final ByteBuf acc) {
        serialize_UUID_Generic(value.getTradeUUID(), acc);
        serialize_UUID_Generic(value.getPlayerUUID(), acc);
        serialize_ArrayInt_Generic(value.getIndexes(), acc);
        serialize_ArrayItemStack_Generic(value.getStacks(), acc);
    }

    /**
     * Java evaluates constructor arguments left to right, so the buffer reads happen in written
     * order. The two UUID reads are told apart only by position: the first becomes the trade UUID
     * and the second the player UUID.
     */
    S2STradeUpdateItems unserialize_S2STradeUpdateItems_Concretic(final ByteBuf buf) {
        return new S2STradeUpdateItems(
                unserialize_UUID_Generic(buf),
                unserialize_UUID_Generic(buf),
                unserialize_ArrayInt_Generic(buf),
                unserialize_ArrayItemStack_Generic(buf));
    }
}
