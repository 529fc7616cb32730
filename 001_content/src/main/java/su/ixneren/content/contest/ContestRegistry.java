/*
 * Static holder for contest blocks and GeckoLib resource locations, filled by explicit init calls,
 * never by a constructor. init creates the four blocks. initClient registers a client command and
 * two event handlers, then fills the nine locations through initModels. Until these calls run the
 * fields are null, so readers such as the infinity altar's location getters depend on that order.
 */
package su.ixneren.content.contest;

import net.minecraft.block.Block;
import net.minecraftforge.client.ClientCommandHandler;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.contest.block.BlockAdvExperimentalWorkbench;
import su.ixneren.content.contest.block.BlockContestTop;
import su.ixneren.content.contest.block.BlockExperimentalWorkbench;
import su.ixneren.content.contest.block.BlockWorkbenchFantom;
import su.ixneren.content.contest.command.CommandContestTop;
import su.ixneren.content.contest.events.EventClientContest;
import su.ixneren.content.contest.events.EventClientWorkbenchHud;
import su.ixneren.lib.api.models.GeoLocation;
import su.ixneren.lib.api.models.IGeoLocation;
import su.ixneren.lib.utils.RegistryUtils;

public final class ContestRegistry {

    private ContestRegistry() {
        // Throwing stops even a reflective call from creating an instance.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static Block FANTOM_WORKBENCH;
    public static Block EXPERIMENTAL_WORKBENCH;
    public static Block ADV_EXPERIMENTAL_WORKBENCH;

    public static Block CONTEST_TOP;

    public static IGeoLocation EXP_WORKBENCH_MODEL;
    public static IGeoLocation EXP_WORKBENCH_ANIMATION;
    public static IGeoLocation EXP_WORKBENCH_TEXTURE;

    public static IGeoLocation ADV_EXP_WORKBENCH_MODEL;
    public static IGeoLocation ADV_EXP_WORKBENCH_ANIMATION;
    public static IGeoLocation ADV_EXP_WORKBENCH_TEXTURE;

    public static IGeoLocation INFINITY_DRAGON_ALTAR_MODEL;
    public static IGeoLocation INFINITY_DRAGON_ALTAR_ANIMATION;
    public static IGeoLocation INFINITY_DRAGON_ALTAR_TEXTURE;

    public static void init() {

        // Each call assigns new block objects, so running init twice replaces the earlier
        // instances.
        FANTOM_WORKBENCH = new BlockWorkbenchFantom();
        EXPERIMENTAL_WORKBENCH = new BlockExperimentalWorkbench();
        CONTEST_TOP = new BlockContestTop();
        ADV_EXPERIMENTAL_WORKBENCH = new BlockAdvExperimentalWorkbench();

        // Контент для сайда сервер
        Invoke.server(() -> {

        });

    }

    public static void initClient() {
        // ClientCommandHandler is a client-side class, so initClient belongs only in client setup.
        ClientCommandHandler.instance.func_71560_a(new CommandContestTop());

        RegistryUtils.registerEventHandler(new EventClientWorkbenchHud());
        RegistryUtils.registerEventHandler(new EventClientContest());

        initModels();
    }

    public static void initModels() {
        // Each location is built from the mod id, a folder name and a resource part, with one
        // folder for each object's model, animation and texture.
        EXP_WORKBENCH_MODEL = new GeoLocation(GeoLocation.TypeGeoLocation.MODEL).set("metacontent", "exp_workbench", "model");
        EXP_WORKBENCH_ANIMATION = new GeoLocation(GeoLocation.TypeGeoLocation.ANIMATION).set("metacontent", "exp_workbench", "animation");
        EXP_WORKBENCH_TEXTURE = new GeoLocation(GeoLocation.TypeGeoLocation.TEXTURE).set("metacontent", "exp_workbench", "texture");

        ADV_EXP_WORKBENCH_MODEL = new GeoLocation(GeoLocation.TypeGeoLocation.MODEL).set("metacontent", "adv_exp_workbench", "model");
        ADV_EXP_WORKBENCH_ANIMATION = new GeoLocation(GeoLocation.TypeGeoLocation.ANIMATION).set("metacontent", "adv_exp_workbench", "animation");
        ADV_EXP_WORKBENCH_TEXTURE = new GeoLocation(GeoLocation.TypeGeoLocation.TEXTURE).set("metacontent", "adv_exp_workbench", "texture");

        // The model part here is "altar", while the workbench entries use "model".
        INFINITY_DRAGON_ALTAR_MODEL = new GeoLocation(GeoLocation.TypeGeoLocation.MODEL).set("metacontent", "infinityDragonAltar", "altar");
        INFINITY_DRAGON_ALTAR_ANIMATION = new GeoLocation(GeoLocation.TypeGeoLocation.ANIMATION).set("metacontent", "infinityDragonAltar", "animation");
        INFINITY_DRAGON_ALTAR_TEXTURE = new GeoLocation(GeoLocation.TypeGeoLocation.TEXTURE).set("metacontent", "infinityDragonAltar", "texture");
    }

}
