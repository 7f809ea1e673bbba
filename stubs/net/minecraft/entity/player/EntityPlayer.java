// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer: profile, inventory and chat.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz = new Container(this);
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.field_96093_i = profile.getId();
    }

    public void func_146105_b(IChatComponent component) {
        func_145747_a(component);
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public String getDisplayName() {
        return profile.getName();
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    /** Drops the stack into the world. */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        // Only builds the entity here; the game also spawns it into the world.
        return new EntityItem(field_70170_p, stack);
    }
}
