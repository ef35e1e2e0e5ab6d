/*
 * FragmentCreator that passes the stored email and the title and details of the stored
 * ParsedErrorException to a presentation helper, and returns whatever that helper produces. kind
 * only selects a switch case, and both cases make the same call.
 */
package registration;

import androidx.fragment.app.a0_2;

import app.fragment.FragmentCreator;
import app.network.ParsedErrorException;

public final class SuccessScreenAction implements FragmentCreator {
    public final int kind;
    public final String email;
    public final ParsedErrorException request;

    public SuccessScreenAction(String str, ParsedErrorException parsedErrorException, int i) {
        this.kind = i;
        this.email = str;
        this.request = parsedErrorException;
    }

    @Override  // app.fragment.FragmentCreator
    public final Object create(a0_2 emailProvider) {
        switch(this.kind) {
            case 0: {
                ParsedErrorException request = this.request;
                return ru.evtatia.sdk.auth.qrAuth.success.presentation.b_2.f(this.email, request.title, request.details);
            }
            default: {
                ParsedErrorException request = this.request;
                return ru.evtatia.sdk.auth.qrAuth.success.presentation.b_2.f(this.email, request.title, request.details);
            }
        }
    }
}
