// Stand-in for Minecraft 1.7.10's World: block + metadata per position (air by default), tiles made by their blocks,
// entities, ray tracing, explosions; a server world mirrors its changes and tile description packets to the client
// world (host member clientWorld), as the game's network would.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World implements IBlockAccess {

    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public List field_73010_i = new ArrayList();
    public List field_72996_f = new ArrayList();
    public List field_147482_g = new ArrayList();

    // Host: the client world a server world mirrors to (null on a dedicated server or in a client world).
    public World clientWorld;
    // Host: the client end of the connection that description packets arrive on.
    public final NetworkManager clientConnection = new NetworkManager();

    private final Map<Long, Block> blocks = new HashMap<>();
    private final Map<Long, Integer> metas = new HashMap<>();
    private final Map<Long, TileEntity> tiles = new HashMap<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | (long) z & 0x3FFFFFFL;
    }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    // A server world hands every change to the client world, with the tile's description packet.
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // flags is ignored: every change that takes effect is mirrored to the client world and no
        // neighbour is notified. The game notifies neighbours only for bit 1 and sends the update
        // only for bit 2, and it rejects x or z beyond 30000000 either way, which this stub
        // accepts.
        if (y < 0 || y >= 256) {
            return false;
        }
        if (!setBlockInChunk(x, y, z, block, meta)) {
            return false;
        }
        func_147471_g(x, y, z);
        return true;
    }

    // The game's Chunk.func_150807_a: swaps the block, runs breakBlock/onBlockAdded on a server, keeps the tile.
    private boolean setBlockInChunk(int x, int y, int z, Block block, int meta) {
        long k = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) {
            return false;
        }
        if (block == Blocks.field_150350_a) {
            blocks.remove(k);
            metas.remove(k);
        } else {
            blocks.put(k, block);
            metas.put(k, meta);
        }
        if (!field_72995_K) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
        }
        TileEntity tile = tiles.get(k);
        if (tile != null && tile.shouldRefresh(old, block, oldMeta, meta, this, x, y, z)) {
            func_147475_p(x, y, z);
        }
        if (func_147439_a(x, y, z) != block) {
            return false;
        }
        if (!field_72995_K) {
            block.func_149726_b(this, x, y, z);
        }
        if (block.hasTileEntity(meta)) {
            tile = func_147438_o(x, y, z);
            if (tile != null) {
                tile.func_145836_u();
                tile.field_145847_g = meta;
            }
        }
        return true;
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        long k = key(x, y, z);
        TileEntity tile = tiles.get(k);
        if (tile != null && tile.func_145837_r()) {
            tiles.remove(k);
            field_147482_g.remove(tile);
            tile = null;
        }
        if (tile == null) {
            Block block = func_147439_a(x, y, z);
            int meta = func_72805_g(x, y, z);
            if (!block.hasTileEntity(meta)) {
                return null;
            }
            tile = block.createTileEntity(this, meta);
            if (tile == null) {
                return null;
            }
            func_147455_a(x, y, z, tile);
        }
        return tile;
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        if (tile == null || tile.func_145837_r()) {
            return;
        }
        long k = key(x, y, z);
        TileEntity old = tiles.get(k);
        if (old != null) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        tiles.put(k, tile);
        field_147482_g.add(tile);
        if (blocks.containsKey(k)) {
            func_147471_g(x, y, z);
        }
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = tiles.remove(key(x, y, z));
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
        }
    }

    public void func_147471_g(int x, int y, int z) {
        syncToClient(x, y, z);
        sendDescription(x, y, z);
    }

    private void syncToClient(int x, int y, int z) {
        if (clientWorld != null) {
            clientWorld.setBlockInChunk(x, y, z, func_147439_a(x, y, z), func_72805_g(x, y, z));
        }
    }

    private void sendDescription(int x, int y, int z) {
        if (clientWorld == null) {
            return;
        }
        TileEntity tile = tiles.get(key(x, y, z));
        if (tile == null) {
            return;
        }
        Packet packet = tile.func_145844_m();
        // A description packet of any other type is dropped here, while the game sends whatever
        // non-null packet the tile returns.
        if (packet instanceof S35PacketUpdateTileEntity) {
            TileEntity clientTile = clientWorld.func_147438_o(x, y, z);
            if (clientTile != null) {
                clientTile.onDataPacket(clientConnection, (S35PacketUpdateTileEntity) packet);
            }
        }
    }

    // Forge replaces a plain EntityItem of an item with a custom entity by that entity.
    public boolean func_72838_d(Entity entity) {
        if (entity.getClass() == EntityItem.class) {
            ItemStack stack = ((EntityItem) entity).func_92059_d();
            if (stack != null && stack.func_77973_b() != null && stack.func_77973_b().hasCustomEntity(stack)) {
                Entity custom = stack.func_77973_b().createEntity(this, entity, stack);
                if (custom != null) {
                    entity.func_70106_y();
                    return func_72838_d(custom);
                }
            }
        }
        entity.field_70170_p = this;
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add(entity);
        }
        // An entity that is already listed is not added twice, while the game's spawn adds it
        // again.
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        return true;
    }

    public EntityPlayer func_72924_a(String name) {
        for (Object o : field_73010_i) {
            if (name.equals(((EntityPlayer) o).func_70005_c_())) {
                return (EntityPlayer) o;
            }
        }
        return null;
    }

    // One tick of entities and tiles (the game's updateEntities).
    public void func_72939_s() {
        for (Object o : new ArrayList<>(field_72996_f)) {
            Entity entity = (Entity) o;
            // An entity that dies during its own update stays listed until the next call. The game
            // removes it in the same pass.
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
            } else {
                entity.func_70071_h_();
            }
        }
        for (Object o : new ArrayList<>(field_147482_g)) {
            TileEntity tile = (TileEntity) o;
            // Invalid tiles are skipped but stay in field_147482_g, while the game removes them
            // from its loaded list as it ticks.
            if (!tile.func_145837_r() && tile.canUpdate()) {
                tile.func_145845_h();
            }
        }
    }

    public boolean func_147472_a(Block block, int x, int y, int z, boolean skipCollision, int side, Entity entity,
                                 ItemStack stack) {
        // skipCollision and entity are ignored, so no entity ever stops placement. The game
        // refuses when the new block's collision box would overlap an entity, unless skipCollision
        // is set.
        return func_147439_a(x, y, z).isReplaceable(this, x, y, z) && block.func_149705_a(this, x, y, z, side, stack);
    }

    // Walks the cells the segment crosses and asks each block for its hit, as the game's ray trace does.
    public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox,
                                              boolean returnLastUncollidable) {
        // NaN coordinates are not checked here, while the game returns null for a NaN start or
        // end.
        double sx = start.field_72450_a, sy = start.field_72448_b, sz = start.field_72449_c;
        double dx = end.field_72450_a - sx, dy = end.field_72448_b - sy, dz = end.field_72449_c - sz;
        int x = MathHelper.func_76128_c(sx), y = MathHelper.func_76128_c(sy), z = MathHelper.func_76128_c(sz);
        int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b),
                ez = MathHelper.func_76128_c(end.field_72449_c);
        int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
        double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tMaxX = dx == 0 ? Double.MAX_VALUE : ((dx > 0 ? x + 1 - sx : sx - x) * tDeltaX);
        double tMaxY = dy == 0 ? Double.MAX_VALUE : ((dy > 0 ? y + 1 - sy : sy - y) * tDeltaY);
        double tMaxZ = dz == 0 ? Double.MAX_VALUE : ((dz > 0 ? z + 1 - sz : sz - z) * tDeltaZ);
        MovingObjectPosition last = null;
        for (int steps = 0; steps <= 200; steps++) {
            Block block = func_147439_a(x, y, z);
            int meta = func_72805_g(x, y, z);
            if ((!ignoreNoBox || block.func_149668_a(this, x, y, z) != null) && block.func_149678_a(meta, stopOnLiquid)) {
                MovingObjectPosition hit = block.func_149731_a(this, x, y, z, start, end);
                if (hit != null) {
                    return hit;
                }
            } else if (returnLastUncollidable) {
                last = new MovingObjectPosition(x, y, z, -1, start, false);
            }
            if (x == ex && y == ey && z == ez) {
                break;
            }
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                if (tMaxX > 1.0D) {
                    break;
                }
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                if (tMaxY > 1.0D) {
                    break;
                }
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                if (tMaxZ > 1.0D) {
                    break;
                }
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return returnLastUncollidable ? last : null;
    }

    public Explosion func_72876_a(Entity entity, double x, double y, double z, float size, boolean smoke) {
        return func_72885_a(entity, x, y, z, size, false, smoke);
    }

    public Explosion func_72885_a(Entity entity, double x, double y, double z, float size, boolean flaming,
                                  boolean smoke) {
        // flaming and smoke are ignored, so blocks always break and nothing catches fire. The game
        // breaks blocks only for a smoking explosion and sets fires only for a flaming one.
        Explosion explosion = new Explosion(this, entity, x, y, z, size);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }
}
