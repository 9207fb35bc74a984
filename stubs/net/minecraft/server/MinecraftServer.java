// Stand-in for Minecraft's dedicated server and its start
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * Only posts ServerTickEvent.Pre; unlike Minecraft, no level, entity or effect is ticked and
     * no Post event follows.
     */
    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
    }

    public static void main(String[] args) {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        LivingEntity entity = new LivingEntity();
        server.overworld().addFreshEntity(entity);
        for (int i = 1; i < args.length; i++) {
            MobEffect effect = new MobEffect();
            entity.addEffect(new MobEffectInstance(() -> effect, Integer.parseInt(args[i])));
        }
        for (int tick = Integer.parseInt(args[0]); tick > 0; tick--) {
            server.tickServer();
        }
    }
}
