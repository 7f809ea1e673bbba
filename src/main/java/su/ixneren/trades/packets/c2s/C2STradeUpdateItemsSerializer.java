/*
 * Writes and reads C2STradeUpdateItems packets on a Netty ByteBuf in this order: the TradeId (a
 * UUID, then the server String), then the index array, then the stack array. Each array is written
 * as an int length followed by its elements. On reading, that length is checked against the bytes
 * still left before any array is allocated. Generic methods forward to Concretic ones for the
 * composite types, and the UUID, String, Int and ItemStack helpers come from ISerializer.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.TradeId;

@SerializerMark(packetClass = C2STradeUpdateItems.class)
public class C2STradeUpdateItemsSerializer implements ISerializer<C2STradeUpdateItems> {
    @Override
    public void serialize(C2STradeUpdateItems o, ByteBuf acc) {
        serialize_C2STradeUpdateItems_Generic(o,acc);
    }
    
    @Override
    public C2STradeUpdateItems unserialize(ByteBuf acc) {
        return unserialize_C2STradeUpdateItems_Generic(acc);
    }
    
    void serialize_ArrayInt_Generic(int[] o, ByteBuf acc) {
        acc.writeInt(o.length);
        for (int e : o) {
            serialize_Int_Generic(e,acc);
        }
    }
    
    /**
     * Reads an int length and rejects it when it is negative, or when that many elements of at
     * least minElementBytes each could not fit in what remains, so a bad length cannot force a
     * huge allocation. For example, with 10 bytes left after the length and minElementBytes 4, 10
     * / 4 = 2, so a length of 3 throws IndexOutOfBoundsException.
     */
    private static int readArraySize(ByteBuf acc, int minElementBytes) {
        int size = acc.readInt();
        if (size < 0 || size > acc.readableBytes() / minElementBytes) {
            throw new IndexOutOfBoundsException("Array size " + size + " exceeds readable bytes " + acc.readableBytes());
        }
        return size;
    }
    
    int[] unserialize_ArrayInt_Generic(ByteBuf acc) {
        // The bound assumes each int takes at least 4 bytes in the buffer.
        int size = readArraySize(acc, 4);
        int[] res = new int[size];
        for (int i = 0; i < size; i++) {
            res[i] = unserialize_Int_Generic(acc);
        }
        return res;
    }
    
    void serialize_ArrayItemStack_Generic(ItemStack[] o, ByteBuf acc) {
        acc.writeInt(o.length);
        for (ItemStack e : o) {
            serialize_ItemStack_Generic(e,acc);
        }
    }
    
    ItemStack[] unserialize_ArrayItemStack_Generic(ByteBuf acc) {
        // A bound of 1 byte per stack only requires each stack to take at least one byte.
        int size = readArraySize(acc, 1);
        ItemStack[] res = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            res[i] = unserialize_ItemStack_Generic(acc);
        }
        return res;
    }
    
    void serialize_TradeId_Generic(TradeId o, ByteBuf acc) {
        serialize_TradeId_Concretic(o,acc);
    }
    
    TradeId unserialize_TradeId_Generic(ByteBuf acc) {
        return unserialize_TradeId_Concretic(acc);
    }
    
    void serialize_TradeId_Concretic(TradeId o, ByteBuf acc) {
        serialize_UUID_Generic(o.getUuid(),acc);
        serialize_String_Generic(o.getServer(),acc);
    }
    
    TradeId unserialize_TradeId_Concretic(ByteBuf acc) {
        return new TradeId(
        unserialize_UUID_Generic(acc),
        unserialize_String_Generic(acc));
    }
    
    void serialize_C2STradeUpdateItems_Generic(C2STradeUpdateItems o, ByteBuf acc) {
        serialize_C2STradeUpdateItems_Concretic(o,acc);
    }
    
    C2STradeUpdateItems unserialize_C2STradeUpdateItems_Generic(ByteBuf acc) {
        return unserialize_C2STradeUpdateItems_Concretic(acc);
    }
    
    void serialize_C2STradeUpdateItems_Concretic(C2STradeUpdateItems o, ByteBuf acc) {
        serialize_TradeId_Generic(o.getTradeID(),acc);
        serialize_ArrayInt_Generic(o.getIndexes(),acc);
        serialize_ArrayItemStack_Generic(o.getStacks(),acc);
    }
    
    C2STradeUpdateItems unserialize_C2STradeUpdateItems_Concretic(ByteBuf acc) {
        return new C2STradeUpdateItems(
        unserialize_TradeId_Generic(acc),
        unserialize_ArrayInt_Generic(acc),
        unserialize_ArrayItemStack_Generic(acc));
    }
}
