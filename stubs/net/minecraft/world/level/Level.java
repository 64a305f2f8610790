// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> states = new HashMap<>();
    public final Map<BlockPos, Object> entities = new HashMap<>();

    /**
     * A position with no state set gives a state of a bare Block here, where Minecraft gives air.
     */
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, new BlockState(new Block())); }
    public Object m_7702_(BlockPos pos) { return entities.get(pos); }
}
