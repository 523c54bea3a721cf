// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.Item;

public class LivingEntity extends Entity {
    /**
     * Nothing counts this down here, unlike Minecraft.
     */
    public int invulnerableTime;
    public final Map<MobEffects, MobEffectInstance> effects = new HashMap<>();
    public Item useItem;
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.effect(), effect) == null; }
    public boolean isUsingItem() { return useItem != null; }
    public Item getUseItem() { return useItem; }
    public void stopUsingItem() { useItem = null; }
}
