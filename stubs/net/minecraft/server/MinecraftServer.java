// Minecraft stand-in.
package net.minecraft.server;

import com.example.corruptioncards.CorruptionCards;
import com.example.corruptioncards.card.WorldCardData;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    final ServerLevel overworld = new ServerLevel(this);
    final PlayerList playerList = new PlayerList();

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }

    /**
     * Unlike Minecraft, only arrows move here, in a straight line by their motion with no gravity,
     * while other entities stay put. A hit only posts LivingIncomingDamageEvent and removes the
     * arrow, dealing no damage. ServerTickEvent.Pre is never posted.
     */
    public void tickServer() {
        for (Entity entity : List.copyOf(overworld.entities)) {
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
            if (entity instanceof AbstractArrow arrow) {
                Vec3 from = arrow.position;
                arrow.position = from.add(arrow.motion.x, arrow.motion.y, arrow.motion.z);
                overworld.getEntitiesOfClass(LivingEntity.class, new AABB(from, arrow.position)).stream().filter(hit -> hit != arrow.getOwner()).findFirst().ifPresent(hit -> {
                    NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(hit, new DamageSource(arrow)));
                    overworld.entities.remove(arrow);
                });
            }
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public static void main(String[] args) {
        new CorruptionCards();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld;
        Collections.addAll(WorldCardData.get(level).getActivePermanentCards(), args);
        ServerPlayer player = new ServerPlayer();
        player.position = new Vec3(0, 4, 0);
        player.useItem = Items.SHIELD;
        level.addFreshEntity(player);
        Skeleton skeleton = new Skeleton();
        skeleton.position = new Vec3(0, 4, 8);
        skeleton.setTarget(player);
        level.addFreshEntity(skeleton);
        level.setBlock(new BlockPos(0, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        level.addFreshEntity(new Zombie());
        for (int tick = 0; tick < 12001; tick++) server.tickServer();
        System.out.println("Item cooldowns: " + player.getCooldowns() + ", blocks: " + level.blocks);
    }
}
