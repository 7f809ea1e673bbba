/*
 * Server-side state of one trade. A request creates it in WAIT and puts it in the static map by
 * UUID, and answer moves it to ACTIVE or removes it. updateReadyState moves it to VERIFY once both
 * sides are ready and asks both clients for their views, and putVerifyData checks and carries out
 * the trade when both views are in. Success removes the trade and tells both clients, while a
 * failed check or transfer puts it back to ACTIVE. Packets reach a user only while he is on this
 * server, through TradeUser.send.
 */
package su.ixneren.trades.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.sync.common.exceptions.trade.TradeProcessFailedException;
import su.ixneren.sync.common.exceptions.trade.TradeVerifyFailedException;
import su.ixneren.trades.common.Author;
import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeResult.Answer;
import su.ixneren.trades.common.TradeState;
import su.ixneren.trades.common.TradeVerifyData;
import su.ixneren.trades.packets.s2c.S2CCollectVerifyData;
import su.ixneren.trades.packets.s2c.S2CStartTrade;
import su.ixneren.trades.packets.s2c.S2CSuccessfullyTrade;
import su.ixneren.trades.packets.s2c.S2CTradeMessage;
import su.ixneren.trades.packets.s2c.S2CUpdateReadyState;
import su.ixneren.trades.packets.s2s.S2STradePlayerConsume;
import su.ixneren.trades.server.config.MetaTradesConfig;
import su.ixneren.trades.server.utils.ThrowableUtils;

/**
 * One trade between two players. The server named in its id keeps it from the request until it
 * succeeds, is declined or is closed; other servers only see copies of it.
 */
public class Trade {
    /**
     * Trades kept by this server, keyed by trade UUID; an entry lives from the three-argument
     * constructor until remove.
     */
    private static final Map<UUID, Trade> trades = new ConcurrentHashMap<>();

    public TradeId id;
    public TradeUser sender;
    public TradeUser to;
    public TradeState state = TradeState.WAIT;

    /**
     * Leaves every field null and state WAIT, and registers nothing in the map.
     */
    public Trade() {
    }

    /**
     * A new trade, kept by this server.
     */
    public Trade(TradeId id, TradeUser sender, TradeUser to) {
        this.id = id;
        this.sender = sender;
        this.to = to;
        trades.put(id.getUuid(), this);
    }

    public static Trade get(UUID tradeUUID) {
        return trades.get(tradeUUID);
    }

    /**
     * Runs consumer with the kept trade and the player's side of it; does nothing when there is no
     * such trade or the player has no part in it.
     */
    public static void runIfMember(UUID tradeUUID, UUID playerUUID, BiConsumer<Trade, TradeUser> consumer) {
        Trade trade = trades.get(tradeUUID);
        TradeUser user = trade == null ? null : trade.getUser(playerUUID);
        if (user != null) consumer.accept(trade, user);
    }

    public TradeUser getUser(UUID playerUUID) {
        // Compares by UUID with the sender checked first; gives null when the player is neither
        // side.
        return sender.uuid.equals(playerUUID) ? sender : to.uuid.equals(playerUUID) ? to : null;
    }

    public TradeUser getOpposite(TradeUser user) {
        // Identity comparison: any object that is not this trade's sender, including a copy of it,
        // gets the sender.
        return user == sender ? to : sender;
    }

    public void remove() {
        trades.remove(id.getUuid());
    }

    /**
     * The requested player's answer. Accepting opens the sender's window; the answering player's
     * server opens his.
     */
    public Answer answer(boolean accept) {
        // A decline removes the trade at once, so later answers or packets for its UUID find
        // nothing.
        if (!accept) {
            remove();
            sender.tell("§cИгрок §e" + to.name + " §cотклонил Ваш трейд");
            return Answer.CANCELLED;
        }
        EntityPlayerMP player = sender.getPlayer();
        // The sender must be on this server for his window to open; otherwise the trade is dropped
        // and ERROR is returned.
        if (player == null) {
            remove();
            return Answer.ERROR;
        }
        // Becomes ACTIVE before the start packet goes out, so ready updates from the opened
        // windows can advance it.
        state = TradeState.ACTIVE;
        new S2CStartTrade(to.name, to.uuid, id).sendToPlayer(player);
        return Answer.PASS;
    }

