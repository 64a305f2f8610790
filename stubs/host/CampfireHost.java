// Example host, not part of the mod: loads it, ticks a player facing a campfire, prints what the HUD draws.
package host;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import ru.symetia.campfirecookingtimer.CampfireCookingTimerMod;

/**
 * Reads the viewing distance from the first argument and one campfire slot spec per later
 * argument, builds the world, loads the mod, posts a single server-side end-phase player tick,
 * then renders the HUD twice, the second time after a 500 ms pause.
 */
public final class CampfireHost {
    public static void main(String[] args) throws Exception {
        ServerPlayer player = world(new BlockPos(0, 64, 0), Double.parseDouble(args[0]), List.of(args).subList(1, args.length));
        FMLJavaModLoadingContext.load(CampfireCookingTimerMod.class);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, LogicalSide.SERVER, player));
        for (int i = 0; i < 2; i++) {
            Thread.sleep(500 * i);
            System.out.println("HUD:");
            render().forEach(line -> System.out.printf("  %s (x=%d, y=%d, %08X)%n", line.text(), line.x(), line.y(), line.colour()));
        }
    }

    // A campfire with slots "Item=progress/total" or "-", and a server player and the client facing it.
    public static ServerPlayer world(BlockPos pos, double distance, List<String> slots) {
        Level level = new Level();
        CampfireBlockEntity campfire = new CampfireBlockEntity();
        level.states.put(pos, new BlockState(new CampfireBlock()));
        level.entities.put(pos, campfire);
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).equals("-")) continue;
            String[] slot = slots.get(i).split("[=/]");
            campfire.m_59065_().set(i, new ItemStack(slot[0], 1));
            campfire.f_59043_[i] = Integer.parseInt(slot[1]);
            campfire.f_59044_[i] = Integer.parseInt(slot[2]);
        }
        ServerPlayer player = new ServerPlayer(level);
        player.eyeX = pos.x() + 0.5;
        player.eyeY = pos.y() + 0.5;
        player.eyeZ = pos.z() + 0.5 + distance;
        player.facing = pos;

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = level;
        mc.f_91074_ = new Player(level);
        mc.f_91080_ = null;
        mc.f_91077_ = new BlockHitResult(pos);
        return player;
    }

    public static List<GuiGraphics.Line> render() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics.lines;
    }
}
