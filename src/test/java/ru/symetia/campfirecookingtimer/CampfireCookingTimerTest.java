/*
 * Drives the loaded mod end to end through the stub host: each test builds a fresh campfire world,
 * posts player tick events on the shared Forge bus, and then reads either the client snapshot
 * through ClientCampfireInfo or the lines the HUD draws. A server END tick syncs the campfire's
 * slots to the client, which counts them down at one tick per 50 ms. send() skips the server and
 * injects a packet directly. ClientCampfireInfo is reached only through static calls, so its
 * snapshot outlives a test, and every test therefore works at its own block position.
 */
package ru.symetia.campfirecookingtimer;

import static net.minecraftforge.event.TickEvent.Phase.END;
import static net.minecraftforge.event.TickEvent.Phase.START;
import static net.minecraftforge.fml.LogicalSide.CLIENT;
import static net.minecraftforge.fml.LogicalSide.SERVER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.CampfireHost;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Line;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.symetia.campfirecookingtimer.client.ClientCampfireInfo;
import ru.symetia.campfirecookingtimer.network.ModNetwork;
import ru.symetia.campfirecookingtimer.network.SyncCampfirePacket;
import ru.symetia.campfirecookingtimer.network.SyncCampfirePacket.SlotInfo;

class CampfireCookingTimerTest {
    /**
     * Each test instance takes the next value, so its campfire sits at a new x and a snapshot left
     * by an earlier test never matches this test's pos.
     */
    private static int next;
    private final BlockPos pos = new BlockPos(next++, 64, 0);
    /**
     * Entries are item=progress/total, giving 150, none, 500 and 0 ticks left (700 is past 600).
     * The player's eye is 3 blocks from the campfire.
     */
    private final ServerPlayer player = CampfireHost.world(pos, 3, List.of("Raw Beef=450/600", "-", "Potato=100/600", "Fish=700/600"));

    @BeforeAll
    static void load() throws Exception {
        // Fills Component.LANG from the mod's en_us.json, constructs the mod and runs its common
        // setup work, once for the class.
        FMLJavaModLoadingContext.load(CampfireCookingTimerMod.class);
    }

