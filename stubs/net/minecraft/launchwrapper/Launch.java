// Stand-in for launchwrapper's net.minecraft.launchwrapper.Launch: only the blackboard MetaTrades reads.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {

    public static Map<String, Object> blackboard = new HashMap<>();

    static {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
    }
}
