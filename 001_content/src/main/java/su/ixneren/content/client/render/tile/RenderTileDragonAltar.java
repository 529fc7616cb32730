/*
 * Renders the dragon altar block entity in three layers: a textured model from a stored display
 * list, the stacks in its slots orbiting and bobbing above it, and a camera-facing panel on top.
 * func_147500_a draws the model and the items, then calls drawHud, which picks drawHudAvailable or
 * drawHudDelay by tile.isAvailable(). The available panel shows how many slots are filled and a
 * grid of slots through drawEyes and drawEye, where empty slots show an eye texture that
 * changeEyes cycles. The delay panel shows the time left and fills a row of eye textures in step
 * with the elapsed time. Both panels share drawTitle, the eyes array and the divider constant
 * passed to every HUD size.
 */
package su.ixneren.content.client.render.tile;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import su.ixneren.content.client.render.ClientTickHandler;
import su.ixneren.content.common.blocks.ContentBlockRegistry;
import su.ixneren.content.common.tile.TileDragonAltar;
import su.ixneren.dragons.entity.enums.DragonType;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.hud.HudRenderUtils;
import su.ixneren.lib.handlers.data.FormatUtils;

public class RenderTileDragonAltar extends TileEntitySpecialRenderer {

    RenderBlocks renderBlocks;
    /**
     * One eye texture per DragonType, in enum order, loaded by the constructor; the delay panel
     * draws one eye per entry and drawEye cycles through them for empty slots.
     */
    MetaAsset[] eyes = new MetaAsset[DragonType.values().length];
    /**
     * Index into eyes shown by every empty slot; only changeEyes moves it.
     */
    int eyePos = 0;
    /**
     * Tick count at which changeEyes last advanced eyePos.
     */
    long lastUpdate = 0;

    public RenderTileDragonAltar() {
        renderBlocks = new RenderBlocks();

        int i = 0;
        for (DragonType element : DragonType.values()) {
            eyes[i] = MetaAsset.
                of("metacontent", "textures/hud/dragon_altar/eyes/" + element.getElementId() + "_eye_missing.png");
            i++;
        }
    }

    /**
     * Passed with every source size to HudRenderUtils.get, so all panel sizes go through the same
     * divider.
     */
    public static final float divider = 6.f;

    public static final ResourceLocation TEXTURE = new ResourceLocation(
        "metacontent",
        "textures/blocks/end/dragon_altar.png"
    );

