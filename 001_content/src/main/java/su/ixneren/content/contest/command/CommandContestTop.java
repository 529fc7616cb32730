/*
 * Client-side "contesttop" chat command. The block and boxes handlers flip static render flags in
 * this client directly, and rewardReload just sends a request. Every other handler first
 * ray-traces the contest-top tile the player is looking at through ContestUtils, stops with a red
 * error if there is none, and otherwise sends a C2S packet. That packet carries the tile's
 * field_145851_c, field_145848_d and field_145849_e values and the new setting. The local tile
 * object is never modified here; only packets leave this class.
 */
package su.ixneren.content.contest.command;

import su.ixneren.content.contest.block.BlockContestTop;
import su.ixneren.content.contest.command.CommandUtils.Ctx;
import su.ixneren.content.contest.packets.top.SetBilateralRenderC2S;
import su.ixneren.content.contest.packets.top.SetHoverDistanceC2S;
import su.ixneren.content.contest.packets.top.SetOffsetC2S;
import su.ixneren.content.contest.packets.top.SetRotationC2S;
import su.ixneren.content.contest.packets.top.SetScaleC2S;
import su.ixneren.content.contest.packets.top.UpdateRewardsC2S;
import su.ixneren.content.contest.render.TileRenderContestTop;
import su.ixneren.content.contest.tile.TileContestTop;
import su.ixneren.content.contest.utils.ContestUtils;

public class CommandContestTop extends CommandBase {
    public CommandContestTop() {
        super("contesttop");
        setRequiredPermissionLevel(0);
        setAnswerPrefix("§aContestTop");
    }



    @Command(trigger = "help", info = "Помощь", sort = 0)
    @Override
    public void help(Ctx ctx) {
        // Overridden only so the inherited help can carry its own @Command annotation; all
        // behaviour is the superclass's.
        super.help(ctx);
    }


    @Command(trigger = "block", info = "Отображение блоков", params = "hide/show", sort = 1)
    public void block(Ctx ctx, EnumShowOrHide offOrOn) {
        // Any value other than show, which can only be hide, takes the else branch. Asking for the
        // state that is already set only prints a notice and changes nothing.
        if (offOrOn.equals(EnumShowOrHide.show)) {
            if (BlockContestTop.SHOW_CONTEST_BLOCK_TOP) {
                ctx.answer("Блоки уже показаны");
                return;
            }
            // A static flag, so it switches block visibility for the whole client at once and is
            // not sent to the server.
            BlockContestTop.SHOW_CONTEST_BLOCK_TOP = true;
            ctx.answer("Блоки показаны");
        }else {
            if (!BlockContestTop.SHOW_CONTEST_BLOCK_TOP) {
                ctx.answer("Блоки уже скрыты");
                return;
            }
            BlockContestTop.SHOW_CONTEST_BLOCK_TOP = false;
            ctx.answer("Блоки скрыты");
        }
    }

    @Command(trigger = "boxes", info = "Отображение хитбоксов", params = "hide/show", sort = 1)
    public void boxes(Ctx ctx, EnumShowOrHide offOrOn) {
        if (offOrOn.equals(EnumShowOrHide.show)) {
            if (TileRenderContestTop.SHOW_BOXES) {
                ctx.answer("Хитбоксы уже показаны");
                return;
            }

            // Same pattern as block: a client-wide static flag on the renderer, with no packet
            // sent.
            TileRenderContestTop.SHOW_BOXES = true;
            ctx.answer("Хитбоксы показаны");
        } else {
            if (!TileRenderContestTop.SHOW_BOXES) {
                ctx.answer("Хитбоксы уже скрыты");
                return;
            }

            TileRenderContestTop.SHOW_BOXES = false;
            ctx.answer("Хитбоксы скрыты");
        }
    }

