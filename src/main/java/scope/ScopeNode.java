package scope;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Builds a node that inherits parent, root, includes and excludes from an optional ImageRequest,
 * then lets an optional builder adjust it. Without a request the references are null and the sets
 * empty.
 */
public final class ScopeNode {
    public RestoredBaseline parent;
    public RestoredBaseline root;
    public final HashSet includes;
    public final HashSet excludes;

    public ScopeNode(ImageRequest request, Function1 builder, int flags) {
        // Bits 1 and 2 of flags mark request and builder as omitted, replacing them with null.
        if ((flags & 1) != 0) {
            ImageRequest defaultValue = null;
            request = defaultValue;
        }
        if ((flags & 2) != 0) {
            Function1 defaultBuilder = null;
            builder = defaultBuilder;
        }
        RestoredBaseline parentTemp;
        if (request != null) {
            RestoredBaseline node = request.getParentNode();
            parentTemp = node;
        } else {
            parentTemp = null;
        }
        this.parent = parentTemp;
        RestoredBaseline rootTemp;
        if (request != null) {
            RestoredBaseline node2 = request.node.root;
            rootTemp = node2;
        } else {
            rootTemp = null;
        }
        this.root = rootTemp;
        HashSet includesTemp = new HashSet();
        if (request != null) {
            // The sets are copied into new HashSets, so later changes here leave request.node's
            // sets untouched.
            includesTemp.addAll(CollectionsKt.toList(request.node.includes));
        }
        this.includes = includesTemp;
        HashSet excludesTemp = new HashSet();
        if (request != null) {
            excludesTemp.addAll(CollectionsKt.toList(request.node.excludes));
        }
        this.excludes = excludesTemp;
        if (builder != null) {
            // The builder runs last, after every field is set, so it sees and can change the
            // inherited values.
            builder.invoke(this);
        }
    }
}
