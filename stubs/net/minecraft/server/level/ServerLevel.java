// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    public final Random random = new Random();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(e -> type.isInstance(e) && (area == null || area.intersects(e.getBoundingBox()))).map(type::cast).toList();
    }

    public void addFreshEntity(Entity entity) {
        entity.level = this;
        entities.add(entity);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, false));
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    /**
     * Flags are ignored here, unlike Minecraft, where they control neighbor updates and client
     * sync.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return !state.equals(blocks.put(pos, state)); }
    /**
     * destroyBlock drops nothing, and playSound and sendParticles do nothing here, unlike
     * Minecraft, where they spawn drops and reach nearby players.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) { return blocks.remove(pos) != null; }
    public void playSound(Entity player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {}
    public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
