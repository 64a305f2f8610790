/*
 * Holds the client's last campfire snapshot in static fields. update stores the position, an
 * immutable slot list and the arrival time. matches tests the position and freshness, and slots
 * ages the timers by the time since arrival.
 */
package ru.symetia.campfirecookingtimer.client;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;

import ru.symetia.campfirecookingtimer.network.SyncCampfirePacket;

public final class ClientCampfireInfo {

    private static BlockPos pos;
    private static List<SyncCampfirePacket.SlotInfo> slots = Collections.emptyList();
    private static long receivedAtMs;

    private ClientCampfireInfo() {}

    public static void update(BlockPos blockPos, List<SyncCampfirePacket.SlotInfo> newSlots) {
        pos = blockPos.m_7949_();
        slots = List.copyOf(newSlots);
        receivedAtMs = System.currentTimeMillis();
    }

    public static boolean matches(BlockPos blockPos) {
        // Data counts as current only if it is for the same position and arrived less than 1000 ms
        // ago.
        return pos != null && pos.equals(blockPos) && (System.currentTimeMillis() - receivedAtMs) < 1000L;
    }

    /**
     * Возвращает слоты с пересчитанным оставшимся временем с учётом
     * того, сколько миллисекунд прошло с момента получения пакета.
     */
    public static List<SyncCampfirePacket.SlotInfo> slots() {
        long elapsedMs = System.currentTimeMillis() - receivedAtMs;
        // Elapsed time becomes whole ticks at 50 ms each, rounding down: after 120 ms, a slot sent
        // with 100 ticks reads 98, and it never goes below zero.
        int elapsedTicks = (int) (elapsedMs / 50L); // 1 тик ≈ 50 мс

        return slots.stream()
                .map(slot -> {
                    if (slot.stack().m_41619_()) {
                        return slot;
                    }
                    int adjusted = Math.max(0, slot.remainingTicks() - elapsedTicks);
                    return new SyncCampfirePacket.SlotInfo(slot.stack(), adjusted);
                })
                .toList();
    }
}
