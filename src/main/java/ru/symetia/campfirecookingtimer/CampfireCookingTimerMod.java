/*
 * Boots the mod. The constructor registers the server-side look tracker on the Forge event bus and
 * adds the HUD overlay only on a client install. It defers registration of the network channel to
 * common setup. Data then flows from the tracker, through the packet channel, to the client
 * overlay.
 */
package ru.symetia.campfirecookingtimer;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import ru.symetia.campfirecookingtimer.client.CampfireHudOverlay;
import ru.symetia.campfirecookingtimer.network.ModNetwork;
import ru.symetia.campfirecookingtimer.server.CampfireLookTracker;

@Mod(CampfireCookingTimerMod.MOD_ID)
public class CampfireCookingTimerMod {

    public static final String MOD_ID = "campfirecookingtimer";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CampfireCookingTimerMod() {
        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        modBus.addListener(this::commonSetup);

        // Registering the class rather than an instance subscribes its static event methods, and
        // this runs on every dist.
        MinecraftForge.EVENT_BUS.register(CampfireLookTracker.class);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            CampfireHudOverlay.init(modBus);
        }

        LOGGER.info("Campfire Cooking Timer loaded");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(ModNetwork::register);
    }
}
