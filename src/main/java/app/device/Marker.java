package app.device;

// marker interface
public interface Marker {
}
