// Stand-in for Forge's NetworkEvent and its Context; the receiver's main thread is the caller's.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) { }
    }
}
