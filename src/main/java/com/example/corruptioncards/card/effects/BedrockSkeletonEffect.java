/*
 * Makes skeletons deadlier while the bedrock_skeleton permanent card is active in the level's
 * WorldCardData, and each of the three static event handlers checks for that card first. Every
 * tick, a skeleton with a target within 32 blocks fires on its own countdown, which is kept in the
 * skeleton's persistent data. Each newly spawned arrow owned by a skeleton is tagged BedrockArrow,
 * then re-aimed at 2.5 times speed with lead on the target's motion. When a tagged arrow deals
 * incoming damage, the victim's invulnerability window is cleared and a raised shield is knocked
 * down onto cooldown.
 */
package com.example.corruptioncards.card.effects;

import com.example.corruptioncards.card.WorldCardData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class BedrockSkeletonEffect {
    public static final String CARD_ID = "bedrock_skeleton";

    @SubscribeEvent
    public static void onSkeletonTick(EntityTickEvent.Pre event) {
        // Runs only on the server side and only for Skeleton instances, and the card lookup
        // repeats every tick for each such skeleton.
        if (event.getEntity().level() instanceof ServerLevel level && event.getEntity() instanceof Skeleton skeleton) {
            WorldCardData data = WorldCardData.get(level);
            if (data.getActivePermanentCards().contains(CARD_ID)) {
                LivingEntity target = skeleton.getTarget();
                if (target != null) {
                    // Always snap aim
                    skeleton.getLookControl().setLookAt(target, 20.0F, 20.0F);
                    double distSq = skeleton.distanceToSqr(target);

                    // Squared distance is compared against squared thresholds so no square root is
                    // needed: 32*32 = 1024 here and 10*10 = 100 below. Out of range, the timer is
                    // left untouched, so it pauses rather than counting down.
                    if (distSq <= 32 * 32) { 
                        CompoundTag tags = skeleton.getPersistentData();
                        // getInt yields 0 for a missing key, so a skeleton that has never fired
                        // shoots on its first in-range tick.
                        int timer = tags.getInt("BedrockRapidTimer");
                        
                        if (timer > 0) {
                            tags.putInt("BedrockRapidTimer", timer - 1);
                        } else {
                            // Shoot Arrow immediately
                            skeleton.performRangedAttack(target, 1.0F);
                            
                            // Reset timer with Range-Based Rapid Shooting
                            int delay;
                            // Example: a target 8 blocks away gives distSq 64, which is at most
                            // 100, so the wait is 15 ticks, while at 20 blocks distSq 400 gives
                            // 35. The counter drops by one per tick, so the next shot comes on the
                            // 16th or 36th tick after this one.
                            if (distSq <= 10 * 10) {
                                delay = 15;   // shorter delay at close range
                            } else {
                                delay = 35;
                            }
                            tags.putInt("BedrockRapidTimer", delay);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onArrowJoinLevel(EntityJoinLevelEvent event) {
        // loadedFromDisk excludes arrows restored with a chunk, so an arrow boosted before saving
        // is not boosted again. The owner check limits the change to skeleton shots, including
        // those fired by onSkeletonTick.
        if (!event.loadedFromDisk() && event.getLevel() instanceof ServerLevel level && event.getEntity() instanceof AbstractArrow arrow) {
            WorldCardData data = WorldCardData.get(level);
            if (data.getActivePermanentCards().contains(CARD_ID)) {
                if (arrow.getOwner() instanceof Skeleton skeleton) {
                    // onLivingDamage looks for this tag, and it is set whether or not the skeleton
                    // still has a target.
                    arrow.getPersistentData().putBoolean("BedrockArrow", true);
                    
                    LivingEntity target = skeleton.getTarget();
                    if (target != null) {
                        // --- PROJECTILE LEAD ALGORITHM ---
                        
                        Vec3 arrowPos = arrow.position();
                        // Aim for the target's center of mass
                        Vec3 targetPos = target.position().add(0, target.getBbHeight() * 0.5, 0);
                        Vec3 targetVel = target.getDeltaMovement();
                        
                        // Consistent projectile speed (2.5x base)
                        double currentSpeed = Math.max(arrow.getDeltaMovement().length(), 1.6);
                        // The speed is floored at 1.6 before the 2.5 multiplier, so every boosted
                        // shot with a target leaves at 4.0 blocks per tick or more.
                        double newSpeed = currentSpeed * 2.5;
                        
                        // Calculate distance and time to impact
                        double distance = arrowPos.distanceTo(targetPos);
                        // Time to impact is measured in ticks, from straight-line distance at the
                        // new speed, ignoring gravity and drag. Example: 20 blocks at 4.0 gives 5
                        // ticks.
                        double timeToImpact = distance / newSpeed;
                        
                        // Predict where the target will be (xz plane is tracked, Y is heavily dampened)
                        double leadFactor = 1.0;
                        double yDampening = 0.3; // Dampen vertical movement (like jumping or gravity fall)
                        
                        // Example: with 5 ticks to impact and target motion (0.2, -0.08, 0), the
                        // aim point shifts 1.0 block along x and 5 × -0.08 × 0.3 = -0.12 along y.
                        Vec3 predictedPos = targetPos.add(
                            targetVel.x * timeToImpact * leadFactor,
                            targetVel.y * timeToImpact * yDampening,
                            targetVel.z * timeToImpact * leadFactor
                        );
                        
                        // Direction from the arrow to the predicted position
                        Vec3 direction = predictedPos.subtract(arrowPos).normalize();
                        
                        // Apply the boosted speed along that direction
                        arrow.setDeltaMovement(direction.scale(newSpeed));
                    } else {
                        // No target, just boost the skeleton shot by 2.5x
                        arrow.setDeltaMovement(arrow.getDeltaMovement().scale(2.5));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity().level() instanceof ServerLevel level) {
            WorldCardData data = WorldCardData.get(level);
            if (data.getActivePermanentCards().contains(CARD_ID)) {
                // getDirectEntity is the projectile itself rather than the shooter, which is how a
                // tagged arrow is recognised.
                if (event.getSource().getDirectEntity() instanceof AbstractArrow arrow) {
                    if (arrow.getPersistentData().getBoolean("BedrockArrow")) {
                        // Zeroing invulnerableTime keeps the next arrow from being absorbed by the
                        // hurt window this hit leaves behind.
                        LivingEntity target = event.getEntity();
                        
                        // Remove invulnerability frames
                        target.invulnerableTime = 0;
                        
                        // Put a raised shield on cooldown and lower it
                        if (target instanceof Player player && player.isUsingItem() && player.getUseItem().is(Items.SHIELD)) {
                            // 40 ticks is 2 seconds at 20 ticks per second, and stopUsingItem then
                            // lowers the raised shield.
                            player.getCooldowns().addCooldown(Items.SHIELD, 40); // 2s cooldown
                            player.stopUsingItem();
                        }
                    }
                }
            }
        }
    }
}
