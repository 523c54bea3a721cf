// Minecraft stand-in.
package net.minecraft.sounds;

public enum SoundEvents { STONE_PLACE, ZOMBIE_ATTACK_WOODEN_DOOR, WARDEN_HEARTBEAT }
