/*
 * Mod entry point: the constructor hooks BedrockSkeletonEffect's static handlers onto the NeoForge
 * bus, plus a listener that, at the end of every server tick, hands the overworld and the server's
 * WorldCardData to TheHuntEffect.tick.
 */
package com.example.corruptioncards;

import com.example.corruptioncards.card.WorldCardData;
import com.example.corruptioncards.card.effects.BedrockSkeletonEffect;
import com.example.corruptioncards.card.effects.TheHuntEffect;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod(CorruptionCards.MOD_ID)
public class CorruptionCards {
    public static final String MOD_ID = "corruptioncards";

    public CorruptionCards() {
        // Passing the class rather than an instance subscribes only its static handler methods.
        NeoForge.EVENT_BUS.register(BedrockSkeletonEffect.class);
        NeoForge.EVENT_BUS.addListener(this::onServerTick);
    }

    private void onServerTick(ServerTickEvent.Post event) {
        ServerLevel overworld = event.getServer().overworld();
        TheHuntEffect.tick(overworld, WorldCardData.get(overworld));
    }
}
