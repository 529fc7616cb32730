// Stand-in for Minecraft 1.7.10's RenderItem: the flag set while an item is drawn inside an item frame.
package net.minecraft.client.renderer.entity;

public class RenderItem {
    public static boolean field_82407_g;
}
