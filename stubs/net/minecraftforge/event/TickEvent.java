// Stand-in for Forge's TickEvent and its PlayerTickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent {
    public enum Phase { START, END }

    public final Phase phase;
    public final LogicalSide side;

    public TickEvent(Phase phase, LogicalSide side) { this.phase = phase; this.side = side; }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, LogicalSide side, Player player) { super(phase, side); this.player = player; }
    }
}
