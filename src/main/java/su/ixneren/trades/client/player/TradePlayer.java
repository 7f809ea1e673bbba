/*
 * Client-side player entity created with an empty profile whose name and UUID are set later
 * through set, from raw values or copied from another player. The name is written by reflection
 * into the profile's private name field. Loading the class also registers TradeRenderPlayer for
 * it. Incoming chat components are discarded, func_70003_b always returns false, and func_82114_b
 * returns the local player's value.
 */
package su.ixneren.trades.client.player;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.util.UUID;

import lombok.SneakyThrows;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class TradePlayer extends AbstractClientPlayer {

    private static Field profileNameField;
    static {
        try {
            profileNameField = GameProfile.class.getDeclaredField("name");
            profileNameField.setAccessible(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Runs once, when the class loads, so the renderer is in place before any instance can be
        // drawn.
        TradeRenderPlayer.register();
    }

    public TradePlayer(World world) {
        super(world, new GameProfile(new UUID(0, 0), ""));
    }

    public float getScaleFactor() {
        return this.func_70631_g_() ? 1.5f : 1f;
    }
    public boolean func_70115_ae() {return GuiScreen.func_146271_m();}
    public boolean func_70093_af() {return GuiScreen.func_146272_n();}
    public void func_145747_a(IChatComponent cmp) {}
    public boolean func_70003_b(int p_70003_1_, String p_70003_2_) {return false;}
    @Override
    public ChunkCoordinates func_82114_b() {
        return Minecraft.func_71410_x().field_71439_g.func_82114_b();
    }

    public void set(String username, UUID newUUID) {
        this.setUsername(username);
        this.setUUID(newUUID);
    }

    public void set(EntityPlayer player) {this.set(player.func_70005_c_(), player.func_110124_au());}

    @SneakyThrows
    public void setUsername(String username) {
        profileNameField.set(this.func_146103_bH(), username);
    }

    public void setUUID(UUID newUUID) {this.field_96093_i = newUUID;}

}
