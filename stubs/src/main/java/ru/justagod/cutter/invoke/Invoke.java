// Stand-in for Cutter's Invoke: runs side-only code when the process is on that side.
package ru.justagod.cutter.invoke;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public final class Invoke {
    private Invoke() {
    }

    public static void client(Runnable action) {
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) action.run();
    }

    public static void server(Runnable action) {
        if (FMLCommonHandler.instance().getSide() == Side.SERVER) action.run();
    }
}
