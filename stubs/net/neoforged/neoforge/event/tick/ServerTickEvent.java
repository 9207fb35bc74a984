// Stand-in for NeoForge's ServerTickEvent
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    /**
     * Only Pre exists here; NeoForge also has Post.
     */
    public static class Pre extends ServerTickEvent {
        private final MinecraftServer server;

        public Pre(MinecraftServer server) {
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
