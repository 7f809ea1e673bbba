// Stand-in for the maker's su.ixneren.lib MetaNotify: notifications queued per client, with buttons pressed by click or key.
package su.ixneren.lib.api.notify;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.api.notify.buttons.MetaNotifyButton;

public class MetaNotify {

    private static final Map<Minecraft, List<MetaNotify>> queues = new IdentityHashMap<>();

    private final String title, text;
    private final List<MetaNotifyButton> buttons = new ArrayList<>();
    private Minecraft mc;

    private MetaNotify(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /** The duration, the flag and the animations only shape the drawing, which the stand-in skips. */
    public static MetaNotify of(String title, String text, long duration, boolean flag) {
        return new MetaNotify(title, text);
    }

    public MetaNotify setTypeManifestation(TypeNotifyAnimation type, int time) {
        return this;
    }

    public MetaNotify setTypeDisappearance(TypeNotifyAnimation type, int time) {
        return this;
    }

    public MetaNotify addButton(MetaNotifyButton button) {
        buttons.add(button);
        button.setNotify(this);
        return this;
    }

    /** Queues it for the current client and logs it. */
    public void addToQueue() {
        mc = Minecraft.func_71410_x();
        queue(mc).add(this);
        Minecraft.log.accept(mc.field_71439_g.func_70005_c_() + " notification: " + this);
    }

    public List<MetaNotifyButton> getButtons() {
        return buttons;
    }

    /** The client it was queued for. */
    public Minecraft getMinecraft() {
        return mc;
    }

    /** Takes it off its client's queue. */
    public void hide() {
        queue(mc).remove(this);
    }

    /** Host API: the current client's queue, oldest first. */
    public static List<MetaNotify> getQueue() {
        return queue(Minecraft.func_71410_x());
    }

    /** Host API: presses the first unused button with that key in the current client's queue. */
    public static boolean keyPressed(int keyCode) {
        for (MetaNotify notify : new ArrayList<>(getQueue())) {
            for (MetaNotifyButton button : notify.buttons) {
                if (button.getKey() == keyCode && !button.isUsedUp()) return button.press();
            }
        }
        return false;
    }

    /** Host API: presses the button under the point (screen pixels; layout as in toString). */
    public static boolean mouseClicked(int x, int y) {
        List<MetaNotify> queue = getQueue();
        for (int i = 0; i < queue.size(); i++) {
            List<MetaNotifyButton> buttons = queue.get(i).buttons;
            for (int j = 0; j < buttons.size(); j++) {
                int bx = buttonX(j), by = buttonY(i);
                if (x >= bx && x < bx + BUTTON_W && y >= by && y < by + BUTTON_H) return buttons.get(j).press();
            }
        }
        return false;
    }

    /** Layout for clicks: notification i (0 = oldest) at (20, 20 + i * 120), 400x100; its button j at (30 + j * 130, its y + 60), 120x30. */
    private static final int BUTTON_W = 120, BUTTON_H = 30;

    private static int buttonX(int j) {
        return 30 + j * 130;
    }

    private static int buttonY(int i) {
        return 20 + i * 120 + 60;
    }

    private static List<MetaNotify> queue(Minecraft mc) {
        return queues.computeIfAbsent(mc, m -> new ArrayList<>());
    }

    /** Title, text and each button with its key and rectangle. */
    @Override
    public String toString() {
        int i = mc == null ? 0 : queue(mc).indexOf(this);
        StringBuilder builder = new StringBuilder(title);
        if (text != null) builder.append(" | ").append(text);
        for (int j = 0; j < buttons.size(); j++) {
            builder.append(" [").append(buttons.get(j))
                .append(" at ").append(buttonX(j)).append(',').append(buttonY(i))
                .append(' ').append(BUTTON_W).append('x').append(BUTTON_H).append(']');
        }
        return builder.toString();
    }
}
