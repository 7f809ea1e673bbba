/*
 * Writes and reads C2STradeVerifyData packets on a Netty ByteBuf as a TradeId followed by a
 * TradeVerifyData. The TradeVerifyData is laid out as four longs (your gold, opposite gold, your
 * gem, opposite gem), then the two stack arrays, then the two ready flags, and reading takes them
 * back in exactly that order. Each array carries an int length before its elements. Generic
 * methods forward to Concretic ones, and the UUID, String, Long, Boolean and ItemStack helpers
 * come from ISerializer.
 */
package su.ixneren.trades.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeVerifyData;

@SerializerMark(packetClass = C2STradeVerifyData.class)
public class C2STradeVerifyDataSerializer implements ISerializer<C2STradeVerifyData> {
    @Override
    public void serialize(C2STradeVerifyData o, ByteBuf acc) {
        serialize_C2STradeVerifyData_Generic(o,acc);
    }
    
    @Override
    public C2STradeVerifyData unserialize(ByteBuf acc) {
        return unserialize_C2STradeVerifyData_Generic(acc);
    }
    
    void serialize_ArrayItemStack_Generic(ItemStack[] o, ByteBuf acc) {
        acc.writeInt(o.length);
        for (ItemStack e : o) {
            serialize_ItemStack_Generic(e,acc);
        }
    }
    
    ItemStack[] unserialize_ArrayItemStack_Generic(ByteBuf acc) {
        // The length is checked against the bytes left after reading it, at one byte per stack,
        // before the array is allocated. With 5 bytes left, a length of 6 throws
        // IndexOutOfBoundsException and a length of 5 passes.
        int size = acc.readInt();
        if (size < 0 || size > acc.readableBytes()) {
            throw new IndexOutOfBoundsException("Array size " + size + " exceeds readable bytes " + acc.readableBytes());
        }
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
    
    void serialize_TradeVerifyData_Generic(TradeVerifyData o, ByteBuf acc) {
        serialize_TradeVerifyData_Concretic(o,acc);
    }
    
    TradeVerifyData unserialize_TradeVerifyData_Generic(ByteBuf acc) {
        return unserialize_TradeVerifyData_Concretic(acc);
    }
    
    /**
     * TradeVerifyData fields are read directly rather than through getters. Any change to their
     * order here must be matched in unserialize_TradeVerifyData_Concretic.
     */
    void serialize_TradeVerifyData_Concretic(TradeVerifyData o, ByteBuf acc) {
        serialize_Long_Generic(o.yourGold,acc);
        serialize_Long_Generic(o.oppositeGold,acc);
        serialize_Long_Generic(o.yourGem,acc);
        serialize_Long_Generic(o.oppositeGem,acc);
        serialize_ArrayItemStack_Generic(o.yourStacks,acc);
        serialize_ArrayItemStack_Generic(o.oppositeStacks,acc);
        serialize_Boolean_Generic(o.yourReady,acc);
        serialize_Boolean_Generic(o.oppositeReady,acc);
    }
    
    /**
     * Java evaluates the arguments left to right, so each read takes the next field in write
     * order, and the constructor must take its parameters in that same order.
     */
    TradeVerifyData unserialize_TradeVerifyData_Concretic(ByteBuf acc) {
        return new TradeVerifyData(
        unserialize_Long_Generic(acc),
        unserialize_Long_Generic(acc),
        unserialize_Long_Generic(acc),
        unserialize_Long_Generic(acc),
        unserialize_ArrayItemStack_Generic(acc),
        unserialize_ArrayItemStack_Generic(acc),
        unserialize_Boolean_Generic(acc),
        unserialize_Boolean_Generic(acc));
    }
    
    void serialize_C2STradeVerifyData_Generic(C2STradeVerifyData o, ByteBuf acc) {
        serialize_C2STradeVerifyData_Concretic(o,acc);
    }
    
    C2STradeVerifyData unserialize_C2STradeVerifyData_Generic(ByteBuf acc) {
        return unserialize_C2STradeVerifyData_Concretic(acc);
    }
    
    void serialize_C2STradeVerifyData_Concretic(C2STradeVerifyData o, ByteBuf acc) {
        serialize_TradeId_Generic(o.getTradeId(),acc);
        serialize_TradeVerifyData_Generic(o.getVerifyData(),acc);
    }
    
    C2STradeVerifyData unserialize_C2STradeVerifyData_Concretic(ByteBuf acc) {
        return new C2STradeVerifyData(
        unserialize_TradeId_Generic(acc),
        unserialize_TradeVerifyData_Generic(acc));
    }
}
