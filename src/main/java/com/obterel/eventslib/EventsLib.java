package com.obterel.eventslib;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@Mod(EventsLib.MODID)
public class EventsLib
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "eventslib";


    // Constructor
    public EventsLib(IEventBus modEventBus, ModContainer modContainer)
    {
        // Register this instance on the game event bus
        NeoForge.EVENT_BUS.register(this);

    }




    /**
     * Called once the server begins starting; the body does nothing yet.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
    }

}
