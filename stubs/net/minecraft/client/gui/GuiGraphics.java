// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Line(String text, int x, int y, int colour) { }

    public final List<Line> lines = new ArrayList<>();

    /**
     * Records instead of drawing; font, shadow ignored.
     */
    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        lines.add(new Line(text.getString(), x, y, colour));
    }
}
