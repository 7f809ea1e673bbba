// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound: an always empty tag.
package net.minecraft.nbt;

public class NBTTagCompound {

    /** Stand-in compounds never hold tags. */
    public boolean func_82582_d() {
        return true;
    }
}
