// Stand-in for the maker's su.ixneren.player NbtSerializeUtils: only the NBT-to-bytes call MetaTrades makes.
package su.ixneren.player.utils;

import net.minecraft.nbt.NBTTagCompound;

public final class NbtSerializeUtils {

    /** The stand-in compound holds no tags, so its bytes are none. */
    public static byte[] serializeToArray(NBTTagCompound tag) {
        return new byte[0];
    }

    private NbtSerializeUtils() {
    }
}
