/*
 * Runs one of many small actions chosen by an integer case number, using a receiver and an
 * argument fixed when the object is built. Most cases return a view-model provider factory: the
 * factory of the owner held by the argument wins, and the receiver's factory is the fallback.
 * Other cases build a datastore file path, walk a packed hash set, remove listeners, callbacks or
 * receivers, launch view-model tasks, run an id-based call between database calls, or build
 * objects from a container's lazily held values. No state is kept between calls, so each invoke
 * depends only on the three fields.
 */
package app.custompage2

import U.o2_2
import U.o3_2
import U.p3_2
import V9.C_2
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.lifecycle.C0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.n0_2
import app.fragments.SettingsAppWarningsFragment
import app.checkout.CheckoutFragment
import settings.contacts.ContactsFragment
import app.ui.compose3.FuelTypesFragment
import We.SettingsIndicatorsFragment
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import spay.payment.A8_2
import spay.payment.Gc_2
import spay.payment.H_2
import spay.payment.Pe_2
import spay.payment.S6_2
import spay.payment.Zf
import spay.payment.w3_2
import options.OptionsFragment
import app.refuel.list.RefuelListScreen
import ru.fp.sdk.corext.B3_2
import ru.fp.sdk.corext.Fa_2
import ru.fp.sdk.corext.L3_2
import ru.fp.sdk.corext.L9_2
import ru.fp.sdk.corext.Pa_2
import ru.fp.sdk.corext.S1_2
import ru.fp.sdk.corext.a3_2
import ru.fp.sdk.corext.e6_2
import ru.fp.sdk.corext.m0_2
import ru.fp.sdk.corext.ta_2
import ru.fp.sdk.corext.v7_2
import ru.fp.sdk.corext.y4_2
import s.J_2
import settings.SettingsFragment
import spay.sdk.RedirectActivity
import app.bridge.handlers.UsbSettingsFragment
import app.ui2.WallpapersFragment

/**
 * The receiver and argument must match the types that the case for caseId casts them to, or invoke
 * throws ClassCastException; nothing checks this when the object is built.
 */
