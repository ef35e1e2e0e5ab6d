/*
 * Turns FingerprintManager callbacks into calls on the OnAuthenticationListener found as the
 * capability of listener.delegate. Errors go straight to onError. Failure and help notices are
 * posted to signals on the FlowSink held by that listener's reference, and each signal is created
 * on first use. On success, the crypto object is reduced to one CryptoWrapper inside an AuthResult
 * for onSuccess.
 */
package auth.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.U_2;

import app.classfile.ServiceAdapter;
import app.composables.ViewModelFactoryArgs;

import biometric.AuthResult;
import biometric.FlowSink;
import biometric.OnAuthenticationListener;

import crypto.CryptoWrapper;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
	public final ServiceAdapter listener;

	public FingerprintCallback(ServiceAdapter listener) {
		this.listener = listener;
	}

	@Override
	public void onAuthenticationError(int i, CharSequence charSequence) {
		((OnAuthenticationListener) ((ViewModelFactoryArgs) listener.delegate).capability).onError(i, charSequence);
	}

	@Override
	public void onAuthenticationFailed() {
		// A failure is posted only while the sink exists and is listening; otherwise it is
		// dropped.
		if (((OnAuthenticationListener) ((ViewModelFactoryArgs) listener.delegate).capability).reference.get() != null
				&& ((FlowSink) ((OnAuthenticationListener) ((ViewModelFactoryArgs) listener.delegate).capability).reference.get()).listening) {
			FlowSink fingerprintResultHandler = (FlowSink) ((OnAuthenticationListener) ((ViewModelFactoryArgs) listener.delegate).capability).reference.get();
			if (fingerprintResultHandler.failedSignal == null) {
				fingerprintResultHandler.failedSignal = new U_2();
			}
			FlowSink.postValue(fingerprintResultHandler.failedSignal, Boolean.TRUE);
		}
	}

	@Override
	public void onAuthenticationHelp(int i, CharSequence charSequence) {
		Reference reference = ((OnAuthenticationListener) ((ViewModelFactoryArgs) listener.delegate).capability).reference;
		// Unlike a failure, help text is posted whenever the sink exists, whether or not it is
		// listening.
		if (reference.get() != null) {
			FlowSink fingerprintResultHandler = (FlowSink) reference.get();
			if (fingerprintResultHandler.helpSignal == null) {
				fingerprintResultHandler.helpSignal = new U_2();
			}
			FlowSink.postValue(fingerprintResultHandler.helpSignal, charSequence);
		}
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
		CryptoBundle object = EmailEnterScreenKt.wrapCrypto(EmailEnterScreenKt.cryptoOf(authenticationResult));
		ServiceAdapter adapter = listener;
		// Stays null when wrapCrypto returns null or the bundle holds no cipher, signature or MAC.
		CryptoWrapper crypto = null;
		// Prefer the cipher, then the signature, then the MAC
		if (object != null) {
			Cipher cipher = object.cipher;
			if (cipher != null) {
				crypto = new CryptoWrapper(cipher);
			} else {
				Signature signature = object.signature;
				if (signature != null) {
					crypto = new CryptoWrapper(signature);
				} else {
					Mac mac = object.mac;
					if (mac != null) {
						crypto = new CryptoWrapper(mac);
					}
				}
			}
		}
		// The result goes to onSuccess even when crypto is still null.
		AuthResult result = new AuthResult(crypto, 2);
		((OnAuthenticationListener) ((ViewModelFactoryArgs) adapter.delegate).capability).onSuccess(result);
	}
}
