/*
 * CarInfoEffect that carries no data; only its type sets it apart.
 */
package settings.carinfo;

public final class EmptyComponentWrapper implements CarInfoEffect {
}
