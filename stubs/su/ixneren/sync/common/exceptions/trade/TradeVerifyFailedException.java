// Stand-in for the maker's su.ixneren.sync TradeVerifyFailedException: a failed trade check and its reason.
package su.ixneren.sync.common.exceptions.trade;

public class TradeVerifyFailedException extends RuntimeException {

    public final Type type;

    public TradeVerifyFailedException(Type type) {
        super(type.name());
        this.type = type;
    }

    public enum Type {
        DATA_MISMATCH, NOT_ENOUGH_CURRENCY, WRONG_GEM_PRICE
    }
}
