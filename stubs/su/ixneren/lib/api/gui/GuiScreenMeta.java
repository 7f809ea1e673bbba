// Stand-in for the maker's su.ixneren.lib GuiScreenMeta: a scaled screen with mouse, click and hover state.
package su.ixneren.lib.api.gui;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class GuiScreenMeta extends GuiScreen {

    /** The mouse, as given to the current frame. */
    public int mouseX, mouseY;
    /** The button of the click seen by this frame. */
    public int typeClick;
    public int layer;

    /** The button clicked since the last frame, or -1. */
    private int pendingClick = -1;
    private boolean clicked;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        ScaleManager.update(field_146294_l, field_146295_m);
    }

    /** Starts a frame: clears the draw log, rescales, and takes the mouse and the click made since the last frame. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        RenderUtils.drawn.clear();
        ScaleManager.update(field_146294_l, field_146295_m);
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        clicked = pendingClick >= 0;
        if (clicked) typeClick = pendingClick;
        pendingClick = -1;
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** The click is seen by the next frame. */
    @Override
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        pendingClick = button;
    }

    /** True during the one frame after a click; typeClick is its button. The flag is not used by the stand-in. */
    public boolean isClicked(boolean flag) {
        return clicked;
    }

    /** The mouse is in the rectangle: left and top edges inside, right and bottom outside. */
    public boolean isHover(float x, float y, float w, float h) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    /** Same, and only while the screen is on that layer. */
    public boolean isHover(float x, float y, float w, float h, int layer) {
        return layer == this.layer && isHover(x, y, w, h);
    }
}
