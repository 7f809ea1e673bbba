// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft: one client per player, with its screen and input.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {

    /** Host API: every client made, in order. */
    public static final List<Minecraft> clients = new ArrayList<>();
    /** Host API: gets each chat line and screen change of every client. */
    public static Consumer<String> log = line -> {};
    private static Minecraft current;

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y;

    /** Host API: the chat lines this client got. */
    public final List<String> chat = new ArrayList<>();
    public int displayWidth = 1920, displayHeight = 1080;
    /** Host API: input state. */
    public int mouseX, mouseY;
    public final boolean[] mouseButtons = new boolean[3];
    public boolean shiftDown;

    /** Host API: a client for this player; the first one made becomes the current one. */
    public Minecraft(GameProfile profile) {
        field_71441_e = new WorldClient();
        field_71439_g = new EntityClientPlayerMP(this, field_71441_e, profile);
        field_71474_y = new GameSettings();
        clients.add(this);
        if (current == null) current = this;
    }

    /** The client whose turn it is. */
    public static Minecraft func_71410_x() {
        // Minecraft has a single client instance, but here this is the first client made, or
        // whichever client runAs has switched to.
        return current;
    }

    /** Host API: the client of that player, or null. */
    public static Minecraft of(UUID player) {
        for (Minecraft mc : clients) {
            if (mc.field_71439_g.func_110124_au().equals(player)) return mc;
        }
        return null;
    }

    /** Host API: makes this client the current one while r runs. */
    public void runAs(Runnable r) {
        Minecraft previous = current;
        current = this;
        try {
            r.run();
        } finally {
            current = previous;
        }
    }

    /** Closes the open screen and opens the given one (null: none). */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            screen.field_146297_k = this;
            // Screens get the raw display size here, 1920 by 1080 unless the host changes it,
            // where Minecraft passes the GUI-scaled size from ScaledResolution.
            screen.field_146294_l = displayWidth;
            screen.field_146295_m = displayHeight;
            screen.func_73866_w_();
        }
        log.accept(field_71439_g.func_70005_c_() + " screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** Host API: moves the mouse there and presses the button. */
    public void press(int x, int y, int button) {
        runAs(() -> {
            mouseX = x;
            mouseY = y;
            mouseButtons[button] = true;
            if (field_71462_r != null) field_71462_r.handleMouseClick(x, y, button);
        });
    }

    /** Host API. */
    public void release(int button) {
        runAs(() -> mouseButtons[button] = false);
    }

    /** Host API. */
    public void move(int x, int y) {
        runAs(() -> {
            mouseX = x;
            mouseY = y;
        });
    }

    /** Host API: a key press for the open screen. */
    public void key(char c, int code) {
        runAs(() -> {
            if (field_71462_r != null) field_71462_r.handleKey(c, code);
        });
    }

    /** Host API: one tick of the open screen. */
    public void tick() {
        runAs(() -> {
            if (field_71462_r != null) field_71462_r.func_73876_c();
        });
    }

    /** Host API: one frame of the open screen. */
    public void frame() {
        runAs(() -> {
            // The partial tick time is always 0 here, where the game passes the fraction of a tick
            // elapsed in that frame.
            if (field_71462_r != null) field_71462_r.func_73863_a(mouseX, mouseY, 0);
        });
    }
}
