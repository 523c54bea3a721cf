/*
 * Drives the mod through the stub server and checks what the bedrock_skeleton and the_hunt cards
 * do. The static block registers the mod's listeners and an arrow collector once per run, and
 * JUnit builds a fresh server, level and player for each test, so each test's WorldCardData starts
 * empty.
 */
package com.example.corruptioncards;

import static org.junit.Assert.*;

import com.example.corruptioncards.card.WorldCardData;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.Test;

public class CorruptionCardsTest {
    /**
     * Static and only ever appended to, so it keeps every arrow spawned in this run, in spawn
     * order.
     */
    static final List<AbstractArrow> ARROWS = new ArrayList<>();

    static {
        new CorruptionCards();
        NeoForge.EVENT_BUS.addListener((EntityJoinLevelEvent event) -> {
            if (event.getEntity() instanceof AbstractArrow arrow) ARROWS.add(arrow);
        });
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = new ServerPlayer();

    void tick(int times, String card) {
        WorldCardData.get(level).getActivePermanentCards().add(card);
        for (int i = 0; i < times; i++) server.tickServer();
    }

    @Test
    public void bedrockSkeleton() {
        player.motion = new Vec3(0.1, 0, 0);
        player.useItem = Items.SHIELD;
        player.invulnerableTime = 10;
        level.addFreshEntity(player);
        for (int z : new int[] {8, -20, 40}) {
            Skeleton skeleton = new Skeleton();
            skeleton.position = new Vec3(0, 0, z);
            skeleton.setTarget(player);
            level.addFreshEntity(skeleton);
        }
        tick(34, "bedrock_skeleton");
        // Expected order: the z=40 skeleton never fires, the z=8 one fires three times and the
        // z=-20 one fires once.
        assertEquals(List.of(8.0, -20.0, 8.0, 8.0), ARROWS.stream().map(arrow -> arrow.getOwner().position().z).toList());
        Vec3 first = ARROWS.get(0).getDeltaMovement();
        assertEquals(4.0, first.length(), 1e-9);
        // Player and skeleton both stand at x=0, so a positive x follows the player's +x motion of
        // 0.1 rather than its position.
        assertTrue(first.x > 0);
        // The hit should set a 40-tick shield cooldown, end the block and clear invulnerability;
        // stub cooldowns never count down, so the 40 outlasts the remaining ticks.
        assertEquals(Integer.valueOf(40), player.getCooldowns().get(Items.SHIELD));
        assertFalse(player.isUsingItem());
        assertEquals(0, player.invulnerableTime);
    }

    @Test
    public void theHunt() {
        player.position = new Vec3(0, 4, 0);
        level.addFreshEntity(player);
        Zombie digger = new Zombie();
        digger.position = new Vec3(10, 4, 0);
        digger.horizontalCollision = true;
        digger.direction = Direction.EAST;
        level.blocks.put(new BlockPos(0, -1, 0), Blocks.STONE.defaultBlockState());
        level.blocks.put(new BlockPos(11, 4, 0), Blocks.OBSIDIAN.defaultBlockState());
        level.blocks.put(new BlockPos(11, 5, 0), Blocks.COBBLESTONE.defaultBlockState());
        level.addFreshEntity(new Zombie());
        level.addFreshEntity(digger);
        tick(1, "another_card");
        assertNull(digger.getTarget());
        // With the_hunt added, two ticks should give the digger the player as its target and an
        // effect, place cobblestone at (0,0,0) just above the stone, and break the head-height
        // cobblestone but not the obsidian.
        tick(2, "the_hunt");
        assertSame(player, digger.getTarget());
        assertFalse(digger.effects.isEmpty());
        assertTrue(level.getBlockState(new BlockPos(0, 0, 0)).is(Blocks.COBBLESTONE));
        assertTrue(level.isEmptyBlock(new BlockPos(11, 5, 0)));
        assertFalse(level.isEmptyBlock(new BlockPos(11, 4, 0)));
        // 2 + 11999 = 12001 ticks of the_hunt in all; by then the hunt should be over, with a
        // cooldown of at least 24000.
        tick(11999, "the_hunt");
        WorldCardData data = WorldCardData.get(level);
        assertEquals(0, data.getHuntDuration());
        assertTrue(data.getHuntCooldown() >= 24000);
    }
}
