// Stand-in for NeoForge's mod loader
package net.neoforged.fml;

import com.obterel.eventslib.EventsLib;
import com.obterel.eventslib.events.ServerTickEventHandler;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;

public class ModLoader {
    /**
     * Constructs only this library's mod directly, where NeoForge discovers mods by scanning.
     */
    public static void loadMods() {
        new EventsLib(BusBuilder.builder().build(), new ModContainer());
        if (ServerTickEventHandler.class.getAnnotation(EventBusSubscriber.class).modid().equals(EventsLib.MODID)) {
            NeoForge.EVENT_BUS.register(ServerTickEventHandler.class);
        }
    }
}
