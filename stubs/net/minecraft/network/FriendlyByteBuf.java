// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }

    /**
     * Three ints; Minecraft packs it into one long.
     */
    public void m_130064_(BlockPos pos) { buf.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }

    public BlockPos m_130135_() { return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()); }

    public void m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buf.writeByte(value & 0x7F | 0x80);
        buf.writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    /**
     * Writes name and count only; Minecraft writes registry id, count and tag.
     */
    public void m_130055_(ItemStack stack) {
        buf.writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return;
        m_130130_(ByteBufUtil.utf8Bytes(stack.item()));
        buf.writeCharSequence(stack.item(), StandardCharsets.UTF_8);
        buf.writeByte(stack.count());
    }

    public ItemStack m_130267_() {
        if (!buf.readBoolean()) return ItemStack.f_41583_;
        return new ItemStack(buf.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString(), buf.readByte());
    }
}
