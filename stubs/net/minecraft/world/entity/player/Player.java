// Stand-in for Minecraft's Player: holds its eye position and the block it faces; no ray casting.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Player {
    private final Level level;
    public int f_19797_;
    public double eyeX, eyeY, eyeZ;
    public BlockPos facing;

    public Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public HitResult m_19907_(double maxDistance, float partialTick, boolean hitFluids) {
        if (facing == null) return new HitResult(HitResult.Type.MISS);
        // Distance from eye to the facing block's centre; partialTick and hitFluids are ignored.
        double dx = eyeX - facing.x() - 0.5, dy = eyeY - facing.y() - 0.5, dz = eyeZ - facing.z() - 0.5;
        return dx * dx + dy * dy + dz * dz <= maxDistance * maxDistance
                ? new BlockHitResult(facing) : new HitResult(HitResult.Type.MISS);
    }
}
