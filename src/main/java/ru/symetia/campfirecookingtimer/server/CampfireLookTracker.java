/*
 * Runs on the server on player ticks and acts every INTERVAL ticks, taking the player's m_19907_
 * hit result. If the hit block is a campfire with a CampfireBlockEntity, it builds one SlotInfo
 * per inventory slot and sends the list to that player alone. The client overlay relies on these
 * regular packets to stay fresh.
 */
package ru.symetia.campfirecookingtimer.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

import ru.symetia.campfirecookingtimer.network.ModNetwork;
import ru.symetia.campfirecookingtimer.network.SyncCampfirePacket;

public final class CampfireLookTracker {

    /**
     * Как часто (в тиках) отправлять обновление таймеров игроку.
     * 2 тика = 10 обновлений в секунду.
     */
    private static final int INTERVAL = 2;

    private CampfireLookTracker() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the logical server proceeds, so the work happens once per tick.
        if (event.phase != TickEvent.Phase.END || event.side.isClient()) {
            return;
        }

        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        // With INTERVAL at 2, ticks where f_19797_ is 0, 2, 4 and so on send, and odd ones skip.
        if (player.f_19797_ % INTERVAL != 0) {
            return;
        }

        HitResult hit = player.m_19907_(5.0D, 0.0F, false);
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }

        BlockHitResult bhr = (BlockHitResult) hit;
        BlockPos pos = bhr.m_82425_();

        if (!(player.m_9236_().m_8055_(pos).m_60734_() instanceof CampfireBlock)) {
            return;
        }

        if (!(player.m_9236_().m_7702_(pos) instanceof CampfireBlockEntity campfire)) {
            return;
        }

        NonNullList<ItemStack> inv = campfire.m_59065_();
        List<SyncCampfirePacket.SlotInfo> slots = new ArrayList<>(inv.size());

        for (int i = 0; i < inv.size(); i++) {
            ItemStack stack = inv.get(i);
            if (stack.m_41619_()) {
                // Empty slots still get an entry so that list positions keep matching campfire
                // slot positions, which the HUD numbering depends on.
                slots.add(new SyncCampfirePacket.SlotInfo(ItemStack.f_41583_, 0));
                continue;
            }

            // Remaining ticks are f_59044_ minus f_59043_ for the slot, floored at zero, so 600
            // and 250 give 350.
            int remaining = Math.max(0, campfire.f_59044_[i] - campfire.f_59043_[i]);
            slots.add(new SyncCampfirePacket.SlotInfo(stack.m_41777_(), remaining));
        }

        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncCampfirePacket(pos, slots)
        );
    }
}
