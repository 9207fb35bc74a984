// Stand-in for Minecraft's ServerLevel
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;

public class ServerLevel {
    private final Map<UUID, Entity> entities = new HashMap<>();

    /**
     * Returns nothing, unlike Minecraft, whose version returns a boolean.
     */
    public void addFreshEntity(Entity entity) {
        entities.put(entity.getUUID(), entity);
    }

    public Entity getEntity(UUID uuid) {
        return entities.get(uuid);
    }
}
