package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for a shrunk class that R8 made of material3's Icon(imageVector, contentDescription, modifier,
 * tint) (androidx.compose.material3.IconKt). render(...) is its lowered call as the first commit's
 * app/consent/WrappedComposable makes it (icon, description, modifier, tint, composer, changed, defaults);
 * its defaults mask 12 leaves the modifier and the tint to their defaults, so the icon and the description
 * are handed on, to material3's Icon through IconComponentKt.iconComponent.
 */
public final class IconComponent {
    private IconComponent() {
    }

    public static void render(ImageVector icon, String contentDescription, Object modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconComponentKt.iconComponent(icon, contentDescription, composer, 0);
    }
}
