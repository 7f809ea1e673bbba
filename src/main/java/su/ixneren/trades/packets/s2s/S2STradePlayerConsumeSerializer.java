/*
 * Converts S2STradePlayerConsume requests and their Boolean answers to and from Netty byte
 * buffers. The player UUID is written first and the stack array second, and they are read back in
 * that order.
 */
package su.ixneren.trades.packets.s2s;

import hohserg.elegant.networking.api.IServerToServerRequestSerializer;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

@SerializerMark(
        packetClass = S2STradePlayerConsume.class
)
public class S2STradePlayerConsumeSerializer implements ISerializer<S2STradePlayerConsume>, IServerToServerRequestSerializer<Boolean> {
    public void serialize(S2STradePlayerConsume value, ByteBuf acc) {
        this.serialize_S2STradePlayerConsume_Generic(value, acc);
    }

    public S2STradePlayerConsume unserialize(ByteBuf buf) {
        return this.unserialize_S2STradePlayerConsume_Generic(buf);
    }

    /**
     * Array layout is a 4-byte int length followed by each stack. An empty array writes only the
     * value 0. A null array would fail when its length is read.
     */
    void serialize_ArrayItemStack_Generic(ItemStack[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (ItemStack e : value) {
            this.serialize_ItemStack_Generic(e, acc);
        }
    }

    ItemStack[] unserialize_ArrayItemStack_Generic(ByteBuf buf) {
        // The stored length sets the size of the new array. For example, a length of 2 reads
        // exactly two stacks, and the buffer is left at the next field.
        int size = buf.readInt();
        ItemStack[] value = new ItemStack[size];

        for(int i = 0; i < size; ++i) {
            value[i] = this.unserialize_ItemStack_Generic(buf);
        }

        return value;
    }

    void serialize_S2STradePlayerConsume_Generic(S2STradePlayerConsume value, ByteBuf acc) {
        this.serialize_S2STradePlayerConsume_Concretic(value, acc);
    }

    S2STradePlayerConsume unserialize_S2STradePlayerConsume_Generic(ByteBuf buf) {
        return this.unserialize_S2STradePlayerConsume_Concretic(buf);
    }

    void serialize_S2STradePlayerConsume_Concretic(S2STradePlayerConsume value, ByteBuf acc) {
        this.serialize_UUID_Generic(value.getPlayerUUID(), acc);
        this.serialize_ArrayItemStack_Generic(value.getConsume(), acc);
    }

    S2STradePlayerConsume unserialize_S2STradePlayerConsume_Concretic(ByteBuf buf) {
        // Arguments are evaluated from left to right, so the UUID is read before the array,
        // matching the write order.
        return new S2STradePlayerConsume(this.unserialize_UUID_Generic(buf), this.unserialize_ArrayItemStack_Generic(buf));
    }

    /**
     * The answer to the request is a single Boolean, the value returned by onReceive on the
     * receiving server.
     */
    public void serializeResponse(Boolean value, ByteBuf acc) {
        this.serialize_Boolean_Generic(value, acc);
    }

    public Boolean unserializeResponse(ByteBuf buf) {
        return this.unserialize_Boolean_Generic(buf);
    }
}
