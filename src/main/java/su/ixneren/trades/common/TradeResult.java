/*
 * Request and Answer list trade outcome codes; getTradePrefix returns the chat label, with escaped
 * formatting codes when colored is true.
 */
package su.ixneren.trades.common;

public class TradeResult {
    public enum Request {
        TIMEOUT, ACCEPT, DENY, ERROR, PASS
    }
    public enum Answer {
        TRADE_NOT_FOUND, PLAYER_NOT_FOUND, CANCELLED, ERROR, PASS
    }
    public static String getTradePrefix(final boolean colored){
        return colored ? "\u00A77[\u00A7a\u0422\u0440\u0435\u0439\u0434\u044B\u00A77]" : "[Трейды]";
    }
}
