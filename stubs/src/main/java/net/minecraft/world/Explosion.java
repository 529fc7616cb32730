// Stand-in for Minecraft 1.7.10's Explosion: finds the blocks within its radius and has each one explode.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Explosion {

    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    public float field_77280_f;
    public List<int[]> field_77281_g = new ArrayList<>();
    private final World field_77287_j;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.field_77287_j = world;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
    }

    // Every non-air block whose centre lies within the radius is affected (no resistance falloff).
    public void func_77278_a() {
        // Only blocks are gathered here. Unlike the game's first pass, no entity is damaged or
        // pushed.
        int r = MathHelper.func_76128_c(field_77280_f);
        int cx = MathHelper.func_76128_c(field_77284_b);
        int cy = MathHelper.func_76128_c(field_77285_c);
        int cz = MathHelper.func_76128_c(field_77282_d);
        for (int x = cx - r; x <= cx + r; x++) {
            for (int y = cy - r; y <= cy + r; y++) {
                for (int z = cz - r; z <= cz + r; z++) {
                    double dx = x + 0.5D - field_77284_b, dy = y + 0.5D - field_77285_c, dz = z + 0.5D - field_77282_d;
                    if (dx * dx + dy * dy + dz * dz <= field_77280_f * field_77280_f
                            && !field_77287_j.func_147437_c(x, y, z)) {
                        field_77281_g.add(new int[]{x, y, z});
                    }
                }
            }
        }
    }

    /**
     * No sound or particles are produced, whatever spawnParticles says, unlike the game.
     */
    public void func_77279_a(boolean spawnParticles) {
        for (int[] p : field_77281_g) {
            Block block = field_77287_j.func_147439_a(p[0], p[1], p[2]);
            if (block.isAir(field_77287_j, p[0], p[1], p[2])) {
                continue;
            }
            if (block.func_149659_a(this)) {
                block.func_149690_a(field_77287_j, p[0], p[1], p[2], field_77287_j.func_72805_g(p[0], p[1], p[2]),
                        1.0F / field_77280_f, 0);
            }
            block.onBlockExploded(field_77287_j, p[0], p[1], p[2], this);
        }
    }
}
