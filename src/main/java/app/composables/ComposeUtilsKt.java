package app.composables;

/**
 * The common base of the list items' trailing badges (listitems' TagBadge, ActionBadge, IconBadge),
 * under the name the first commit gives it: the shrinker's merged base class, whose one int argument
 * every badge passes as 0. Its callers name it as a class (extends, casts, a property's type), so it is
 * a Java class and no Kotlin file of this package is called ComposeUtils.
 */
public class ComposeUtilsKt {
    public ComposeUtilsKt(int kind) {
    }
}
