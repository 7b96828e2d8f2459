/*
 * These tests start the stub Server on a temporary folder, feed it console lines (setblock, shoot,
 * tick, as, and the reload command) and then check block types, the static Config getters and the
 * captured console text. Config and lang files written before start are read when the plug-in is
 * enabled; files written after start are only picked up by the reload command. Each test ends with
 * stop, which disables the plug-ins.
 */
package com.ralrelio.glasssmash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrelio.glasssmash.configuration.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The stand-in server enables the plug-in from plugin.yml; console lines drive it.
 */
public class GlassSmashTest {
    /**
     * Every value here differs from the fallbacks (200, 200 and true) asserted in
     * configMissingQuotedOrDecimalFallsBack, so a test can tell which source was used.
     */
    private static final String FAST = "config: {respawn-time: 10, update-delay: 10, accept-stained: false}";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds all console output since start, so shown and assertFalse(shown(...)) look at the whole
     * run, not only the last command.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    private void write(String name, String yaml) throws Exception {
        // Server.enable gives the plug-in the data folder plugins/ plus the name from plugin.yml,
        // so files placed here are the ones the plug-in reads.
        File file = new File(folder.getRoot(), "plugins/GlassSmash/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), yaml.getBytes("UTF-8"));
    }

    private void start(String... lines) throws Exception {
        server = new Server(folder.getRoot(), new PrintStream(out, true));
        // The test class loader finds plugin.yml and the main class on the test classpath.
        server.enable(getClass().getClassLoader());
        run(lines);
    }

    private void run(String... lines) {
        for (String line : lines)
            server.dispatch(line);
    }

    private boolean shown(String text) {
        return out.toString().contains(text);
    }

    /**
     * Every test uses the row y = 0, z = 0; the world returns the same Block object for a place,
     * and a place never set is AIR.
     */
    private Block block(int x) {
        return server.world.getBlockAt(x, 0, 0);
    }

    @After
    public void stop() {
        // In disableRestoresWaitingPanes this is the second disable; Server.disable cleared its
        // plug-in list the first time, so this one calls nothing.
        server.disable();
    }

    @Test
    public void enableWritesTheFilesAndLogs() throws Exception {
        start();
        assertTrue(new File(folder.getRoot(), "plugins/GlassSmash/config.yml").isFile());
        assertTrue(new File(folder.getRoot(), "plugins/GlassSmash/lang.yml").isFile());
        // Only the prefix is matched because the enable time follows "in ".
        assertTrue(shown("[INFO] [GlassSmash] Enabled GlassSmash v1.0 in "));
    }

    @Test
    public void configIsRead() throws Exception {
        write("config.yml", FAST);
        start();
        assertEquals(10, Config.respawnTimeTicks());
        assertEquals(10, Config.updateDelayTicks());
        assertFalse(Config.acceptStained());
    }

    @Test
    public void configMissingQuotedOrDecimalFallsBack() throws Exception {
        // '10' is a quoted string and 2.5 is a decimal, so neither passes the integer check, and
        // accept-stained is missing.
        write("config.yml", "config: {respawn-time: '10', update-delay: 2.5}");
        start();
        assertEquals(200, Config.respawnTimeTicks());
        assertEquals(200, Config.updateDelayTicks());
        assertTrue(Config.acceptStained());
        // Splitting counts the occurrences: "a WARNING b WARNING c" gives 3 pieces, so 2 warnings;
        // this relies on the output not ending in "WARNING", which holds because println ends
        // every line with a newline.
        assertEquals(6, out.toString().split("WARNING").length - 1);
    }

    @Test
    public void langIsReadAndColoured() throws Exception {
        // translateAlternateColorCodes turns &b into the section sign followed by b.
        write("lang.yml", "language: {reload: {init: '&bWait', finish: '&cDone'}}");
        start("glasssmashreload");
        assertTrue(shown("[to CONSOLE] \u00a7bWait"));
        assertTrue(shown("[to CONSOLE] \u00a7cDone"));
    }

    @Test
    public void langAbsentKeyIsSilentAndWrongTypeFallsBack() throws Exception {
        // init is absent, so nothing is sent for it; finish is an integer, so the default message
        // is used and a type warning is logged.
        write("lang.yml", "language: {reload: {finish: 5}}");
        start("glasssmashreload");
        assertFalse(shown("Reloading"));
        assertTrue(shown("[to CONSOLE] \u00a7aSuccess!"));
        assertTrue(shown("expected string @ language.reload.finish"));
    }

    @Test
    public void shotPanesSmash() throws Exception {
        // With the default accept-stained, both pane kinds are smashed.
        start("setblock 1 0 0 THIN_GLASS", "setblock 2 0 0 STAINED_GLASS_PANE", "shoot alex 1 0 0", "shoot alex 2 0 0");
        assertEquals(Material.AIR, block(1).getType());
        assertEquals(Material.AIR, block(2).getType());
        assertTrue(shown("sound BLOCK_GLASS_BREAK at 2 0 0\neffect STEP_SOUND (102) at 2 0 0"));
    }

    @Test
    public void stainedPaneWithoutAcceptStainedAndOtherBlocksStay() throws Exception {
        write("config.yml", FAST);
        start("setblock 1 0 0 STAINED_GLASS_PANE", "setblock 2 0 0 STONE", "shoot alex 1 0 0", "shoot alex 2 0 0");
        // FAST turns accept-stained off, so only THIN_GLASS would be smashed.
        assertEquals(Material.STAINED_GLASS_PANE, block(1).getType());
        assertEquals(Material.STONE, block(2).getType());
        assertFalse(shown("sound"));
    }

    @Test
    public void smashedPaneIsRestoredWithItsData() throws Exception {
        // With the defaults the pane stays AIR through 399 ticks and comes back on the 400th
        // (respawn 200 plus update delay 200).
        start("setblock 1 0 0 STAINED_GLASS_PANE 14", "shoot alex 1 0 0", "tick 399");
        assertEquals(Material.AIR, block(1).getType());
        run("tick");
        assertEquals(Material.STAINED_GLASS_PANE, block(1).getType());
        // The stub's setType resets data to 0, so data 14 here shows that the plug-in sets the
        // data after the type.
        assertEquals(14, block(1).getData());
    }

    @Test
    public void reloadReadsTheFilesAgainAndReschedules() throws Exception {
        start();
        write("config.yml", FAST);
        // After the reload with FAST, the glass returns on tick 20 (10 plus 10), against 400 with
        // the defaults.
        run("glasssmashreload", "setblock 1 0 0 THIN_GLASS", "shoot alex 1 0 0", "tick 19");
        assertTrue(shown("[to CONSOLE] \u00a7aReloading config files...\n[INFO] [GlassSmash] CONSOLE has initiated config files reload!\n[to CONSOLE] \u00a7aSuccess!"));
        assertEquals(Material.AIR, block(1).getType());
        run("tick");
        assertEquals(Material.THIN_GLASS, block(1).getType());
    }

    @Test
    public void reloadWithAnArgumentShowsTheUsageOnly() throws Exception {
        start();
        write("config.yml", FAST);
        // With an argument the executor returns false, so Command.execute prints the usage and the
        // config is not reread; respawn time stays 200.
        run("glasssmashreload now");
        assertTrue(shown("[to CONSOLE] /glasssmashreload"));
        assertFalse(shown("initiated"));
        assertEquals(200, Config.respawnTimeTicks());
    }

    @Test
    public void reloadByAPlayerLogsItsUuid() throws Exception {
        start("as alex glasssmashreload");
        // The stub Player derives its UUID from its UTF-8 name, so the test can compute the same
        // value.
        assertTrue(shown("alex (UUID: " + UUID.nameUUIDFromBytes("alex".getBytes("UTF-8")) + ") has initiated config files reload!"));
        assertTrue(shown("[to alex] \u00a7aSuccess!"));
    }

    @Test
    public void disableRestoresWaitingPanes() throws Exception {
        start("setblock 1 0 0 THIN_GLASS", "shoot alex 1 0 0");
        // No tick has run, so the pane can only be back through the plug-in's onDisable.
        server.disable();
        assertEquals(Material.THIN_GLASS, block(1).getType());
        assertNull(GlassSmash.getPlugin());
        assertTrue(shown("[INFO] [GlassSmash] Disabled GlassSmash v1.0 in "));
    }
}
