// Stand-in for ElegantNetworking's transport: delivers packets inside one process, each as a fresh copy read back from bytes.
package hohserg.elegant.networking.impl;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Function;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IServerToServerRequestSerializer;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.api.ServerToServerPacket;
import hohserg.elegant.networking.api.ServerToServerRequest;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public final class Network {

    private static final Map<String, MinecraftServer> servers = new HashMap<>();

    /** Called with (receiver, delivered copy) before each onReceive; the receiver is the player, or the server name for S2S. */
    public static BiConsumer<Object, Object> watcher = (receiver, packet) -> {};

    public static void registerServer(String name, MinecraftServer server) {
        servers.put(name, server);
    }

    /** To the current server, as the server player named like the current client's player. */
    public static void sendToServer(ClientToServerPacket packet) {
        String name = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
        ClientToServerPacket copy = transfer(packet);
        MinecraftServer server = MinecraftServer.func_71276_C();
        server.runAs(() -> {
            EntityPlayerMP player = server.func_71203_ab().func_152612_a(name);
            watcher.accept(player, copy);
            copy.onReceive(player);
        });
    }

    /** To the player's client; nothing arrives when the player has no client. */
    public static void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        ServerToClientPacket copy = transfer(packet);
        Minecraft mc = Minecraft.of(player.func_110124_au());
        if (mc == null) return;
        mc.runAs(() -> {
            watcher.accept(player, copy);
            copy.onReceive(mc);
        });
    }

    public static void sendToServer(ServerToServerPacket packet, String name) {
        MinecraftServer server = server(name);
        ServerToServerPacket copy = transfer(packet);
        server.runAs(() -> {
            watcher.accept(name, copy);
            copy.onReceive();
        });
    }

    /**
     * Runs the request on the named server; its answer is written there and read back here, so the
     * future completes with a copy, or fails with what went wrong.
     */
    @SuppressWarnings("unchecked")
    public static <R> CompletableFuture<R> request(ServerToServerRequest<R> packet, String name) {
        MinecraftServer server = server(name);
        ServerToServerRequest<R> copy = transfer(packet);
        IServerToServerRequestSerializer<R> serializer = (IServerToServerRequestSerializer<R>) serializer(packet.getClass().getName());
        ByteBuf answer = Unpooled.buffer();
        CompletableFuture<R> future = new CompletableFuture<>();
        server.runAs(() -> {
            watcher.accept(name, copy);
            try {
                serializer.serializeResponse(copy.onReceive(), answer);
                future.complete(read(answer, serializer::unserializeResponse));
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }

    private static MinecraftServer server(String name) {
        MinecraftServer server = servers.get(name);
        if (server == null) throw new IllegalArgumentException("Unknown server: " + name);
        return server;
    }

    /** Writes channel, class name and packet, then reads them back as the receiving side would. */
    @SneakyThrows
    @SuppressWarnings("unchecked")
    private static <T> T transfer(T packet) {
        String type = packet.getClass().getName();
        IPacketProvider provider = (IPacketProvider) Class.forName(type + "Provider").newInstance();
        if (provider.getPacketClass() != packet.getClass())
            throw new IllegalStateException(type + "Provider does not provide " + type);
        ByteBuf buf = Unpooled.buffer();
        writeString(provider.modid(), buf);
        writeString(type, buf);
        ((ISerializer<T>) serializer(type)).serialize(packet, buf);

        readString(buf); // the channel: every packet here belongs to the one mod
        ISerializer<?> reader = serializer(readString(buf));
        return (T) read(buf, reader::unserialize);
    }

    @SneakyThrows
    private static ISerializer<?> serializer(String packetClass) {
        Class<?> type = Class.forName(packetClass + "Serializer");
        SerializerMark mark = type.getAnnotation(SerializerMark.class);
        if (mark == null || !mark.packetClass().getName().equals(packetClass))
            throw new IllegalStateException(type.getName() + " is not marked for " + packetClass);
        return (ISerializer<?>) type.newInstance();
    }

    private static <V> V read(ByteBuf buf, Function<ByteBuf, V> reader) {
        V value = reader.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " unread bytes");
        return value;
    }

    private static void writeString(String value, ByteBuf buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    private static String readString(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private Network() {
    }
}
