// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: the calls MetaTrades makes, doing nothing.
package org.lwjgl.opengl;

public class GL11 {

    public static final int GL_SCISSOR_TEST = 0x0C11;

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }
}
