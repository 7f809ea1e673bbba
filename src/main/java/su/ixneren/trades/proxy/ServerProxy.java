/*
 * Server-side proxy that adds nothing and keeps CommonProxy behavior unchanged.
 */
package su.ixneren.trades.proxy;

public class ServerProxy extends CommonProxy {

}
