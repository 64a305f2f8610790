// Stand-in for Forge's SimpleChannel: encodes a message to bytes, then decodes and handles it on the client.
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

    private final Map<Integer, Message> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexOf = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        byIndex.put(index, new Message(encoder, decoder, handler));
        indexOf.put(type, index);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        int index = indexOf.get(message.getClass());
        buf.m_130130_(index);
        byIndex.get(index).encoder().accept(message, buf);

        Message received = byIndex.get(buf.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler().accept(received.decoder().apply(buf), (Supplier<NetworkEvent.Context>) () -> context);
    }
}
