// Stand-in for Minecraft's Entity
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public class Entity {
    private final UUID uuid = UUID.randomUUID();

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Gives the class name, not an entity-type name.
     */
    public Component getName() {
        return () -> getClass().getSimpleName();
    }
}
