// Stand-in for Forge's FMLJavaModLoadingContext, with load(), the host's part of loading a mod.
package net.minecraftforge.fml.javafmlmod;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modBus = new IEventBus();

    /**
     * Gives the latest load()'s context, not the active mod's as in Forge.
     */
    public static FMLJavaModLoadingContext get() { return current; }

    public IEventBus getModEventBus() { return modBus; }

    @SuppressWarnings("unchecked")
    public static void load(Class<?> modClass) throws Exception {
        String lang = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        try (Reader reader = new InputStreamReader(modClass.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(reader, Map.class));
        }
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        current.modBus.post(setup);
        setup.work.forEach(Runnable::run);
    }
}
