/*
 * Lombok value type: ids with equal uuid and server are equal and hash alike, so they work as map
 * keys.
 */
package su.ixneren.trades.common;

import java.util.UUID;

import lombok.Value;

/**
 * Names one trade: its UUID and the server that keeps it (the requester's).
 */
@Value
public class TradeId {
    UUID uuid;
    String server;
}
