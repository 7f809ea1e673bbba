// Stand-in for the maker's su.ixneren.lib CurrencyHandler: the two currencies MetaTrades uses.
package su.ixneren.lib.handlers.currency;

public final class CurrencyHandler {

    private static final Currency gold = new Currency();
    private static final Currency gem = new Currency();

    public static Currency getGoldCurrency() {
        return gold;
    }

    public static Currency getGemCurrency() {
        return gem;
    }

    private CurrencyHandler() {
    }
}