    /**
     * Once both are ready, each client is asked for its view of the trade.
     */
    public void updateReadyState(TradeUser user, boolean ready) {
        // The flag is stored and both sides are told on every call, whatever the state; only an
        // ACTIVE trade moves on to VERIFY.
        user.ready = ready;
        sendReadyStates();
        if (state == TradeState.ACTIVE && sender.ready && to.ready) {
            state = TradeState.VERIFY;
            // Views from an earlier round are cleared so that putVerifyData waits for two fresh
            // ones.
            sender.verifyData = to.verifyData = null;
            sender.send(new S2CCollectVerifyData(id));
            to.send(new S2CCollectVerifyData(id));
        }
    }

    private void sendReadyStates() {
        // Each packet lists the receiver's own flag first and then the other side's.
        sender.send(new S2CUpdateReadyState(id, sender.ready, to.ready));
        to.send(new S2CUpdateReadyState(id, to.ready, sender.ready));
    }

    /**
     * With both views in, the trade is checked and carried out. A failure is told to both in the
     * trade's chat, and the trade goes on with neither player ready.
     */
    public void putVerifyData(TradeUser user, TradeVerifyData data) {
        // Views arriving outside VERIFY are ignored, such as a late one after a failure has reset
        // the state to ACTIVE.
        if (state != TradeState.VERIFY) return;
        user.verifyData = data;
        // The first view only waits; the second triggers the check and the transfer.
        if (sender.verifyData == null || to.verifyData == null) return;
        try {
            verify();
            process();
        } catch (RuntimeException e) {
            // verify and process fail by unchecked exceptions, which the handler turns into the
            // text both players see.
            String text = ThrowableUtils.handler.handle(e);
            sender.send(new S2CTradeMessage(id, text, Author.SYSTEM));
            to.send(new S2CTradeMessage(id, text, Author.SYSTEM));
            // Both sides must press ready again, which starts a new round of views.
            state = TradeState.ACTIVE;
            sender.ready = to.ready = false;
            sendReadyStates();
            return;
        }
        // Removed before the success packets, so nothing more can reach this trade by its UUID.
        remove();
        sender.send(new S2CSuccessfullyTrade(id));
        to.send(new S2CSuccessfullyTrade(id));
    }

    /**
     * Checks in order: each view must match the kept offers, then each view's balance, then the
     * gem price in both directions. The first failure decides the exception's type.
     */
    private void verify() {
        if (!sender.matches(sender.verifyData, to) || !to.matches(to.verifyData, sender))
            throw new TradeVerifyFailedException(TradeVerifyFailedException.Type.DATA_MISMATCH);
        if (!sender.verifyData.hasBalance(sender.uuid) || !to.verifyData.hasBalance(to.uuid))
            throw new TradeVerifyFailedException(TradeVerifyFailedException.Type.NOT_ENOUGH_CURRENCY);
        if (!isGemPriceValid(sender, to) || !isGemPriceValid(to, sender))
            throw new TradeVerifyFailedException(TradeVerifyFailedException.Type.WRONG_GEM_PRICE);
    }

    /**
     * Gems go only for gold: the other side pays from minGemPrice to maxGemPrice gold a gem.
     */
    private static boolean isGemPriceValid(TradeUser gems, TradeUser gold) {
        if (gems.gem == 0) return true;
        // Worked numbers: 5 gems for 1000 gold gives 200 a gem, inside the default 100 to 10000.
        // The same 5 gems for 0 gold gives 0 and fails; an offer without gems always passes.
        double price = (double) gold.gold / gems.gem;
        return price >= MetaTradesConfig.minGemPrice && price <= MetaTradesConfig.maxGemPrice;
    }

    /**
     * Takes both offers, then hands each player the other's. When the second player's items are
     * gone, the first one's are given back.
     */
    private void process() {
        // The sender is taken from first, so when this fails nothing has been taken from anyone.
        if (!consume(sender))
            throw new TradeProcessFailedException(TradeProcessFailedException.Type.ITEMS_NOT_FOUND);
        if (!consume(to)) {
            sender.give(sender.items);
            throw new TradeProcessFailedException(TradeProcessFailedException.Type.ITEMS_NOT_FOUND);
        }
        // Currency moves only after both sets of items are taken, and then each side gets the
        // other's stacks.
        sender.verifyData.exchange(sender.uuid, to.uuid);
        sender.give(to.items);
        to.give(sender.items);
    }

    private static boolean consume(TradeUser user) {
        // The player's server takes the items; join waits for its yes or no, so process runs in
        // step.
        return new S2STradePlayerConsume(user.uuid, user.items).sendToServer(user.server).join();
    }
}
