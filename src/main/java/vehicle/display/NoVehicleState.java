/*
 * Empty car event with no fields; equals and hashCode come from Object and compare identity.
 */
package vehicle.display;

public final class NoVehicleState
        implements CarEvent {

}
