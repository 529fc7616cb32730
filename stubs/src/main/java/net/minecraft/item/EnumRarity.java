// Stand-in for Minecraft 1.7.10's EnumRarity: item rarity with its name colour.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity {
    common(EnumChatFormatting.WHITE, "Common"),
    rare(EnumChatFormatting.AQUA, "Rare"),
    epic(EnumChatFormatting.LIGHT_PURPLE, "Epic");


    EnumRarity(EnumChatFormatting color, String name) {
    }
}
