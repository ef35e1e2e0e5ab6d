/*
 * Empty interface; HiltFragment casts its generated component to this type.
 */
package settings.carinfo;

public interface ViewModelMarker {
}
