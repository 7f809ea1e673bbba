package su.ixneren.trades;

import net.minecraft.launchwrapper.Launch;

public class Reference {

    public static final String MOD_ID = "metatrades";
    public static final String NAME = "MetaTrades";
    public static final String VERSION = "1.0.0";
    public static final String DEPENDENCIES = "required-after:metalib";
    public static final String MOD_GROUP = "su.ixneren.trades";

    /**
     * Lowercasing the id and adding a colon gives "metatrades:", the namespace prefix for resource
     * names.
     */
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";
    public static final String SERVER_PROXY_LOCATION = MOD_GROUP + ".proxy.ServerProxy";
    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";
    /**
     * Read once at class load from the launch blackboard; the cast unboxes the stored value.
     */
    public static final boolean IS_DEV = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
}
