/*
 * Composable content that draws the order id hint string as text, shared through the single
 * instance field.
 */
package app.addpurchase;

import androidx.compose.runtime.Composer;
import app.theme.ProfileText;
import androidx.compose.runtime.ComposerImpl;
import functional.BiTransformer;
import kotlin.Unit;
import ru.cyleno.vaglauncher.R;

public final class OrderIdHintContent implements BiTransformer {
    public static final OrderIdHintContent instance = new OrderIdHintContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Text is emitted unless the low two bits of the flags equal 2 and the composer also
        // reports it is skipping. Only in that case is the group skipped. For example, flags 6
        // give bits 2.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ProfileText.text(com.bumptech.glide.e_2.O(composer, R.string.feature_profile_ui_add_purchase_order_id_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
