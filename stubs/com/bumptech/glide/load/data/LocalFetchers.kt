// Stand-in for this program's R8 merges under Glide's package name; no jar holds them (gaps). Both merges are
// returned as, and their callers hand them on to Glide as, its DataFetcher.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

/**
 * R8's merge of Glide's LocalUriFetcher subclasses, built as a_2(contentResolver, uri, kind): kind 0 by the
 * sign-in SDK's UriLoader factory (location/di/ObjectDelegate.kt:258), kind 1 by app/recycler/bridge/ViewBridge.kt:281.
 * Kinds follow UriLoader's factory order: 0 streams the content, 1 opens its file descriptor; the real fetchers
 * do the work.
 */
fun a_2(contentResolver: ContentResolver?, uri: Uri, kind: Int): DataFetcher<*> =
    if (kind == 0) StreamLocalUriFetcher(contentResolver, uri) else FileDescriptorLocalUriFetcher(contentResolver, uri)

/**
 * R8's merge of Glide's AssetPathFetcher subclasses, built as j_2(assetManager, path, 0) by
 * app/recycler/bridge/ViewBridge.kt:311; kind 0 is AssetUriLoader's first factory, the stream one.
 */
fun j_2(assetManager: AssetManager, path: String, kind: Int): DataFetcher<*> = StreamAssetPathFetcher(assetManager, path)
