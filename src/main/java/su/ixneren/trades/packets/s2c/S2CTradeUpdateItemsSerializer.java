/*
 * Turns an S2CTradeUpdateItems packet into bytes and back: the trade id (UUID, then server
 * string), then the int array of indexes, then the ItemStack array. Each Generic method forwards
 * to its Concretic twin, or for arrays writes an int length followed by each element. Every
 * unserialize method reads fields in exactly the order its serialize twin wrote them, so adding,
 * removing or reordering a field means changing both sides together.
 */
package su.ixneren.trades.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = S2CTradeUpdateItems.class)
public class S2CTradeUpdateItemsSerializer implements ISerializer<S2CTradeUpdateItems> {

    @Override
    public void serialize(S2CTradeUpdateItems value, ByteBuf acc) {
        serialize_S2CTradeUpdateItems_Generic(value, acc);
    }

    @Override
    public S2CTradeUpdateItems unserialize(ByteBuf buf) {
        return unserialize_S2CTradeUpdateItems_Generic(buf);
    }

    /**
     * Length-prefixed: {3, 7} goes out as the int 2, then 3, then 7, and an empty array is just
     * the int 0.
     */
    void serialize_ArrayInt_Generic(int[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (int e : value) {
            serialize_Int_Generic(e, acc);
        }
    }

    /**
     * The array is sized from the prefix read first and then filled element by element, so it ends
     * up with exactly as many entries as the writer sent.
     */
    int[] unserialize_ArrayInt_Generic(ByteBuf buf) {
        int size = buf.readInt();
        int[] value = new int[size];
        for (int i = 0; i < value.length; i++) {
            value[i] = unserialize_Int_Generic(buf);
        }
        return value;
    }

    /**
     * Same length-prefix scheme as the int array, with each stack written in array order; the two
     * arrays carry separate lengths and are read back as given.
     */
    void serialize_ArrayItemStack_Generic(ItemStack[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (ItemStack e : value) {
            serialize_ItemStack_Generic(e, acc);
        }
    }

    ItemStack[] unserialize_ArrayItemStack_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ItemStack[] value = new ItemStack[size];
        for (int i = 0; i < value.length; i++) {
            value[i] = unserialize_ItemStack_Generic(buf);
        }
        return value;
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
        // Java evaluates arguments left to right, so the UUID is read before the server string,
        // matching the write order above.
        return new TradeId(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2CTradeUpdateItems_Generic(S2CTradeUpdateItems value, ByteBuf acc) {
        serialize_S2CTradeUpdateItems_Concretic(value, acc);
    }

    S2CTradeUpdateItems unserialize_S2CTradeUpdateItems_Generic(ByteBuf buf) {
        return unserialize_S2CTradeUpdateItems_Concretic(buf);
    }

    void serialize_S2CTradeUpdateItems_Concretic(S2CTradeUpdateItems value, ByteBuf acc) {
        serialize_TradeId_Generic(value.getTradeID(), acc);
        serialize_ArrayInt_Generic(value.getIndexes(), acc);
        serialize_ArrayItemStack_Generic(value.getStacks(), acc);
    }

    S2CTradeUpdateItems unserialize_S2CTradeUpdateItems_Concretic(ByteBuf buf) {
        return new S2CTradeUpdateItems(unserialize_TradeId_Generic(buf), unserialize_ArrayInt_Generic(buf), unserialize_ArrayItemStack_Generic(buf));
    }
}
