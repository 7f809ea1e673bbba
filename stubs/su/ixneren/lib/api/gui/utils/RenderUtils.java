// Stand-in for the maker's su.ixneren.lib RenderUtils: drawing is skipped, drawn text is kept in a draw log.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderUtils {

    /** The text drawn since the current frame began (GuiScreenMeta clears it at each frame). */
    public static final List<String> drawn = new ArrayList<>();

    /** Fits ScaleManager to the current client's display. */
    public static void updateScaleManager() {
        Minecraft mc = Minecraft.func_71410_x();
        ScaleManager.update(mc.displayWidth, mc.displayHeight);
    }

    public static void drawNPC(EntityLivingBase entity, float x, float y, float z, float scale, float yaw, float pitch) {
        drawn.add(entity.func_70005_c_());
    }

    public static void drawHoveringText(List<String> lines, float x, float y, float z) {
        drawn.addAll(lines);
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float scale) {
        drawn.add(stack.toString());
    }

    public static void drawCoverRectFullScreen(ResourceLocation texture) {
    }

    public static void drawBalanceNew(float x, float y, float scale) {
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color) {
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color, float alpha) {
    }

    public static void drawRectangleNoEdges(float x, float y, float w, float h, float edge, Color color, float alpha, boolean fill) {
    }

    public static void drawFrame(float x, float y, float w, float h, float alpha) {
    }
}
