/*
 * Drives MetaTrades from text input. The constructor loads the mod on the client side, starts a
 * server that has the trade command, and gives each named player a client, three stacks and both
 * currencies. play routes each line to the client whose player has that name, and step advances
 * every client. Network.watcher and Minecraft.log send every packet and all client output to out,
 * so the printed transcript shows the whole exchange between clients, server and trade windows.
 * Each trade window's verify data is printed only when it changes, and printPlayers ends a run
 * with each player's balances and inventory.
 */
package su.ixneren.trades.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import su.ixneren.lib.api.notify.MetaNotify;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.trades.MetaTrades;
import su.ixneren.trades.client.GuiTrade;
import su.ixneren.trades.server.config.MetaTradesConfig;

/**
 * The host's part, outside the mod: boots the stand-in host with MetaTrades loaded on the client
 * side and an integrated server whose players are named on the command line, each with a client,
 * a few stacks, gold and gems. Each input line starts with a player's name and is either a chat
 * line or command ({@code Bob /trade Alice}) or input for his client: {@code click X Y [button]},
 * {@code shift on|off}, {@code key CODE [CHAR]}, {@code type TEXT}. After each line every client
 * gets one tick and one frame.
 */
public final class TradeExample {
    /**
     * Item types shared by every player's starting inventory.
     */
    private static final Item STONE = new Item(1, "stone", 64, 0);
    private static final Item DIAMOND = new Item(264, "diamond", 64, 0);
    private static final Item SWORD = new Item(276, "diamond_sword", 1, 1561);

    private final PrintStream out;
    /**
     * Last verify data printed for each client, which printVerifyData compares against. An entry
     * stays after its window closes, so a window reopened with an identical view prints nothing.
     */
    private final Map<Minecraft, String> shownVerifyData = new HashMap<>();
    public final MinecraftServer server;

    /**
     * Loads the mod with its settings in configDir, starts the server and adds the players, printing
     * what they get from then on.
     */
    public TradeExample(PrintStream out, File configDir, String... players) throws Exception {
        this.out = out;
        // Set before loading so that output from loading and start-up is printed too.
        Minecraft.log = out::println;
        // Client-to-server packets are labelled with the sending player and an arrow to the
        // server; all others with the receiver. name gives "server" plus the receiver for anything
        // that is not a player.
        Network.watcher = (receiver, packet) -> out.println((packet instanceof ClientToServerPacket
            ? name(receiver) + " -> server" : "-> " + name(receiver)) + ": " + packet);
        // Must run before registerServer: loading calls CommonProxy.preInit, which reads
        // MetaTradesConfig, so serverName already holds the configured name when the server
        // registers under it.
        Loader.load(MetaTrades.class, Side.CLIENT, configDir);
        server = new MinecraftServer();
        Network.registerServer(MetaTradesConfig.serverName, server);
        // Fires MetaTrades.serverStarting, which registers the /trade command on this server.
        Loader.serverStarting(server);
        for (String name : players) {
            // A name-based UUID gives the same name the same UUID on every run, so the currency
            // balances added below stay keyed to that player.
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
            EntityPlayerMP player = server.addPlayer(profile);
            // Fills the first three main-inventory slots, and only afterwards is the client
            // created and the container call made.
            ItemStack[] inventory = player.field_71071_by.field_70462_a;
            inventory[0] = new ItemStack(STONE, 64, 0);
            inventory[1] = new ItemStack(DIAMOND, 5, 0);
            inventory[2] = new ItemStack(SWORD, 1, 0);
            CurrencyHandler.getGoldCurrency().add(profile.getId(), 10_000);
            CurrencyHandler.getGemCurrency().add(profile.getId(), 100);
            // The new client is not kept here; play, step and names find it through
            // Minecraft.clients by its player's name.
            new Minecraft(profile);
            player.field_71069_bz.func_75142_b();
        }
        printPlayers();
    }

