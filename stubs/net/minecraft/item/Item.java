// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: an item type registered by id.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {

    private static final Map<Integer, Item> registry = new HashMap<>();

    public final int id;
    public final String name;
    private final int maxStackSize;
    final int maxDamage;

    public Item(int id, String name, int maxStackSize, int maxDamage) {
        this.id = id;
        this.name = name;
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
        registry.put(id, this);
    }

    public static Item func_150899_d(int id) {
        return registry.get(id);
    }

    public static int func_150891_b(Item item) {
        // A null item throws here; the game gives 0.
        return item.id;
    }

    public int func_77639_j() {
        return maxStackSize;
    }
}