    @Override
    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float ticks) {
    TileDragonAltar altar = (TileDragonAltar) tileentity;
    // Returns before any push, so the GL matrix stack stays balanced when no display list is
    // stored yet.
    if (!ContentBlockRegistry.client_model_renderers.containsKey("dragon_altar")) return;
    GL11.glPushMatrix();
    GL11.glEnable(GL11.GL_BLEND);
    // Sets separate RGB and alpha blend factors; the glBlendFunc call after it sets the common
    // factor pair.
    OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    GL11.glTranslated(x, y, z);
    // Moves to the block centre on X and Z, where the model's display list is drawn.
    GL11.glTranslatef(.5F, 0, .5F);
    this.func_147499_a(TEXTURE);
    GL11.glCallList(ContentBlockRegistry.client_model_renderers.get("dragon_altar"));
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GL11.glPopMatrix();


    // Second pass for the orbiting stacks, starting again from the block corner.
    GL11.glPushMatrix();
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GL11.glTranslated(x, y, z);

    int items = 0;

    for(int i = 0; i < altar.func_70302_i_(); i++) {
        // Every filled slot counts, wherever it is, so gaps between slots do not change the spacing.
        if(altar.func_70301_a(i) == null) continue;
        items++;
    }

    float[] angles = new float[altar.func_70302_i_()];
    // The orbit is split evenly among the filled slots: 4 stacks give 90 degrees each, so the
    // angles are 90, 180, 270 and 360. Empty slots take no angle.
    float anglePer = 360f / items;
    float totalAngle = 0;
    for(int i = 0; i < angles.length; i++){
        if(altar.func_70301_a(i) != null) angles[i] = (totalAngle += anglePer);
    }
    // Partial ticks are added so the orbit and bob move smoothly between game ticks.
    double time = (double) ClientTickHandler.ticksInGame + ticks;

    for(int i = 0; i < altar.func_70302_i_(); i++) {
        GL11.glPushMatrix();
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        GL11.glTranslatef(1f, 2.5f, 1f);
        // Adds the shared time to the slot's angle, so all stacks turn together one degree per
        // tick while keeping their even spacing.
        GL11.glRotatef(angles[i] + (float) time, 0f, 1f, 0f);
        // Pushes the stack out along the rotated X axis to its orbit radius; the next rotation
        // turns it sideways to the orbit.
        GL11.glTranslatef(2.25f, 0f, 0.5f);
        GL11.glRotatef(90f, 0f, 1f, 0f);

        // Each slot's bob is offset by 10 ticks of phase; dividing by 5 gives one full sine period
        // in about 31.4 ticks, up to 0.15 units either way.
        GL11.glTranslated(0, (Math.sin((time + i * 10) / 5)) * 0.15, 0);

        ItemStack stack = altar.func_70301_a(i);

        Minecraft mc = Minecraft.func_71410_x();
        if(stack != null) {
            // Binds the block atlas for ItemBlock stacks and the item atlas otherwise, before any
            // of the draw paths below.
            mc.field_71446_o.func_110577_a((stack.func_77973_b() instanceof ItemBlock) ? TextureMap.field_110575_b : TextureMap.field_110576_c);
            GL11.glScalef(2f, 2f, 2f);
            // When renderEntityItem returns false, the stack is drawn here by hand, after the 0.5
            // scale undoes the 2x scale above.
            if(!ForgeHooksClient.renderEntityItem(new EntityItem(altar.func_145831_w(), altar.field_145851_c, altar.field_145848_d, altar.field_145849_e, stack), stack, 0F, 0F, altar.func_145831_w().field_73012_v, mc.field_71446_o, renderBlocks, 1)){
                GL11.glScalef(0.5f, 0.5f, 0.5f);

                // Blocks whose render type passes func_147739_a are drawn as a 3D block; the
                // translate is undone before the scale because it was applied in the scaled space.
                if (stack.func_77973_b() instanceof ItemBlock && RenderBlocks.func_147739_a(Block.func_149634_a(stack.func_77973_b()).func_149645_b())) {
                    GL11.glScalef(0.5f, 0.5f, 0.5f);
                    GL11.glTranslatef(1f, 1.1f, 0f);
                    this.renderBlocks.func_147800_a(Block.func_149634_a(stack.func_77973_b()), stack.func_77960_j(), 1.0F);
                    GL11.glTranslatef(-1f, -1.1f, 0f);
                    GL11.glScalef(2f, 2f, 2f);
                } else {
                    // Each render pass draws its icon as an extruded quad 0.0625 thick, tinted
                    // with the colour the item gives for that pass.
                    int renderPass = 0;
                    do {
                        IIcon icon = stack.func_77973_b().getIcon(stack, renderPass);

                        if (icon != null) {
                            final Color color = new Color(stack.func_77973_b().func_82790_a(stack, renderPass));
                            GL11.glColor3ub((byte)color.getRed(), (byte)color.getGreen(), (byte)color.getBlue());

                            float minU = icon.func_94209_e();
                            float maxU = icon.func_94212_f();
                            float minV = icon.func_94206_g();
                            float maxV = icon.func_94210_h();
                            ItemRenderer.func_78439_a(Tessellator.field_78398_a, maxU, minV, minU, maxV, icon.func_94211_a(), icon.func_94216_b(), 0.0625F);
                            // Resets the colour so one pass's tint does not carry into the next
                            // pass or the next slot.
                            GL11.glColor3f(1, 1, 1);
                        }
                        ++renderPass;
                    } while (renderPass < stack.func_77973_b().getRenderPasses(stack.func_77960_j()));
                }
            }
        }
        GL11.glPopMatrix();
    }

    GL11.glPopMatrix();

    // Always true once the cast at the top has succeeded; it hands the same tile to drawHud.
    if (tileentity instanceof TileDragonAltar) {
        this.drawHud(
            (TileDragonAltar) tileentity, x, y, z,ticks
        );
    }

    }

    public void drawHud(TileDragonAltar tile, double x, double y, double z, float ticks) {

        if (tile.isAvailable()) {
            drawHudAvailable(tile, x, y, z, ticks);
        }
        else {
            drawHudDelay(tile, x, y, z, ticks);
        }
    }

    /**
     * Draws the panel for a ready altar 2.4 blocks above it; push and pop of all attributes
     * restore the GL state it changes.
     */
    public void drawHudAvailable(TileDragonAltar tile, double x, double y, double z, float ticks) {

        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);

        double xTranslate = x + 0.5;
        double yTranslate = y + 2.4;
        double zTranslate = z + 0.5;

        GL11.glTranslated(xTranslate, yTranslate, zTranslate);


        // Rotates by the negative of the viewer's yaw so the panel faces the camera; the two
        // translations after it cancel out.
        GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0f, 1f, 0f);
        GL11.glTranslated(-xTranslate, -yTranslate, -zTranslate);
        GL11.glTranslated(xTranslate, yTranslate, zTranslate);

        float scale = 1.f;
        float negativeScale = 0.02f * scale;

        // Negative X and Y scale flip the space so HUD coordinates run right and down as on
        // screen; 0.02 shrinks HUD units to world size.
        GL11.glScalef(-negativeScale, -negativeScale, negativeScale);
        GL11.glScalef(scale, scale, scale);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_LIGHTING);

        float width = HudRenderUtils.get(496.f, divider);
        float height = HudRenderUtils.get(361.f, divider);

        // Sets the lightmap to 240, 240 so the panel is drawn at full brightness whatever the
        // light at the altar.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        RenderUtils
            .drawRect(0, 0, width, height, MetaAsset.of("metacontent", "textures/hud/dragon_altar/background.png"), PlaceType.CENTERED);

        // Each small negative Z step moves later layers towards the viewer so they are drawn over
        // the background.
        GL11.glTranslatef(0, 0, -0.01f);

        RenderUtils
            .drawRectangleNoEdges(-HudRenderUtils.get(426.f, divider) / 2f, HudRenderUtils.get(120.f, divider),HudRenderUtils.get(426.f, divider), HudRenderUtils.get(167.f, divider), HudRenderUtils.get(10.f, divider), Color.BLACK, 0.5f, true);

        // Filled count is slot count minus free slots: with 14 slots and 9 free this shows 5 of
        // 14.
        HudRenderUtils
            .drawText(0, HudRenderUtils.get(137.2f, divider),
                "§dРазмещено §e" + (tile.func_70302_i_() - tile.getFreeSlots()) + " §dиз §e" + tile.func_70302_i_()+ " §dглаз",
                0.36f, Color.WHITE, true, Minecraft.func_71410_x().field_71466_p, true);
        drawEyes(tile, ticks);

        HudRenderUtils
            .drawText(0, HudRenderUtils.get(305.2f, divider),
                "§7Нажми §eПКМ §7для §dразмещения",
                0.36f, Color.WHITE, true, Minecraft.func_71410_x().field_71466_p, true);

        drawTitle(44.6f, 80.f);

        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopAttrib();
        GL11.glPopMatrix();

    }

    /**
     * Lays the slots out in rows of seven, advancing the empty-slot eye once per call before
     * drawing.
     */
    public void drawEyes(TileDragonAltar tile, float ticks) {

        changeEyes();
        // Row width is seven 54-unit cells with six 3-unit gaps, 396 source units, and halving it
        // centres the row.
        float width = 7f * HudRenderUtils.get(54.f, divider) + 6f * HudRenderUtils.get(3.f, divider);


        float newX = -width / 2f;
        float newY = HudRenderUtils.get(166.f, divider);

        for (int i = 0; i < tile.func_70302_i_(); i++) {

            // Slots from index 7 go to a second row one 57-unit step lower and shifted one cell
            // right, so slot 7 sits under slot 1.
            boolean nextRow = i >= 7;

            drawEye(
                nextRow ? newX + HudRenderUtils.get(57.f, divider) + (i - 7) * HudRenderUtils.get(57.f, divider) :
                    newX + (i) * HudRenderUtils.get(57.f, divider),
                nextRow ? newY + HudRenderUtils.get(57.f, divider): newY,
                tile.inventorySlots[i]
            );

        }

    }


    /**
     * Draws the waiting panel, using the same camera-facing and brightness setup as
     * drawHudAvailable but a lower offset and a wider background.
     */
    public void drawHudDelay(TileDragonAltar tile, double x, double y, double z, float ticks) {

        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);

        double xTranslate = x + 0.5;
        double yTranslate = y + 2.165;
        double zTranslate = z + 0.5;

        GL11.glTranslated(xTranslate, yTranslate, zTranslate);


        GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0f, 1f, 0f);
        GL11.glTranslated(-xTranslate, -yTranslate, -zTranslate);
        GL11.glTranslated(xTranslate, yTranslate, zTranslate);

        float scale = 1.f;
        float negativeScale = 0.02f * scale;

        GL11.glScalef(-negativeScale, -negativeScale, negativeScale);
        GL11.glScalef(scale, scale, scale);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_LIGHTING);

        float width = HudRenderUtils.get(602.f, divider);
        float height = HudRenderUtils.get(291.f, divider);

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        RenderUtils
            .drawRect(0, 0, width, height, MetaAsset.of("metacontent", "textures/hud/dragon_altar/background_delay.png"), PlaceType.CENTERED);

        GL11.glTranslatef(0, 0, -0.01f);

            drawTitle(44.f, 80.f);

            RenderUtils
                .drawRectangleNoEdges(-HudRenderUtils.get(532.f, divider) / 2f, HudRenderUtils.get(120.f, divider),
                    HudRenderUtils.get(532.f, divider), HudRenderUtils.get(136.f, divider),
                    HudRenderUtils.get(10.f, divider), Color.BLACK,
                    0.5f, true);

            GL11.glTranslatef(0, 0, -0.01f);

            HudRenderUtils
                .drawText(0, HudRenderUtils.get(137.f, divider), "§7Будет снова доступен", 0.36f, Color.WHITE, true,
                    Minecraft.func_71410_x().field_71466_p, true);

            // The altar becomes available again COOLDOWN_MILLIS, 30 seconds, after lastSummon.
            long timeLeft = tile.lastSummon + TileDragonAltar.COOLDOWN_MILLIS - System.currentTimeMillis();

            HudRenderUtils.drawText(0, HudRenderUtils.get(163.f, divider), "§7через §d" +
                FormatUtils.timeConverter(timeLeft / 1000), 0.36f, Color.WHITE, true, Minecraft.func_71410_x().field_71466_p, true);

            GL11.glTranslatef(0, 0, 0.01f);

            // Share of the cooldown already elapsed: with 12000 ms left this is 0.6.
            float percentage = (TileDragonAltar.COOLDOWN_MILLIS - timeLeft) / (float) TileDragonAltar.COOLDOWN_MILLIS;

            // Counts how many eyes are lit: whole eyes are taken off one at a time, and the first
            // eye with no whole unit left is drawn with its width cut by what is left, after which
            // completed is zero and the remaining eyes stay dim.
            float completed = percentage * eyes.length;

            // Eyes are spaced by 54 plus 2 units and the whole row is centred about X = 0.
            for (int i = 0; i < eyes.length; i++) {
                float size = HudRenderUtils.get(54.f, divider);
                float startX = (eyes.length * size + (eyes.length - 1) * HudRenderUtils.get(2.f, divider));

                startX = -startX / 2f;

                // Every eye is first drawn dim at 0.3 alpha, and the lit part is drawn over it.
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.3f);
                GL11.glTranslatef(0, 0, -0.01f);
                RenderUtils.drawRect(startX + (size + HudRenderUtils.get(2.f, divider)) * i,  HudRenderUtils.get(192.f, divider),
                    (size), size, eyes[i]);

                // Trace for five eyes at 0.6 elapsed: completed starts at 3.0, eyes 0 and 1 are
                // lit whole, eye 2 sees 1.0, fails this test and is drawn through the partial
                // branch at full width, and eyes 3 and 4 stay dim.
                if (completed > 1.f) {
                    completed -= 1.f;
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1f);
                    RenderUtils.drawRect(startX + (size + HudRenderUtils.get(2.f, divider)) * i,  HudRenderUtils.get(192.f, divider),
                        (size), size, eyes[i]);
                }
                else if(completed != 0) {
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1f);
                    GL11.glTranslatef(0, 0, -0.01f);
                    // The partial quad binds no texture of its own and is drawn with whatever is
                    // bound when it runs.
                    drawTexturedModalRect(startX + (size + HudRenderUtils.get(2.f, divider)) * i,  HudRenderUtils.get(192.f, divider),
                        0, (size), size, completed);
                    GL11.glTranslatef(0, 0, 0.01f);
                    completed = 0;
                }

                GL11.glTranslatef(0, 0, 0.01f);

            }

        GL11.glTranslatef(0, 0, 0.01f);


        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }



    /**
     * Draws the two title lines, the second with a dark copy 3 units right and down behind an
     * orange copy.
     */
    public void drawTitle(float firstTextYPos, float secondTextYPos) {

        HudRenderUtils.drawText(0, HudRenderUtils.get(firstTextYPos, divider), "Алтарь для", 0.5f,
            Color.WHITE, true, Minecraft.func_71410_x().field_71466_p, true);

        // The dark copy is drawn first and the orange one is then moved towards the viewer so it
        // covers it; the Z step is undone afterwards.
        HudRenderUtils.drawText(HudRenderUtils.get(3f, divider), HudRenderUtils.get(secondTextYPos, divider) + HudRenderUtils.get(3f, divider),
            "призыва драконов", 0.5F, Color.decode( "#2A2A00"), true, Minecraft.func_71410_x().field_71466_p, false);

        GL11.glTranslatef(0, 0, -0.01f);

        HudRenderUtils.drawText(0, HudRenderUtils.get(secondTextYPos, divider),
            "призыва драконов", 0.5f, Color.decode( "#FFAA00"), true, Minecraft.func_71410_x().field_71466_p, false);

        GL11.glTranslatef(0, 0, 0.01f);

    }

    /**
     * Advances eyePos once more than 15 ticks have passed: with lastUpdate at 100 it moves at tick
     * 116 and wraps to 0 after the last eye.
     */
    public void changeEyes() {
        int delay = 15;
        double time = ClientTickHandler.ticksInGame;

        // lastUpdate starts at 0, so the first call after tick 15 advances at once.
        if ((lastUpdate + delay) < time) {
            if ((eyePos + 1) < eyes.length) eyePos++;
            else eyePos = 0;

            lastUpdate = (long) time;
        }
    }

    /**
     * Draws one slot cell; every Z step inside is paired with its reverse, so the caller's depth
     * is unchanged.
     */
    public void drawEye(float x, float y, ItemStack stack) {

        float size = (HudRenderUtils.get(54.f,divider));

        GL11.glTranslatef(0,0,-0.01f);
        if (stack != null) {

            // Filled slots get a pink 0.2-alpha square with the stack drawn over it.
            RenderUtils.drawColoredRectWidthHeight(x, y, (size), (size), Color.decode( "#FF55FF"), 0.2f);

            // Scale is the cell size over 16, so a 16-unit item fills one 54-unit cell.
            drawHudItem(stack, x, y, (HudRenderUtils.get(54.f,divider) / 16f));

        }
        else {
            // Empty slots show the currently cycled eye under a black 0.2-alpha square.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0f);
            RenderUtils.drawRect(x, y, (size), (size), eyes[eyePos], PlaceType.DEFAULT);

            GL11.glTranslatef(0,0,-0.01f);

            RenderUtils.drawColoredRectWidthHeight(x, y, (size), (size), Color.BLACK, 0.2f);

            GL11.glTranslatef(0,0,0.01f);
        }
        GL11.glTranslatef(0,0,0.01f);
    }


    public void drawHudItem(ItemStack stack, float x, float y, float scale) {

        // Moves the item 28.13 units along Z for the draw and moves it back afterwards.
        GL11.glTranslatef(0, 0, -28.13f);

        RenderUtils.drawGuiItem(stack, x, y, scale);

        GL11.glTranslatef(0, 0, 28.13f);
    }

    // Draws a quad whose width and texture U range are cut to the given fraction
    public void drawTexturedModalRect(float x, float y, float z, float width, float height, float percentage)
    {

        // Vertices go counter-clockwise from bottom left; U and the right edge are both multiplied
        // by the fraction, so the left part of the texture is shown without stretching.
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + height, z, 0, 1);
        tessellator.func_78374_a(x + width * percentage, y + height, z, 1 * percentage, 1);
        tessellator.func_78374_a(x + width * percentage, y + 0, z, 1 * percentage, 0);
        tessellator.func_78374_a(x + 0, y + 0, z, 0, 0);
        tessellator.func_78381_a();
    }

}
