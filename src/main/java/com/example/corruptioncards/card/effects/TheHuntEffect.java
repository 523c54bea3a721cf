/*
 * Runs a repeating hunt cycle for the level while the_hunt permanent card is active; a caller
 * invokes tick, and all timing state lives in WorldCardData. A hunt lasts 12000 ticks, then a
 * cooldown of 24000 to 47999 ticks runs before the next one begins. During a hunt, once every 20
 * ticks, monsters near each player take that player as their target if they lack a living one, and
 * they get a short speed boost. Zombies chasing a player build a cobblestone pillar when the
 * player is above them, or break weaker blocks in their path when blocked.
 */
package com.example.corruptioncards.card.effects;

import com.example.corruptioncards.card.WorldCardData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TheHuntEffect {
    public static void tick(ServerLevel level, WorldCardData worldData) {
        if (!worldData.getActivePermanentCards().contains("the_hunt")) return;

        int duration = worldData.getHuntDuration();
        // The two counters alternate: a positive duration means a hunt is running and only it
        // counts down, and cooldown is read only once duration is zero.
        if (duration > 0) {
            worldData.setHuntDuration(duration - 1);
            
            // Re-apply chase logic and pillaring every second
            if (duration % 20 == 0) {
                // The modulo uses the value before the decrement, so passes run at 12000, 11980,
                // down to 20: 600 passes, the first on the tick right after the hunt starts.
                applyTheHuntEffect(level);
            }

            // This uses the pre-decrement value too, so it runs on the tick that takes duration
            // from 1 to 0, and the next tick enters the cooldown branch.
            if (duration - 1 == 0) {
                // Hunt ended, wait one to two days (24000-47999 ticks) before it can start again
                int cooldown = 24000 + level.random.nextInt(24000);
                worldData.setHuntCooldown(cooldown);
                level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("§2The monsters have lost your scent... for now."), false);
            }
        } else {
            int cooldown = worldData.getHuntCooldown();
            if (cooldown > 0) {
                worldData.setHuntCooldown(cooldown - 1);
            } else {
                // Hunt can start!
                worldData.setHuntDuration(12000); // 10 minutes
                // The duration is set before startTheHunt, which returns early when the level has
                // no players, so a hunt still runs its 12000 ticks in that case.
                startTheHunt(level);
            }
        }
    }

    private static void applyTheHuntEffect(ServerLevel level) {
        // Tracks the monsters handled in this pass, so one standing near several players is
        // retargeted and boosted once, by the first of those players in iteration order.
        Set<Monster> processedMonsters = new HashSet<>();
        
        for (ServerPlayer player : level.players()) {
            // Find all monsters within a 64 block radius of the player
            AABB searchArea = player.getBoundingBox().inflate(64.0);
            // inflate grows the player's box by 64 on every axis, so the search area is a cube,
            // not a sphere.
            List<Monster> monsters = level.getEntitiesOfClass(Monster.class, searchArea);
            
            for (Monster monster : monsters) {
                if (processedMonsters.add(monster)) {
                    // Monsters without a living target go after this player
                    if (monster.getTarget() == null || !monster.getTarget().isAlive()) {
                        monster.setTarget(player);
                    }
                    // Give speed to everyone
                monster.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 30, 0, false, false)); // 1.5 seconds of speed
                
                // The check is against the current player, so a zombie chasing someone else does
                // not pillar or dig here.
                if (monster instanceof Zombie zombie && zombie.getTarget() == player) {
                    // Pillaring logic: If player is above zombie
                    if (player.getY() > zombie.getY() + 2.0) {
                        handleZombiePillaring(level, zombie);
                    } 
                    // Digging logic: If zombie is horizontally colliding
                    else if (zombie.horizontalCollision) {
                        handleZombieDigging(level, zombie);
                    }
                }
                }
            }
        }
    }

    private static void handleZombiePillaring(ServerLevel level, Zombie zombie) {
        BlockPos pos = zombie.blockPosition();
        // Place a block at the feet if that space is empty and something is below it
        if (level.isEmptyBlock(pos) && (!level.isEmptyBlock(pos.below()) || level.getBlockState(pos.below()).isSolid())) {
            // Flag 3 updates neighbours and sends the change to clients, and the 0.42 upward push
            // then lifts the zombie off the block now filling its feet space.
            level.setBlock(pos, Blocks.COBBLESTONE.defaultBlockState(), 3);
            zombie.setDeltaMovement(zombie.getDeltaMovement().x, 0.42D, zombie.getDeltaMovement().z);
            level.playSound(null, pos, SoundEvents.STONE_PLACE, SoundSource.HOSTILE, 1.0F, 0.8F);
            level.sendParticles(ParticleTypes.DUST_PLUME, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 5, 0.2, 0.1, 0.2, 0.05);
        }
    }

    private static void handleZombieDigging(ServerLevel level, Zombie zombie) {
        // getDirection is the zombie's horizontal facing, so the two cells checked are at feet and
        // head height one step ahead.
        BlockPos feetBlock = zombie.blockPosition().relative(zombie.getDirection());
        // Check blocks in front of the zombie (feet level and head level)
        BlockPos headBlock = feetBlock.above();

        // The || short-circuits: if the feet block breaks, the head block waits for a later pass
        // at least 20 ticks on.
        if (tryBreakBlock(level, feetBlock) || tryBreakBlock(level, headBlock)) {
            level.playSound(null, feetBlock, SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR, SoundSource.HOSTILE, 1.0F, 0.8F);
            level.sendParticles(ParticleTypes.CRIT, feetBlock.getX() + 0.5, feetBlock.getY() + 0.5, feetBlock.getZ() + 0.5, 8, 0.3, 0.3, 0.3, 0.1);
        }
    }

    private static boolean tryBreakBlock(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Air, bedrock, obsidian and any block with a block entity are never broken here.
        if (!state.isAir() && !state.is(Blocks.BEDROCK) && !state.is(Blocks.OBSIDIAN) && !state.hasBlockEntity()) {
            float hardness = state.getDestroySpeed(level, pos);
            // A negative destroy speed marks an unbreakable block, and the cap of 15 leaves harder
            // blocks in place. Passing true to destroyBlock drops the block's items.
            if (hardness >= 0 && hardness <= 15) {
                level.destroyBlock(pos, true);
                return true;
            }
        }
        return false;
    }

    private static void startTheHunt(ServerLevel level) {
        if (level.players().isEmpty()) return;
        // The message goes to every player on the server, while the heartbeat below plays only at
        // each player in this level.
        level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("§4The corruption marks your scent. All monsters in the world now hunt you!"), false);
        
        for (ServerPlayer player : level.players()) {
            level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_HEARTBEAT, SoundSource.WEATHER, 1.0F, 0.3F);
        }
    }
}
