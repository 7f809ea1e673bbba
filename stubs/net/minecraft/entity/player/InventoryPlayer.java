// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer: the 36 main slots.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    public ItemStack[] field_70462_a = new ItemStack[36];
    private final EntityPlayer player;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    /**
     * Stores the stack: first into equal stacks with room, then into empty slots, lowering its size
     * as it goes. True when anything was stored.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        int before = stack.field_77994_a;
        // Damaged stacks merge like any other here; the game gives each one an empty slot of its
        // own.
        for (ItemStack slot : field_70462_a) {
            if (stack.field_77994_a <= 0) break;
            if (slot == null || !slot.func_77969_a(stack) || !ItemStack.func_77970_a(slot, stack)) continue;
            int moved = Math.min(stack.field_77994_a, slot.func_77976_d() - slot.field_77994_a);
            if (moved <= 0) continue;
            slot.field_77994_a += moved;
            stack.field_77994_a -= moved;
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] != null) continue;
            int moved = Math.min(stack.field_77994_a, stack.func_77976_d());
            field_70462_a[i] = stack.func_77946_l();
            field_70462_a[i].field_77994_a = moved;
            stack.field_77994_a -= moved;
        }
        return stack.field_77994_a < before;
    }

    /**
     * Empty here; the game flags the inventory as changed.
     */
    public void func_70296_d() {
    }
}
