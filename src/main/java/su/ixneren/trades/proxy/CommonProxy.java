/*
 * Pre-init reads the settings from the config file the loader suggests; init and post-init do
 * nothing here. MetaTrades calls each method in its phase.
 */
package su.ixneren.trades.proxy;

import java.io.IOException;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.trades.server.config.MetaTradesConfig;

/**
 * The work of both sides; ClientProxy adds the client's part.
 */
public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) throws IOException {
        MetaTradesConfig.load(event.getSuggestedConfigurationFile());
    }

    public void init(FMLInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