    public static void main(String[] args) throws Exception {
        // With no arguments two players, Alice and Bob, are created.
        if (args.length == 0) args = new String[] {"Alice", "Bob"};
        TradeExample example = new TradeExample(System.out, new File("config"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Each standard-input line is one play call until end of input, and the final printPlayers
        // shows where gold, gems and stacks ended up.
        for (String line; (line = in.readLine()) != null; ) example.play(line);
        example.printPlayers();
    }

    /**
     * Hands one input line to its player's client, then gives every client a tick and a frame.
     */
    public void play(String line) {
        out.println("> " + line);
        // Splits into at most two parts, the player's name and the rest: "Bob /trade Alice" gives
        // "Bob" and "/trade Alice", after trimming outer spaces.
        String[] parts = line.trim().split(" ", 2);
        Minecraft mc = Minecraft.clients.stream()
            .filter(client -> client.field_71439_g.func_70005_c_().equals(parts[0]))
            .findFirst().orElse(null);
        // An unknown name, or a line holding only a name, prints the known names and returns
        // without a tick.
        if (mc == null || parts.length < 2) {
            out.println("Each line starts with the name of a player: " + Arrays.toString(names()));
            return;
        }
        String[] words = parts[1].split(" ");
        mc.runAs(() -> input(mc, parts[1], words));
        // step runs before release, so a click is a press held through one tick and frame and then
        // released with the same button.
        step();
        if (words[0].equals("click")) mc.release(button(words));
    }

    /**
     * One tick and one frame for every client.
     */
    public void step() {
        for (Minecraft client : Minecraft.clients) {
            client.tick();
            client.frame();
            printVerifyData(client);
        }
    }

    /**
     * Picks the action from the first word. screen is read once beforehand, so click and key go to
     * the open screen when there is one, and otherwise to MetaNotify. Text starting with / goes
     * through the player's func_71165_d. A first word not handled here does nothing.
     */
    private static void input(Minecraft mc, String text, String[] words) {
        boolean screen = mc.field_71462_r != null;
        if (text.startsWith("/")) {
            mc.field_71439_g.func_71165_d(text);
        } else if (words[0].equals("click") && screen) {
            mc.press(Integer.parseInt(words[1]), Integer.parseInt(words[2]), button(words));
        } else if (words[0].equals("click")) {
            MetaNotify.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        } else if (words[0].equals("shift")) {
            mc.shiftDown = words[1].equals("on");
        } else if (words[0].equals("key") && screen) {
            // The optional third word gives the character, taken from its first letter: "key 14 x"
            // passes 'x' with code 14, and "key 14" passes character 0.
            mc.key(words.length > 2 ? words[2].charAt(0) : 0, Integer.parseInt(words[1]));
        } else if (words[0].equals("key")) {
            MetaNotify.keyPressed(Integer.parseInt(words[1]));
        } else if (words[0].equals("type")) {
            // substring(5) skips "type " itself, so "type hi" sends 'h' and then 'i', each with
            // key code 0.
            for (char c : text.substring(5).toCharArray()) mc.key(c, 0);
        }
    }

    /**
     * The fourth word is the mouse button, so "click 10 20" uses 0 and "click 10 20 1" uses 1.
     */
    private static int button(String[] words) {
        return words.length > 3 ? Integer.parseInt(words[3]) : 0;
    }

    /**
     * While a trade window is open, prints its view of the trade each time it changes.
     */
    private void printVerifyData(Minecraft client) {
        // Only a GuiTrade screen has a view to show; any other screen, or none, yields null and
        // prints nothing.
        String shown = client.field_71462_r instanceof GuiTrade ? ((GuiTrade) client.field_71462_r).data.buildVerifyData().toString() : null;
        // put stores the new view and returns the previous one, so the view prints the first time
        // (previous null) and whenever its text differs.
        if (shown != null && !shown.equals(shownVerifyData.put(client, shown)))
            out.println(client.field_71439_g.func_70005_c_() + " window: " + shown);
    }

    public void printPlayers() {
        // Walks the server's player list; empty inventory slots are null and are filtered out of
        // the printed stacks.
        for (EntityPlayerMP player : server.func_71203_ab().field_72404_b) {
            UUID uuid = player.func_110124_au();
            out.println(player.func_70005_c_() + ": gold " + CurrencyHandler.getGoldCurrency().get(uuid)
                + ", gems " + CurrencyHandler.getGemCurrency().get(uuid)
                + ", inventory " + Arrays.toString(Arrays.stream(player.field_71071_by.field_70462_a).filter(s -> s != null).toArray()));
        }
    }

    private static String[] names() {
        return Minecraft.clients.stream().map(client -> client.field_71439_g.func_70005_c_()).toArray(String[]::new);
    }

    private static String name(Object receiver) {
        return receiver instanceof EntityPlayer ? ((EntityPlayer) receiver).func_70005_c_() : "server " + receiver;
    }
}
