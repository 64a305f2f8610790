// Stand-in for Minecraft's client, Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Fixed 320 by 240, while Minecraft's follows the real window.
     */
    private final Window window = new Window(320, 240);
    public final Font f_91062_ = new Font();
    public Level f_91073_;
    public Player f_91074_;
    public Object f_91080_;
    public HitResult f_91077_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }
}
