// Gap of glide/d_2.kt's ListItem, declared in no file, in its plainest working form: e_2.m(item, modifier, composer,
// changed) is the item's text beside the trailing badge: the title (and a LargeListItem's subtitle below it) as the
// left-out-no-more app/compose/support/AppComposeUtils.kt's ItemTitle and ItemSubtitle draw them.
package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.support.AppComposeUtils
import listitems.DefaultListItem
import listitems.LargeListItem

object ListItemGaps {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun m(item: Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ItemText(item, modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun ItemText(item: Any?, modifier: Modifier) {
    Column(modifier) {
        when (item) {
            is LargeListItem -> {
                AppComposeUtils.ItemTitle(item.title, Modifier, item.titleType, null, true, currentComposer, 0, 0)
                AppComposeUtils.ItemSubtitle(item.subtitle, Modifier, null, null, true, currentComposer, 0, 4)
            }
            is DefaultListItem -> AppComposeUtils.ItemTitle(item.title, Modifier, item.titleType, null, true, currentComposer, 0, 0)
        }
    }
}
