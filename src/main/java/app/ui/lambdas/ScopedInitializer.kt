/*
 * Runs one of many unrelated actions on target, chosen by kind, and returns the result, so a
 * single no-argument function type can carry all of them. Some kinds return target unchanged and
 * others forward to a nested ScopedInitializer. The rest cast target to the type that kind expects
 * and call into it, returning Unit when there is no value. A target whose type does not match its
 * kind fails with ClassCastException.
 */
package app.ui.lambdas

import B2.C_2
import B2.u_2
import J0.h0_2
import J0.z_2
import K.N0
import K.i0_2
import L0.I_2
import java.io.File
import java.util.HashSet
import compose.modifier.r_2
import x.k_2
import y.n0_2

/**
 * Both properties are read-only, so an instance always runs the same action on the same target.
 */
internal class ScopedInitializer(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0, 3, 6, 10, 13, 15, 17, 21 and 23 return target with no cast, so they accept
            // any object.
            0 -> {
                target
            }
            // Kinds 1, 4, 7, 11, 14, 18 and 22 return whatever the nested instance yields, so a
            // chain of them resolves only at a kind that does not forward.
            1 -> {
                (target as ScopedInitializer).invoke()
            }
            2 -> {
                val statement = target as C_2
                // The value from b() is read first and is passed only to the last call, after a()
                // and b() have run on the database object.
                val sql = statement.b()
                val database = statement.b as u_2
                database.a()
                database.b()
                database.g().p().c(sql)
            }
            3 -> {
                target
            }
            4 -> {
                (target as ScopedInitializer).invoke()
            }
            5 -> {
                val source = target as C5.b_2
                C5.a_2(source, 0)
            }
            6 -> {
                target
            }
            7 -> {
                (target as ScopedInitializer).invoke()
            }
            8 -> {
                (target as E0.d_2).d
            }
            9 -> {
                (target as E0.g_2).J0()
            }

            10 -> {
                target
            }
            11 -> {
                (target as ScopedInitializer).invoke()
            }
            // Kind 12 calls L0.f_2.l only when j is non-null, and it returns Unit in both cases.
            12 -> {
                (target as androidx.compose.foundation.lazy.layout.b_2).j?.let(L0.f_2::l)
                Unit
            }
            13 -> {
                target
            }
            14 -> {
                (target as ScopedInitializer).invoke()
            }

            15 -> {
                target
            }
            16 -> {
                val node = target as I.d_2
                node.I(!node.H)
                Unit
            }
            17 -> {
                target
            }
            18 -> {
                (target as ScopedInitializer).invoke()
            }
            19 -> {
                val owner = target as h0_2
                val state = owner.a()
                val root = state.a
                val childCount = (root.p() as b0.b_2).a.c
                // When state.n already equals the child count, kind 19 skips the scan and returns
                // Unit at once.
                if (state.n != childCount) {
                    // Walks the metadata groups of the map and flags every occupied slot.
                    val entries = state.f
                    val values = entries.c
                    val metadata = entries.a
                    // With n metadata words, groups 0 through n - 2 are scanned: a size of 3 gives
                    // groups 0 and 1, and a size of 1 or 0 scans nothing.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            val mask = word.inv() shl 7 and word and -9187201950435737472L
                            if (mask != -9187201950435737472L) {
                                // Every group before lastGroup gets 8 slots and lastGroup gets 7.
                                // For group 0 with lastGroup 1, (-1).inv() is 0, which shifts to
                                // 0; when group equals lastGroup, (0).inv() is -1, whose top bit
                                // shifts down to 1.
                                val slots = 8 - (group - lastGroup).inv().ushr(31)
                                for (slot in 0 until slots) {
                                    // Each pass tests the lowest byte and then shifts the next one
                                    // down. A byte below 128 flags slot group * 8 + slot, so group
                                    // 2, slot 3 is values[19].
                                    if ((word and 255) < 128) {
                                        (values[(group shl 3) + slot] as z_2).d = true
                                    }
                                    word = word shr 8
                                }
                                // Only lastGroup has fewer than 8 slots, so this ends the scan
                                // right after it.
                                if (slots != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                    // This runs after the scan, and I_2.W is called only when root.r() is false.
                    if (!root.r()) I_2.W(root, false, 7)
                }
                Unit
            }
            20 -> {
                val config = target as J2.h_2
                val name = config.b
                val context = config.a
                // A non-null name with d set resolves to an absolute path under noBackupFilesDir.
                // Otherwise config.b is passed as is, null included.
                val openHelper = if (name != null && config.d) {
                    J2.g_2(context, File(context.noBackupFilesDir, config.b).absolutePath, J2.d_2(), config.c, config.e)
                } else {
                    J2.g_2(context, config.b, J2.d_2(), config.c, config.e)
                }
                // Write-ahead logging follows config.g and is set before the helper is returned.
                openHelper.setWriteAheadLoggingEnabled(config.g)
                openHelper

            }
            21 -> {
                target
            }
            22 -> {
                (target as ScopedInitializer).invoke()
            }
            23 -> {
                target
            }
            24 -> {
                ru.evtatia.sdk.auth.phone.countries.presentation.b_2.k(target as k_2)
                Unit
            }
            25 -> {
                (target as i0_2).d()
            }
            26 -> {
                N0(target as n0_2, 0.0f)
            }
            27 -> {
                val value = (target as j1.k_2).c()
                j1.j_2(value)
            }
            28 -> {
                // Kind 28 clears f, then walks two pairs of index-aligned lists: entry i of
                // owner.d matches entry i of owner.e, and the same holds for owner.b and owner.c.
                val owner = target as K0.d_2
                owner.f = false
                val set = HashSet<L0.c_2>()
                val layoutNodes = owner.d
                val nodes = layoutNodes.a
                val nodeCount = layoutNodes.c
                var nodeIndex = 0
                val nodeEntries = owner.e
                while (nodeIndex < nodeCount) {
                    val layoutNode = nodes[nodeIndex] as I_2
                    val entry = nodeEntries.a[nodeIndex] as K0.g_2
                    val head = layoutNode.F.f as r_2
                    // Only nodes whose n is set go to K0.d_2.b, and every call shares the one set.
                    if (head.n) {
                        K0.d_2.b(head, entry, set)

                    }
                    nodeIndex++
                }
                // g() is called on both lists of a pair once its loop ends, which is before the
                // set is walked.
                layoutNodes.g()
                nodeEntries.g()
                val modifierNodes = owner.b
                val modifiers = modifierNodes.a
                val modifierCount = modifierNodes.c
                val modifierEntries = owner.c
                var modifierIndex = 0
                while (modifierIndex < modifierCount) {
                    val modifierNode = modifiers[modifierIndex] as L0.c_2
                    val entry = modifierEntries.a[modifierIndex] as K0.g_2
                    if (modifierNode.n) {
                        K0.d_2.b(modifierNode, entry, set)

                    }
                    modifierIndex++
                }
                modifierNodes.g()
                modifierEntries.g()
                // Because set is a HashSet, equal nodes appear once, so L0() runs once per
                // distinct node however many entries gathered it.
                for (node in set) {
                    node.L0()

                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, ends up here and needs an I_2
                // target.
                val layoutNode = target as I_2
                val delegate = layoutNode.G
                delegate.p.A = true
                val lookahead = delegate.q
                // When q is null, only p.A is set.
                if (lookahead != null) {
                    lookahead.u = true
                }
                Unit
            }
        }
}
