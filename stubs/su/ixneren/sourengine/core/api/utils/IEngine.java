// Stand-in for the maker's su.ixneren.sourengine IEngine: the markup renderer's engine (its drawing is skipped).
package su.ixneren.sourengine.core.api.utils;

import net.minecraft.client.gui.GuiScreen;

public interface IEngine {

    static IEngine of() {
        EngineSettings settings = new EngineSettings();
        return new IEngine() {
            @Override
            public EngineSettings getSettings() {
                return settings;
            }

            @Override
            public void postRender(GuiScreen screen) {
            }
        };
    }

    EngineSettings getSettings();

    /** Draws what goes over the frame (hovers); nothing here. */
    void postRender(GuiScreen screen);
}