    @Command(trigger = "rotation", info = "Изменить угол", params = {"x", "y", "z"}, sort = 2)
    public void rotation(Ctx ctx, float x, float y, float z) {
        // A null result means the ray trace found no contest-top tile, which every tile-editing
        // handler below treats as a user error.
        TileContestTop tileContestTop = ContestUtils.getRayTraceTileContestTop(ctx.player);

        if (tileContestTop == null) {
            ctx.answer("§cНужно смотреть на блок топа!");
            return;
        }

        // The three angles are forwarded exactly as typed, with no range check or normalisation.
        new SetRotationC2S(tileContestTop.field_145851_c, tileContestTop.field_145848_d, tileContestTop.field_145849_e, x, y, z).sendToServer();
    }

    @Command(trigger = "shift", info = "Изменить позицию", params = {"x", "y", "z"}, sort = 3)
    public void shift(Ctx ctx, double x, double y, double z) {
        TileContestTop tileContestTop = ContestUtils.getRayTraceTileContestTop(ctx.player);

        if (tileContestTop == null) {
            ctx.answer("§cНужно смотреть на блок топа!");
            return;
        }
        // The offsets are doubles, unlike the float rotation values, and are sent unchecked.
        new SetOffsetC2S(tileContestTop.field_145851_c, tileContestTop.field_145848_d, tileContestTop.field_145849_e, x, y, z).sendToServer();
    }

    @Command(trigger = "scale", info = "Изменить размер", params = {"value"}, sort = 4)
    public void scale(Ctx ctx, double value) {
        TileContestTop tileContestTop = ContestUtils.getRayTraceTileContestTop(ctx.player);

        if (tileContestTop == null) {
            ctx.answer("§cНужно смотреть на блок топа!");
            return;
        }

        // Zero or negative scales are not rejected here and go to the server as given.
        new SetScaleC2S(tileContestTop.field_145851_c, tileContestTop.field_145848_d, tileContestTop.field_145849_e, value).sendToServer();
    }

    @Command(trigger = "bilateral", info = "Двусторонний рендер", params = {"true/false"}, sort = 5)
    public void bilateral(Ctx ctx, boolean mirrorRender) {
        TileContestTop tileContestTop = ContestUtils.getRayTraceTileContestTop(ctx.player);

        if (tileContestTop == null) {
            ctx.answer("§cНужно смотреть на блок топа!");
            return;
        }

        // The requested value is compared with the tile's current isBilateral state, so a
        // redundant request answers locally and no packet is sent.
        if (mirrorRender) {
            if (tileContestTop.isBilateral()) {
                ctx.answer("Зеркальный рендер уже включен");
                return;
            }
        } else {
            if (!tileContestTop.isBilateral()) {
                ctx.answer("Зеркальный рендер уже выключен");
                return;
            }
        }

        new SetBilateralRenderC2S(tileContestTop.field_145851_c, tileContestTop.field_145848_d, tileContestTop.field_145849_e, mirrorRender).sendToServer();
    }

    @Command(trigger = "hoverDistance", info = "Расстояние наводки", params = {"value"}, sort = 6)
    public void hoverDistance(Ctx ctx, double value) {
        TileContestTop tileContestTop = ContestUtils.getRayTraceTileContestTop(ctx.player);

        if (tileContestTop == null) {
            ctx.answer("§cНужно смотреть на блок топа!");
            return;
        }

        // As with the other tile settings, the value is sent without bounds checking.
        new SetHoverDistanceC2S(tileContestTop.field_145851_c, tileContestTop.field_145848_d, tileContestTop.field_145849_e, value).sendToServer();
    }

    @Command(trigger = "rewardReload", info = "Перезагрузить награды", sort = 7)
    public void rewardReload(Ctx ctx) {
        // Takes no target tile, so no ray trace is done and the request goes out even when the
        // player is not looking at a block.
        new UpdateRewardsC2S().sendToServer();
    }

    /**
     * The constant names are lowercase. When parsed with CommandUtils.parseParameter, the typed
     * argument must match exactly, because Enum.valueOf is case-sensitive.
     */
    public enum EnumShowOrHide {
        show, hide
    }
}
