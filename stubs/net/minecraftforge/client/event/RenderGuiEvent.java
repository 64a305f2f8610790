// Stand-in for Forge's RenderGuiEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiEvent {
    /**
     * Carries no window or partialTick.
     */
    public static class Post {
        private final GuiGraphics graphics;

        public Post(GuiGraphics graphics) { this.graphics = graphics; }

        public GuiGraphics getGuiGraphics() { return graphics; }
    }
}
