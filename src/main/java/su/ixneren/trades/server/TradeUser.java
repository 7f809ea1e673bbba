/*
 * Holds one side of a trade and reaches the player through this server's player list: getPlayer,
 * send and tell act only while he is online here, and consume works on a player it is handed.
 * During verification, matches compares a client's view with the kept offers, and give and consume
 * move the stacks when the trade is carried out.
 */
package su.ixneren.trades.server;

import java.util.UUID;

import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

import su.ixneren.trades.common.StackUtils;
import su.ixneren.trades.common.TradeResult;
import su.ixneren.trades.common.TradeVerifyData;

/**
 * One side of a trade: the player, the server he plays on, and his offer as the trade's server
 * keeps it.
 */
public class TradeUser {
    public UUID uuid;
    public String name;
    public String server;
    public boolean ready;
    /**
     * Offered stacks, null for an empty slot; compared whole against views and handed over whole
     * by give.
     */
    public final ItemStack[] items = new ItemStack[36];
    public long gold;
    public long gem;
    /**
     * The player's own view of the trade, collected while it is verified.
     */
    public TradeVerifyData verifyData;

    public TradeUser(UUID uuid, String name, String server) {
        this.uuid = uuid;
        this.name = name;
        this.server = server;
    }

    /**
     * The player of that UUID on this server, or null.
     */
    public static EntityPlayerMP getPlayer(UUID uuid) {
        // Linear scan of this server's players by UUID.
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
            if (player.func_110124_au().equals(uuid)) return player;
        return null;
    }

    public EntityPlayerMP getPlayer() {
        return getPlayer(uuid);
    }

    /**
     * Sends the packet when the player is on this server.
     */
    public void send(ServerToClientPacket packet) {
        EntityPlayerMP player = getPlayer();
        if (player != null) packet.sendToPlayer(player);
    }

    public void tell(String text) {
        EntityPlayerMP player = getPlayer();
        if (player != null) tell(player, text);
    }

    /**
     * A chat notice of the trades, after their prefix.
     */
    public static void tell(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(TradeResult.getTradePrefix(true) + " " + text));
    }

    /**
     * Whether the player's view shows both offers as this server keeps them.
     */
    public boolean matches(TradeVerifyData view, TradeUser opposite) {
        // Exact match: all four amounts and both stack arrays must agree, or the trade fails with
        // a data mismatch.
        return view.yourGold == gold && view.yourGem == gem
                && view.oppositeGold == opposite.gold && view.oppositeGem == opposite.gem
                && StackUtils.equals(view.yourStacks, items) && StackUtils.equals(view.oppositeStacks, opposite.items);
    }

    /**
     * Puts copies of the stacks into the player's inventory and drops what does not fit.
     */
    public void give(ItemStack[] stacks) {
        EntityPlayerMP player = getPlayer();
        for (ItemStack stack : stacks) {
            if (stack == null) continue;
            // Each stack is copied, so the kept offer arrays are not changed by giving and can be
            // given again.
            ItemStack copy = stack.func_77946_l();
            player.field_71071_by.func_70441_a(copy);
            // Whatever the copy still holds after being added to the inventory is dropped at the
            // player.
            if (copy.field_77994_a > 0) player.func_71019_a(copy, false);
        }
        player.field_71069_bz.func_75142_b();
    }

    /**
     * Takes the stacks out of the player's inventory: all of them, or none when any is missing.
     */
    public static boolean consume(EntityPlayerMP player, ItemStack[] stacks) {
        // Works on a copy of the main inventory so that a missing stack leaves the real one
        // untouched; the copy is written back only when every stack was found.
        final ItemStack[] inventory = StackUtils.copy(player.field_71071_by.field_70462_a);
        for (ItemStack stack : stacks) {
            // Several offered stacks draw on the same copy: 70 stone from slots of 64 and 10 takes
            // 64 then 6 and leaves 4, while two offers of 40 stone against one slot of 64 fail.
            int amount = StackUtils.getSize(stack);
            for (int i = 0; i < inventory.length && amount > 0; i++) {
                if (!StackUtils.isStackEqualStrict(inventory[i], stack)) continue;
                int taken = Math.min(amount, inventory[i].field_77994_a);
                amount -= taken;
                if ((inventory[i].field_77994_a -= taken) == 0) inventory[i] = null;
            }
            if (amount > 0) return false;
        }
        System.arraycopy(inventory, 0, player.field_71071_by.field_70462_a, 0, inventory.length);
        player.field_71071_by.func_70296_d();
        player.field_71069_bz.func_75142_b();
        return true;
    }
}
