// Minecraft stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    /**
     * Does nothing here; Minecraft's turns the mob toward the entity.
     */
    public void setLookAt(Entity entity, float yawSpeed, float pitchSpeed) {}
}
