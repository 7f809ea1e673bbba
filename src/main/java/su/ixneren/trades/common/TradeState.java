/*
 * Three trade stages, WAIT, ACTIVE and VERIFY, with no attached data.
 */
package su.ixneren.trades.common;

public enum TradeState {
    WAIT, ACTIVE, VERIFY;
}
