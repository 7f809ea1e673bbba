// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack: an item, a size and a damage; no tags, no equals.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class ItemStack {

    public int field_77994_a;
    private final Item item;
    private final int damage;

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, field_77994_a, damage);
    }

    public Item func_77973_b() {
        return item;
    }

    /** No stand-in item has subtypes. */
    public boolean func_77981_g() {
        return false;
    }

    public boolean func_77984_f() {
        return item.maxDamage > 0;
    }

    public int func_77960_j() {
        return damage;
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    /** Whether both stacks' tags are equal: stand-in stacks carry none, so true unless one stack is null. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return (a == null) == (b == null);
    }

    /** The item's name, then {@code #id/damage} when advanced tooltips are on. */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(item.name);
        // The game appends this to the name line instead, in parentheses, with the id padded to
        // four digits and the damage shown only for items with subtypes.
        if (advanced) lines.add("#" + item.id + "/" + damage);
        return lines;
    }

    public EnumRarity func_77953_t() {
        return EnumRarity.common;
    }

    /** Same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item.name + "@" + damage;
    }
}
