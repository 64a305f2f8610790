/*
 * Carries one campfire position, with each slot's stack and remaining ticks, from server to
 * client, where the handler passes them to ClientCampfireInfo.
 */
package ru.symetia.campfirecookingtimer.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import ru.symetia.campfirecookingtimer.client.ClientCampfireInfo;

public final class SyncCampfirePacket {

    public record SlotInfo(ItemStack stack, int remainingTicks) { }

    private final BlockPos pos;
    private final List<SlotInfo> slots;

    public SyncCampfirePacket(BlockPos pos, List<SlotInfo> slots) {
        this.pos = pos.m_7949_();
        // The slot list is stored as an immutable copy, and List.copyOf rejects it if any element
        // is null.
        this.slots = List.copyOf(slots);
    }

    public static void encode(SyncCampfirePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        // encode and decode must keep this exact order: position, slot count, then for each slot
        // the stack followed by its tick count.
        buf.m_130130_(msg.slots.size());
        for (SlotInfo slot : msg.slots) {
            buf.m_130055_(slot.stack());
            buf.m_130130_(slot.remainingTicks());
        }
    }

    public static SyncCampfirePacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        int size = buf.m_130242_();
        List<SlotInfo> slots = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            slots.add(new SlotInfo(buf.m_130267_(), buf.m_130242_()));
        }
        return new SyncCampfirePacket(pos, slots);
    }

    public static void handle(SyncCampfirePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The update is queued onto the main thread, and DistExecutor runs it only on a client, so
        // ClientCampfireInfo is never touched on a server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientCampfireInfo.update(msg.pos, msg.slots)));
        ctx.setPacketHandled(true);
    }
}
