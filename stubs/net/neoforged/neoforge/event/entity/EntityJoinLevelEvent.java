// NeoForge stand-in.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/**
 * Cannot be canceled here, unlike NeoForge's event.
 */
public class EntityJoinLevelEvent extends Event {
    final Entity entity;
    final boolean loadedFromDisk;
    public EntityJoinLevelEvent(Entity entity, boolean loadedFromDisk) { this.entity = entity; this.loadedFromDisk = loadedFromDisk; }
    public Entity getEntity() { return entity; }
    public Level getLevel() { return entity.level(); }
    public boolean loadedFromDisk() { return loadedFromDisk; }
}
