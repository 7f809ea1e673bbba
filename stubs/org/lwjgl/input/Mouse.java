// Stand-in for LWJGL 2's org.lwjgl.input.Mouse: the current client's button state.
package org.lwjgl.input;

import net.minecraft.client.Minecraft;

public class Mouse {

    public static boolean isButtonDown(int button) {
        return Minecraft.func_71410_x().mouseButtons[button];
    }
}
