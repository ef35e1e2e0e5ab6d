/*
 * Abstract base for Android Spannable text that adds no members, leaving every Spannable method to
 * subclasses.
 */
package app.text;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
