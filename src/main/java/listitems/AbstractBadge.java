/*
 * Declares an abstract Badge subtype that adds no members of its own.
 */
package listitems;

import badge.Badge;

public abstract class AbstractBadge extends Badge {}