    private void tick(TickEvent.Phase phase, LogicalSide side) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, side, player));
    }

    private void send(SlotInfo... slots) {
        // The stub channel encodes, decodes and handles within this call, so the client snapshot
        // is already replaced when send returns.
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncCampfirePacket(pos, List.of(slots)));
    }

    @Test
    void loadedModAnswersServerTickAndHudRender() {
        tick(END, SERVER);
        assertFalse(CampfireHost.render().isEmpty());
    }

    @Test
    void serverSendsTicksLeftOfEachSlotNeverBelowZero() {
        tick(END, SERVER);
        assertTrue(ClientCampfireInfo.matches(pos));
        List<SlotInfo> slots = ClientCampfireInfo.slots();
        assertEquals(new ItemStack("Raw Beef", 1), slots.get(0).stack());
        // 600 - 450 = 150 ticks were sent; the lower bound allows for the client's countdown since
        // arrival.
        assertTrue(slots.get(0).remainingTicks() > 140 && slots.get(0).remainingTicks() <= 150);
        // An empty slot still arrives, as the empty stack with 0 ticks, so list indices stay slot
        // numbers.
        assertEquals(new SlotInfo(ItemStack.f_41583_, 0), slots.get(1));
        // Fish at 700/600 is past its total and reads 0, not -100.
        assertEquals(0, slots.get(3).remainingTicks());
    }

    @Test
    void clientReplacesSnapshotWithDecodedPacket() {
        tick(END, SERVER);
        send(new SlotInfo(ItemStack.f_41583_, 0), new SlotInfo(new ItemStack("Cod", 3), 300));
        List<SlotInfo> slots = ClientCampfireInfo.slots();
        assertEquals(2, slots.size());
        assertEquals(new ItemStack("Cod", 3), slots.get(1).stack());
        // 300 ticks minus the few elapsed ones. A y of 65 fails, so matches compares the whole
        // position.
        assertTrue(slots.get(1).remainingTicks() > 290 && ClientCampfireInfo.matches(pos));
        assertFalse(ClientCampfireInfo.matches(new BlockPos(pos.x(), 65, 0)));
    }

    @Test
    void hudDrawsTitleThenCentredLinePerItemBySlotNumber() {
        tick(END, SERVER);
        List<Line> lines = CampfireHost.render();
        // The empty slot 2 gets no line, but the numbers stay 1-based slot numbers. 150 ticks show
        // as 7.x s and 500 as 25.0 s, i.e. 20 ticks per second.
        List<String> texts = List.of("Campfire", "1\\. Raw Beef: 7\\.\\d s", "3\\. Potato: 2\\d\\.\\d s", "4\\. Fish: 0\\.0 s");
        assertEquals(4, lines.size());
        for (int i = 0; i < 4; i++) {
            assertTrue(lines.get(i).text().matches(texts.get(i)), lines.get(i).text());
            // This centres each line: 160 is half the stub window's 320 width, and 3 is half the
            // stub font's 6 pixels per character.
            assertEquals(160 - 3 * lines.get(i).text().length(), lines.get(i).x());
            assertEquals(132 + 11 * i, lines.get(i).y());
        }
    }

    @Test
    void trackerSendsOnlyOnServerEndOfEvenTickForCampfireInReach() {
        // Each of the six ticks breaks one condition: the client side, the START phase, an odd
        // f_19797_, the eye six blocks away, no campfire state, and no block entity.
        tick(END, CLIENT);
        tick(START, SERVER);
        player.f_19797_ = 1;
        tick(END, SERVER);
        player.f_19797_ = 0;
        player.eyeZ += 3;
        tick(END, SERVER);
        player.eyeZ -= 3;
        // It is put back before the last tick, so that tick sees a campfire block without its
        // block entity.
        BlockState campfire = player.m_9236_().states.remove(pos);
        tick(END, SERVER);
        player.m_9236_().states.put(pos, campfire);
        player.m_9236_().entities.clear();
        tick(END, SERVER);
        // This proves nothing was sent, because pos is new to this test.
        assertFalse(ClientCampfireInfo.matches(pos));
    }

    @Test
    void clientCountsDownEmptySlotsAsideAndDropsDataOverASecondOld() throws InterruptedException {
        long sent = System.currentTimeMillis();
        ItemStack cod = new ItemStack("Cod", 1);
        // The 3 ticks run out in the 250 ms wait and stop at 0. The empty slot's 40 is not counted
        // down. The 100 loses one per 50 ms, so at least 5 by now.
        send(new SlotInfo(cod, 3), new SlotInfo(ItemStack.f_41583_, 40), new SlotInfo(cod, 100));
        Thread.sleep(250);
        List<SlotInfo> slots = ClientCampfireInfo.slots();
        long elapsed = System.currentTimeMillis() - sent;
        assertEquals(0, slots.get(0).remainingTicks());
        assertEquals(40, slots.get(1).remainingTicks());
        assertTrue(slots.get(2).remainingTicks() <= 95 && slots.get(2).remainingTicks() >= 100 - elapsed / 50);
        Thread.sleep(1000);
        // More than a second after the packet, the snapshot no longer matches.
        assertFalse(ClientCampfireInfo.matches(pos));
    }

    @Test
    void hudShowsGreyEmptyLineOrNothingWithScreenOpenOrOffCampfire() {
        send(new SlotInfo(ItemStack.f_41583_, 0));
        // 109 is 160 - 3 * 17 for the 17-character text.
        assertEquals(List.of(new Line("Campfire is empty", 109, 132, 0xFFAAAAAA)), CampfireHost.render());
        Minecraft mc = Minecraft.m_91087_();
        // Any non-null f_91080_ hides the HUD.
        mc.f_91080_ = new Object();
        assertTrue(CampfireHost.render().isEmpty());
        mc.f_91080_ = null;
        // With no campfire in the client's level f_91073_, nothing is drawn even while the data
        // for pos is fresh.
        mc.f_91073_.states.remove(pos);
        assertTrue(CampfireHost.render().isEmpty());
    }
}
