/*
 * Draws a centred block of text listing the items on the campfire the player is aiming at and the
 * seconds left for each. Each render pass re-checks the client's block hit and the block at that
 * spot. It then uses ClientCampfireInfo only if that holds fresh data for the exact position, so
 * the text shows the latest server packet aged by local time.
 */
package ru.symetia.campfirecookingtimer.client;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import ru.symetia.campfirecookingtimer.network.SyncCampfirePacket;

public final class CampfireHudOverlay {

    private CampfireHudOverlay() {}

    public static void init(IEventBus modBus) {
        MinecraftForge.EVENT_BUS.register(CampfireHudOverlay.class);
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn unless f_91073_ and f_91074_ are present and f_91080_ is null.
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91080_ != null) {
            return;
        }

        HitResult hit = mc.f_91077_;
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }

        BlockHitResult bhr = (BlockHitResult) hit;
        BlockPos pos = bhr.m_82425_();

        Block block = mc.f_91073_.m_8055_(pos).m_60734_();
        if (!(block instanceof CampfireBlock)) {
            return;
        }

        // The block check alone is not enough, because the stored slots must belong to this
        // position and be under one second old.
        if (!ClientCampfireInfo.matches(pos)) {
            return;
        }

        List<SyncCampfirePacket.SlotInfo> slots = ClientCampfireInfo.slots();

        boolean any = slots.stream().anyMatch(s -> !s.stack().m_41619_());

        GuiGraphics graphics = event.getGuiGraphics();
        int centerX = mc.m_91268_().m_85445_() / 2;
        // Text starts 12 pixels below the screen centre, and each further line moves down 11
        // pixels.
        int y = mc.m_91268_().m_85446_() / 2 + 12;

        if (!any) {
            drawCentered(graphics, mc, Component.m_237115_("hud.campfirecookingtimer.empty"), centerX, y,
                    0xFFAAAAAA);
            return;
        }

        drawCentered(graphics, mc, Component.m_237115_("hud.campfirecookingtimer.title"), centerX, y,
                0xFFFFFFFF);
        y += 11;

        // Slot numbers start at 1 and advance even for skipped stacks, so a campfire holding
        // [empty, fish] labels the fish as slot 2.
        int index = 1;

        for (SyncCampfirePacket.SlotInfo slot : slots) {
            ItemStack stack = slot.stack();
            if (stack.m_41619_()) {
                index++;
                continue;
            }

            float seconds = slot.remainingTicks() / 20.0f;
            // Locale.ROOT keeps a dot as the decimal separator, so 30 ticks become 1.5 seconds and
            // print as 1.5.
            String time = String.format(Locale.ROOT, "%.1f", seconds);

            Component line = Component.m_237110_(
                    "hud.campfirecookingtimer.slot",
                    index,
                    stack.m_41786_(),
                    time
            );

            drawCentered(graphics, mc, line, centerX, y, 0xFFE0E0E0);
            y += 11;
            index++;
        }
    }

    private static void drawCentered(GuiGraphics graphics, Minecraft mc, Component text, int centerX, int y, int color) {
        // The left edge is the centre minus half the text width, so text 60 wide centred at 200
        // starts at x 170.
        graphics.m_280614_(mc.f_91062_, text, centerX - (mc.f_91062_.m_92852_(text) / 2), y, color, true);
    }
}
