// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent {
    public enum Phase { START, END }

    public static class PlayerTickEvent {
        public final Phase phase;
        public final LogicalSide side;
        public final Player player;

        /**
         * Forge derives side from the player instead.
         */
        public PlayerTickEvent(Phase phase, LogicalSide side, Player player) {
            this.phase = phase;
            this.side = side;
            this.player = player;
        }
    }
}
