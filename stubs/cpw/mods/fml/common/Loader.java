// Stand-in for FML's cpw.mods.fml.common.Loader: loads one @Mod class and gives it its lifecycle events.
package cpw.mods.fml.common;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.relauncher.Side;
import lombok.SneakyThrows;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.StatCollector;

public class Loader {

    private static final List<Object> mods = new ArrayList<>();

    /**
     * Reads the class's @Mod, loads its en_US.lang, makes the instance, fills its static @SidedProxy
     * fields for the side, and runs pre-init, init and post-init. Returns the instance.
     */
    @SneakyThrows
    public static Object load(Class<?> modClass, Side side, File configDir) {
        Mod mod = modClass.getAnnotation(Mod.class);
        InputStream lang = modClass.getClassLoader().getResourceAsStream("assets/" + mod.modid() + "/lang/en_US.lang");
        if (lang != null) StatCollector.load(lang);

        Object instance = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy == null || !Modifier.isStatic(field.getModifiers())) continue;
            String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
            field.setAccessible(true);
            field.set(null, Class.forName(name).getDeclaredConstructor().newInstance());
        }

        // Unlike FML, which runs each phase for every mod before starting the next, all three
        // phases here run for one mod before the next mod is loaded.
        fire(instance, new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")));
        fire(instance, new FMLInitializationEvent());
        fire(instance, new FMLPostInitializationEvent());
        mods.add(instance);
        return instance;
    }

    /** Gives every loaded mod the server-starting event. */
    public static void serverStarting(MinecraftServer server) {
        for (Object mod : mods) fire(mod, new FMLServerStartingEvent(server));
    }

    /** Calls each @Mod.EventHandler method of the mod that takes this kind of event. */
    @SneakyThrows
    private static void fire(Object mod, Object event) {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(Mod.EventHandler.class)) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !params[0].isInstance(event)) continue;
            method.setAccessible(true);
            try {
                method.invoke(mod, event);
            } catch (InvocationTargetException e) {
                // The handler's exception is rethrown at once, where FML collects it as an error
                // of that mod.
                throw e.getCause();
            }
        }
    }
}
