/*
 * Creates the mod's single packet channel and registers the campfire sync message on it.
 */
package ru.symetia.campfirecookingtimer.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.symetia.campfirecookingtimer.CampfireCookingTimerMod;

public final class ModNetwork {

    private static final String PROTOCOL = "1";

    /**
     * Both sides accept a peer only if it reports the same protocol string, "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(CampfireCookingTimerMod.MOD_ID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Message ids come from this counter, so each registerMessage call takes the next number and
     * the order of calls fixes the ids.
     */
    private static int id = 0;

    private ModNetwork() {}

    public static void register() {
        CHANNEL.registerMessage(
                id++,
                SyncCampfirePacket.class,
                SyncCampfirePacket::encode,
                SyncCampfirePacket::decode,
                SyncCampfirePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
