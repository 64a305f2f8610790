// Stand-in for Forge's SimpleChannel: encodes, decodes and handles a message in this one process.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private record Message(BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer handler) { }

    private final Map<Class<?>, Message> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // Index and direction unused; Forge writes the index as discriminator.
        messages.put(type, new Message(encoder, decoder, handler));
    }

    // Target ignored; handled before send returns.
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Message type = messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        type.handler().accept(type.decoder().apply(buf), (Supplier<NetworkEvent.Context>) () -> context);
    }
}
