/*
 * Static helpers for ItemStack: a size lookup that accepts null, two levels of stack equality,
 * copying one stack with a new size or a whole array slot by slot, and an array comparison that
 * also requires equal counts. The looser isStackEqual sits under isStackEqualStrict, which in turn
 * backs equals.
 */
package su.ixneren.trades.common;

import java.util.Base64;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.player.utils.NbtSerializeUtils;

public final class StackUtils {

    public static int getSize(final ItemStack stack){
        return stack == null ? 0 : stack.field_77994_a;
    }
    public static boolean isItemStackEqual(final ItemStack s1, final ItemStack s2, final boolean checkNbt){
        return checkNbt ? isStackEqualStrict(s1, s2) : isStackEqual(s1, s2);
    }
    public static boolean isStackEqualStrict(final ItemStack stack1, final ItemStack stack2) {
        return isStackEqual(stack1, stack2) && ItemStack.func_77970_a(stack1, stack2);
    }
    public static boolean isStackEqual(final ItemStack stack1, final ItemStack stack2) {
        // Two nulls are equal. Otherwise both stacks must be non-null with the same func_77973_b
        // result. func_77960_j must also match unless the first stack returns false from both
        // func_77981_g and func_77984_f.
        return (stack1 == null && stack2 == null)
                || (stack1 != null && stack2 != null &&
                stack1.func_77973_b() == stack2.func_77973_b() && (!stack1.func_77981_g() && !stack1.func_77984_f() || stack1.func_77960_j() == stack2.func_77960_j()));
    }
    /**
     * Copy ItemStack and set specified size to it
     * @param stack Input stack to copy
     * @param amount Amount
     * @return Null if {@code stack} is null, else - copied stack from with specified size
     */
    public static ItemStack copyWithSize(final ItemStack stack, final int amount){
        if(stack == null) return null;
        final ItemStack copy = stack.func_77946_l();
        // The count is set on the copy only, so the input keeps its own field_77994_a; amount is
        // not range-checked.
        copy.field_77994_a = amount;
        return copy;
    }
    public static ItemStack[] copy(final ItemStack[] list){
        final ItemStack[] newList = new ItemStack[list.length];
        // Null slots stay null, and the result has the same length; a null array throws
        // NullPointerException.
        for(int i = 0; i < list.length; i++) if(list[i] != null) newList[i] = list[i].func_77946_l();
        return newList;
    }

    private static String nbt2rewardString(NBTTagCompound nbtTagCompound) {
        // Null gives null and an empty compound gives "{}". Anything else is serialized to bytes
        // and Base64-encoded behind a "BASE64:" prefix.
        if(nbtTagCompound == null) return null;
        else if(nbtTagCompound.func_82582_d()) return "{}";
        else return "BASE64:" + new String(Base64.getEncoder().encode(NbtSerializeUtils.serializeToArray(nbtTagCompound)));
    }
    public static boolean equals(final ItemStack[] s1, final ItemStack[] s2){
        if(s1.length != s2.length) return false;
        // Slots where both entries are null are skipped. A single null fails isStackEqualStrict
        // before field_77994_a is read, so no NullPointerException arises. Otherwise the counts
        // must match too.
        for(int i = 0; i < s1.length; i++) if((s1[i] != null || s2[i] != null) && (!isStackEqualStrict(s1[i], s2[i]) || s1[i].field_77994_a != s2[i].field_77994_a)) return false;
        return true;
    }

    private StackUtils(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
