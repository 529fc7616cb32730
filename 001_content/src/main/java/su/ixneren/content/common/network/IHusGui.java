/*
 * Pairs a player's server-side Container with its client-side screen.
 */
package su.ixneren.content.common.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface IHusGui {
    Container getServerGuiElement(EntityPlayer player);

    /**
     * SideOnly strips this method from server builds, so server code can call only
     * getServerGuiElement.
     */
    @SideOnly(Side.CLIENT)
    GuiContainer getClientGuiElement(EntityPlayer player);
}
