// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen: a screen's hooks, closing on Escape.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {

    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;

    public void func_73866_w_() {
    }

    public void func_146281_b() {
    }

    public void func_73876_c() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_73864_a(int x, int y, int button) {
    }

    /** Escape (key 1) closes the screen. */
    protected void func_73869_a(char c, int code) {
        if (code == 1) field_146297_k.func_147108_a(null);
    }

    public static boolean func_146272_n() {
        return Minecraft.func_71410_x().shiftDown;
    }

    /**
     * Always false here, where Minecraft reads the Control keys, or Command on a Mac.
     */
    public static boolean func_146271_m() {
        return false;
    }

    /** Host API: a mouse click. */
    public void handleMouseClick(int x, int y, int button) {
        func_73864_a(x, y, button);
    }

    /** Host API: a key press. */
    public void handleKey(char c, int code) {
        func_73869_a(c, code);
    }
}
