/*
 * Server-to-client packet carrying a crafted result and its rarity. On arrival, the client opens
 * the recipe-complete screen for them.
 */
package su.ixneren.content.contest.packets.workbench;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import su.ixneren.content.contest.gui.GuiWorkbenchRecipeComplete;
import su.ixneren.lib.utils.EnumMetaRarity;

@Value
@ElegantPacket
public class GiveResultS2C implements ServerToClientPacket {

    ItemStack result;
    EnumMetaRarity rarity;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Replaces whatever screen is open with the completion screen.
        minecraft.func_147108_a(new GuiWorkbenchRecipeComplete(result, rarity));
    }
}
