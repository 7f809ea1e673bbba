// Stand-in for FML's cpw.mods.fml.common.event.FMLPostInitializationEvent.
package cpw.mods.fml.common.event;

/**
 * Empty here, where FML's event also gives the side through getSide.
 */
public class FMLPostInitializationEvent {
}
