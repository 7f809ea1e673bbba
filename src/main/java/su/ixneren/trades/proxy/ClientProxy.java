/*
 * Client-side proxy: it runs the shared post-initialization from CommonProxy first, then registers
 * the client EventsHandler through RegistryUtils.
 */
package su.ixneren.trades.proxy;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import su.ixneren.lib.utils.RegistryUtils;
import su.ixneren.trades.client.EventsHandler;

public class ClientProxy extends CommonProxy {

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);

        RegistryUtils.registerEventHandler(new EventsHandler());
    }
}