class DeviceSerializer(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val _receiver = this.receiver;
        val _argument = this.argument;
        // Cases that only cause side effects return Unit, case 3 returns true, and the rest return
        // the object they built or looked up.
        when (this.caseId) {
            0 -> {
                // Cases 1, 2, 4, 6, 7, 8, 9, 11, 13 and 14 repeat this pattern with a different
                // receiver type: if the owner taken from the argument's value implements
                // HasDefaultViewModelProviderFactory, its factory is returned, otherwise the
                // receiver's.
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as CloseWindowContinuation).defaultViewModelProviderFactory;
            }
            1 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as FuelTypesFragment).defaultViewModelProviderFactory;
            }
            2 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as SettingsFragment).defaultViewModelProviderFactory;
            }
            3 -> {
                val state = _receiver as o3_2;
                // The block is handed to C_2.A with the argument as scope only when state.d.d
                // accepts PartiallyExpanded; true is returned either way.
                if (state.d.d.invoke(p3_2.PartiallyExpanded) as Boolean) {
                    val block = o2_2(state, null);
                    C_2.A(_argument as V9.z_2, null, null, block, 3);
                }
                return true;
            }
            4 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as CheckoutFragment).defaultViewModelProviderFactory;
            }
            5 -> {
                val state = _receiver as V.p_2;
                val stateScope = state.n;
                val positions = state.d();
                val target = _argument;
                // A NaN position means the target has no entry in positions; then j, k and h are
                // left alone, but g(target) still runs below.
                val position = positions.d(target);
                if (!position.isNaN()) {
                    val inner = stateScope.a;
                    inner.j.i(position);
                    // k is reset to 0 together with the new position in j, and h(null) follows.
                    inner.k.i(0.0F);
                    state.h(null);
                }

                state.g(target);
                return Unit;
            }
            6 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as RefuelListScreen).defaultViewModelProviderFactory;
            }
            7 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as OptionsFragment).defaultViewModelProviderFactory;
            }
            8 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as SettingsIndicatorsFragment).defaultViewModelProviderFactory;
            }
            9 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as UsbSettingsFragment).defaultViewModelProviderFactory;
            }
            10 -> {
                val context = _receiver as Context;
                val name = (_argument as U1.c_2).f as String;
                // For a name of "settings" the result is
                // <filesDir>/datastore/settings.preferences_pb; applicationContext is used, so the
                // folder does not depend on which Context was passed.
                val fileName = name + ".preferences_pb";
                val filesDir = context.applicationContext.filesDir;
                return File(filesDir, "datastore/" + fileName);
            }
            11 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as WallpapersFragment).defaultViewModelProviderFactory;
            }
            12 -> {
                // Passes the element of every occupied slot of the set to the argument.
                val set = _receiver as J_2;
                // Each long in metadata holds 8 one-byte slot tags, and slot i*8+j of elements
                // belongs to byte j of word i; the final word is not walked, so lastIndex is size
                // - 2.
                val elements = set.b;
                val metadata = set.a;
                val lastIndex = metadata.size - 2;
                // An array with fewer than two words has no words to walk, so nothing is passed
                // on.
                if (lastIndex >= 0) {
                    var i = 0;

                    while (true) {
                        var slot = metadata[i];
                        // The test equals the mask only when every byte has bit 7 set and bit 0
                        // clear; such a word has no occupied slot and is skipped whole.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every word before lastIndex and 7 for lastIndex itself:
                            // with i = lastIndex, (0).inv() is -1, whose top bit shifted down is
                            // 1, so 8 - 1 = 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31);

                            for (j in 0 until count) {
                                // A tag below 128 (bit 7 clear) marks an occupied slot.
                                if ((slot and 0xFFL) < 128L) {
                                    // (i shl 3) + j is i*8 + j, e.g. word 2, byte 3 gives element
                                    // 19.
                                    val element = elements[(i shl 3) + j];
                                    (_argument as Z.u_2).y(element);
                                }

                                // Shifting right moves the next slot's tag into the low byte for
                                // the check above.
                                slot = slot shr 8;
                            }

                            // Only the last word scans fewer than 8 bytes, so leaving here ends
                            // the walk after it.
                            if (count != 8) {
                                break;
                            }
                        }

                        if (i == lastIndex) {
                            break;
                        }

                        i++;
                    }
                }

                return Unit;
            }
            13 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as SettingsAppWarningsFragment).defaultViewModelProviderFactory;
            }
            14 -> {
                val owner = (_argument as n8.i).value as C0_2;
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory;
                return factoryOwner?.defaultViewModelProviderFactory ?: (_receiver as ContactsFragment).defaultViewModelProviderFactory;
            }
            15 -> {
                val holder = (_receiver as c3.c_2).a;
                val listener = _argument as c3.a_2;
                // The check and removal run under holder.c, so another thread using the same lock
                // cannot add a listener between them; holder.d() runs only when this call removed
                // a listener and left the set empty, so removing an absent listener does not call
                // it.
                synchronized(holder.c) {
                    if (holder.d.remove(listener) && holder.d.isEmpty()) {
                        holder.d();
                    }
                }
                return Unit;
            }
            16 -> {
                val workManager = _receiver as X2.r_2;
                val database: B2.u_2 = workManager.g;
                val id = _argument as UUID;
                // j sits in finally, so it follows c even if the call below throws; o is reached
                // only when g3.f_2.a returns normally.
                database.c();

                try {
                    val idText = id.toString();
                    g3.f_2.a(workManager, idText);
                    database.o();
                } finally {
                    database.j();
                }

                // Runs after j, outside the try, and only if the calls above did not throw.
                X2.h_2.b(workManager.f, workManager.g, workManager.i);
                return Unit;
            }
            17 -> {
                val viewModel = _receiver as Gc_2;
                // Cases 18, 20 and 21 use this scope too; 18 and 20 pass ca.d_2.c and 2 to C_2.A,
                // while 17 and 21 pass null and 3.
                val scope = n0_2.k(viewModel);
                val event = _argument as npi.spay.t_2;
                C_2.A(scope, null, null, H_2(viewModel, event, null, 16), 3);
                return Unit;
            }
            18 -> {
                val viewModel = _receiver as Gc_2;
                val scope = n0_2.k(viewModel);
                val event = _argument as w3_2;
                C_2.A(scope, ca.d_2.c, null, H_2(viewModel, event, null, 19), 2);
                return Unit;
            }
            19 -> {
                val activity = _receiver as RedirectActivity;
                val webView = activity.g;
                // With no web view the URL is skipped, but the timer below is still set up.
                if (webView != null) {
                    webView.loadUrl((_argument as S6_2).a);
                }

                // A missing view model stops the case here, after the URL load but before any
                // timer is made.
                val viewModel = activity.b
                    ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized");

                val timer = A8_2(viewModel.J, viewModel.K, viewModel.L, viewModel.M);
                viewModel.I = timer;
                timer.start();
                return Unit;
            }
            20 -> {
                val viewModel = _receiver as Gc_2;
                val scope = n0_2.k(viewModel);
                val event = _argument as Zf;
                C_2.A(scope, ca.d_2.c, null, Pe_2(viewModel, event, null, 11), 2);
                return Unit;
            }
            21 -> {
                val viewModel = _receiver as Gc_2;
                val scope = n0_2.k(viewModel);
                val text = _argument as String;
                C_2.A(scope, null, null, H_2(viewModel, text, null, 6), 3);
                return Unit;
            }
            22 -> {
                (_receiver as q0.b_2).r.invoke(_argument as q0.c_2);
                return Unit;
            }
            23 -> {
                // Writes the node from K0 into the receiver's field a, which the caller can read
                // after invoke returns.
                val node = (_argument as r0.u_2).K0();
                (_receiver as kotlin.jvm.internal.y_2).a = node;
                return Unit;
            }
            24 -> {
                // Reads the value of h, k, l, j and i and joins them with d, c and the argument
                // into a new Fa_2.
                val container = _receiver as m0_2;
                val base = container.d;
                val config = container.h.value as Pa_2;
                val state = container.k.value as ta_2;
                val sync = container.l.value as a3_2;
                val guard = container.j.value as L3_2;
                val storage = container.i.value as L9_2;
                val pair = _argument as n8.q_2;
                val scope = container.c;
                return Fa_2(base, scope, config, state, sync, guard, pair, storage);
            }
            25 -> {
                val unit = Unit;
                val connectivityManager = _receiver as ConnectivityManager;
                val callback = _argument as K4.p_2;
                val result: Result<Unit> = try {
                    connectivityManager.unregisterNetworkCallback(callback);
                    Result.success(unit);
                } catch (e: CancellationException) {
                    throw e;
                } catch (e: Throwable) {
                    Result.failure(e);
                };

                val error = result.exceptionOrNull();
                // Nothing is reported when unregistering succeeded.
                if (error != null) {
                    // Each text is rebuilt by taking one byte and then skipping the listed number of bytes.
                    val firstBytes = byteArrayOf(78, 63, -107, 101, -120, -61, -118, 41, 116, 122, -37, 103, -77, 119, 49, -42, -12,
                            -85, 111, 58, -90, -88, -46, 114, 89, 89, -12, 107, 87, 10, 73, 80, 80, 78, 114, -98, 5,
                            -20, 26, 111, -30, -9, -99, 118, 98, 97, 105, -117, 16, 100, -6, -47, 101, 0, 122, -25,
                            114, 91, -25, -101, -68);
                    val firstSteps = listOf(2, 4, 4, 4, 4, 3, 3, 2, 4, 3, 2, 2, 2, 3, 4);
                    val firstKept = ArrayList<Byte>();
                    var firstIndex = 0;
                    var firstStep = 0;
                    // After firstSteps runs out, only the index returned by u.K_2.a moves it,
                    // until it reaches 61.
                    while (firstIndex < 61) {
                        firstIndex = u.K_2.a(firstBytes[firstIndex], firstKept, firstIndex, 1);
                        if (firstStep < firstSteps.size) {
                            firstIndex += firstSteps[firstStep];
                            firstStep++;
                        }
                    }
                    val firstText = String(firstKept.toByteArray(), Charsets.UTF_8);

                    val builder = StringBuilder();
                    val secondBytes = byteArrayOf(102, 13, 19, 97, 87, 32, 57, 105, -14, 109, -82, 108, -39, 3, 101, -98, -89, 93,
                            1, 100, 80, -50, 32, -31, 125, 116, -65, -102, -95, 111, 103, 74, 77, 32, -47, 25, 99,
                            -107, 117, 125, 66, 110, -50, -103, 114, 77, -114, 120, 91, 101, 87, -8, 103, 109, 76,
                            105, -89, -51, 119, -44, 115, -11, 57, 116, 69, 13, 69, 101, 76, -62, 35, 75, 114, -117,
                            -59, -25, 32, -102, -25, 110, 37, -12, -95, 101, 103, 75, 116, 97, 32, 113, -116, 119,
                            63, -73, -109, -14, 111, 58, 48, 114, -119, 8, 7, 107, 79, -85, 98, 50, 32, 99, 97, 108,
                            108, 98, 97, 99, 107, 58, 32);
                    val secondSteps = listOf(2, 3, 3, 2, 4, 2, 2, 3, 3, 4, 2, 2, 4, 2, 2, 4, 2, 3, 4, 3,
                            2, 3, 2, 4, 4, 2, 3, 4);
                    val secondKept = ArrayList<Byte>();
                    var secondIndex = 0;
                    var secondStep = 0;
                    // Same walk as above over secondBytes and secondSteps, ending when the index
                    // reaches 119.
                    while (secondIndex < 119) {
                        secondIndex = u.K_2.a(secondBytes[secondIndex], secondKept, secondIndex, 1);
                        if (secondStep < secondSteps.size) {
                            secondIndex += secondSteps[secondStep];
                            secondStep++;
                        }
                    }
                    // The builder starts empty, so the text is the second string followed by the
                    // error message.
                    val withPrefix = builder.append(String(secondKept.toByteArray(), Charsets.UTF_8));
                    val message = error.message;
                    // A null message adds nothing after the prefix; the failure goes to e6_2.g and
                    // is not thrown.
                    e6_2.g(firstText, withPrefix.append(message ?: "").toString(), false);
                }

                return unit;
            }
            26 -> {
                val holder = _receiver as v7_2;
                // Builds an S1_2 from the holder's context at d.b, its e and the argument.
                return S1_2(holder.d.b as Context, holder.e, _argument as Pa_2);
            }
            27 -> {
                val listener = _argument as B3_2;
                (_receiver as TelephonyManager).listen(listener, 0);
                return Unit;
            }
            28 -> {
                (_receiver as Context).unregisterReceiver(_argument as Y7.j_2);
                return Unit;
            }
            else -> {
                (_receiver as TelephonyManager).unregisterTelephonyCallback(_argument as y4_2);
                return Unit;
            }
        }
    }
}
