// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.control.LookControl;

public class Monster extends LivingEntity {
    public LivingEntity target;
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    /**
     * Returns a new, inert control on each call, unlike Minecraft's single control per mob.
     */
    public LookControl getLookControl() { return new LookControl(); }
}
