// Stand-in for ElegantNetworking's IByteBufSerializable: the marker every packet carries.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
