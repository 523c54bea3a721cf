// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class AbstractArrow extends Entity {
    final Entity owner;
    public AbstractArrow(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }
}
