/*
 * Handles /trade on each server. A request builds a Trade kept on this server, with both users
 * placed here, and sends the target a request packet. An answer goes by S2SAnswerTrade to the
 * server named in the command; on PASS the trade is fetched from there to open the answering
 * player's window with the sender's name and UUID.
 */
package su.ixneren.trades.server;

import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import su.ixneren.trades.common.TradeId;
import su.ixneren.trades.common.TradeResult.Answer;
import su.ixneren.trades.packets.s2c.S2CRequestTrade;
import su.ixneren.trades.packets.s2c.S2CStartTrade;
import su.ixneren.trades.packets.s2s.S2SAnswerTrade;
import su.ixneren.trades.packets.s2s.S2SRequestTrade;
import su.ixneren.trades.server.config.MetaTradesConfig;

/**
 * {@code /trade <player>} asks a player on this server for a trade; {@code /trade result <uuid>
 * <server> <true|false>} answers a request, as the notification's buttons do.
 */
public class TradeCommand extends CommandBase {
    /**
     * What the answering player is told, by Answer ordinal. PASS opens the trade instead.
     */
    private static final String[] ANSWERS = {
        "§cТрейд не найден",
        "§cЭтот трейд отправлен не Вам",
        "§eВы отклонили трейд",
        "§cНе удалось начать трейд"
    };

    @Override
    public String func_71517_b() {
        return "trade";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/trade <player>";
    }

    /**
     * Every player may trade.
     */
    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP player = func_71521_c(sender);
        // result needs exactly four words: result, the trade UUID, the server name and the answer.
        // Any other count except one is a usage error. Boolean.parseBoolean reads everything
        // except "true", in any case, as a decline.
        if (args.length == 4 && args[0].equals("result")) {
            answer(player, UUID.fromString(args[1]), args[2], Boolean.parseBoolean(args[3]));
        } else if (args.length == 1) {
            request(player, args[0]);
        } else {
            throw new WrongUsageException(func_71518_a(sender));
        }
    }

    private static void request(EntityPlayerMP player, String name) {
        // The target is looked up by name among this server's players only.
        EntityPlayerMP to = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        if (to == null) {
            TradeUser.tell(player, "§cИгрок §e" + name + " §cне в сети");
            return;
        }
        // Both users and the id carry this server's name, so this server keeps the trade; the
        // constructor registers it.
        Trade trade = new Trade(
            new TradeId(UUID.randomUUID(), MetaTradesConfig.serverName),
            new TradeUser(player.func_110124_au(), player.func_70005_c_(), MetaTradesConfig.serverName),
            new TradeUser(to.func_110124_au(), to.func_70005_c_(), MetaTradesConfig.serverName)
        );
        // The target's request carries the sender's name and the id, which the answer later sends
        // back.
        new S2CRequestTrade(player.func_70005_c_(), trade.id).sendToPlayer(to);
        TradeUser.tell(player, "§aВы отправили трейд игроку §e" + to.func_70005_c_());
    }

    /**
     * The trade's server takes the answer; on PASS this server opens its player's window too.
     */
    private static void answer(EntityPlayerMP player, UUID tradeUUID, String server, boolean accept) {
        // The answer comes back asynchronously; this command returns before the player is told
        // anything.
        new S2SAnswerTrade(tradeUUID, player.func_110124_au(), accept).sendToServer(server).thenAccept(answer -> {
            if (answer != Answer.PASS) {
                // Every answer other than PASS is told from ANSWERS by its ordinal, so that array
                // must follow Answer's order.
                TradeUser.tell(player, ANSWERS[answer.ordinal()]);
                return;
            }
            // Fetches the trade from its server to learn the sender's name and UUID for the
            // window.
            new S2SRequestTrade(tradeUUID).sendToServer(server)
                .thenAccept(trade -> new S2CStartTrade(trade.sender.name, trade.sender.uuid, trade.id).sendToPlayer(player));
        });
    }
}
