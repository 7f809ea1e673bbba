// Stand-in for ElegantNetworking's ISerializer: a packet's writer/reader plus the shared encodings of simple values.
package hohserg.elegant.networking.impl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ISerializer<T> {

    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);

    /** Two longs: the most, then the least significant bits. */
    default void serialize_UUID_Generic(UUID value, ByteBuf acc) {
        acc.writeLong(value.getMostSignificantBits());
        acc.writeLong(value.getLeastSignificantBits());
    }

    default UUID unserialize_UUID_Generic(ByteBuf buf) {
        return new UUID(buf.readLong(), buf.readLong());
    }

    /** An int byte count, then the UTF-8 bytes. */
    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_Long_Generic(long value, ByteBuf acc) {
        acc.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Int_Generic(int value, ByteBuf acc) {
        acc.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    /** A short item id (-1 for no stack), then a byte size and a short damage. */
    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf acc) {
        if (value == null) {
            acc.writeShort(-1);
            return;
        }
        acc.writeShort(Item.func_150891_b(value.func_77973_b()));
        acc.writeByte(value.field_77994_a);
        acc.writeShort(value.func_77960_j());
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        short id = buf.readShort();
        if (id < 0) return null;
        return new ItemStack(Item.func_150899_d(id), buf.readByte(), buf.readShort());
    }
}
