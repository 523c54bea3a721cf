// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class Skeleton extends Monster {
    public void performRangedAttack(LivingEntity target, float power) {
        AbstractArrow arrow = new AbstractArrow(this);
        arrow.position = position.add(0, 1.5, 0);
        // Aims straight at mid-height with no arc or spread, unlike Minecraft.
        arrow.motion = target.position().add(0, target.getBbHeight() * 0.5, 0).subtract(arrow.position).normalize().scale(1.6);
        ((ServerLevel) level).addFreshEntity(arrow);
    }
}
