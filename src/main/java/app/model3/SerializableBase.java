/*
 * Empty abstract base whose only effect is making subclasses Java-serializable.
 */
package app.model3;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
