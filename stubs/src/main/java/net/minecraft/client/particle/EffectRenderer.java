// Stand-in for Minecraft 1.7.10's EffectRenderer: the particle manager blocks get in their effect hooks; it spawns nothing.
package net.minecraft.client.particle;

public class EffectRenderer {
}
