package su.ixneren.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.content.common.ConfigMetaContent;
import su.ixneren.content.contest.config.AdvWorkbenchConfig;

/** C1: values changed in MetaContent.cfg and AdvWorkbenchConfig are read at the next start. */
class ConfigTest {
    @TempDir
    static Path dir;

    @Test
    void changedValuesAreRead() throws Exception {
        Path cfg = dir.resolve("config/MetaContent.cfg");
        Path adv = dir.resolve("config/metacontent/AdvWorkbenchConfig");
        Files.createDirectories(adv.getParent());
        Files.writeString(cfg, "\"Database Config\" {\n    S:databaseName=contest\n    I:databaseTimeout=500\n}\n");
        Files.writeString(adv, "ModifierList.modifierArray=1,3\n");
        MinecraftServer.start(Side.SERVER, dir.toFile());
        assertEquals("contest", ConfigMetaContent.getInstance().getDatabaseName());
        assertEquals(500, ConfigMetaContent.getInstance().getDatabaseTimeout());
        assertArrayEquals(new int[] {1, 3}, AdvWorkbenchConfig.ModifierList.modifierArray);
        assertTrue(Files.readString(cfg).contains("S:databaseUrl=mongodb://mongodb"));
    }
}
