/*
 * Marker interface that adds no members to ListItem; the singleton dashboard items implement it.
 */
package app.ui.items;

import app.list.ListItem;

public interface DashboardFragment extends ListItem {
}
