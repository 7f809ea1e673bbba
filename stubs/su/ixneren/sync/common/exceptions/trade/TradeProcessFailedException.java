// Stand-in for the maker's su.ixneren.sync TradeProcessFailedException: a failed trade transfer and its reason.
package su.ixneren.sync.common.exceptions.trade;

public class TradeProcessFailedException extends RuntimeException {

    public final Type type;

    public TradeProcessFailedException(Type type) {
        super(type.name());
        this.type = type;
    }

    public enum Type {
        ITEMS_NOT_FOUND
    }
}
